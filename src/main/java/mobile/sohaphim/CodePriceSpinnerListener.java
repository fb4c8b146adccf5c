/*
 * When a duration is picked, shows the chosen item and its price in two text views, reading prices
 * from the activity's preferences.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class CodePriceSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final SearchActivity activity;

	CodePriceSpinnerListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
	{
		TextView atextview[] = {
			(TextView)activity.findViewById(R.id.tvthSohaNam1), (TextView)activity.findViewById(R.id.tvthSohaNam2)
		};
		// The monthly price is parsed on each selection; a stored value that is not a number
		// throws NumberFormatException.
		int j = Integer.parseInt(activity.prefs.getString("PREF_PkgMounthPrice", "70000"));
		atextview[0].setText(activity.sohaDurationSpinner.getSelectedItem().toString());
		// From position 9 up, the stored yearly price is shown as is. Below that, the monthly
		// price is multiplied by position plus one, e.g. position 2 with the default 70000 gives
		// 210000 vnđ.
		if (i >= 9)
			atextview[1].setText((new StringBuilder(String.valueOf(activity.prefs.getString("PREF_PkgYearPrice", "700000")))).append(" vnđ").toString());
		else
			atextview[1].setText((new StringBuilder(String.valueOf(j * (i + 1)))).append(" vnđ").toString());
	}

	public final void onNothingSelected(AdapterView adapterview)
	{
	}
}
