/*
 * Updates the two phone-card summary labels when a spinner row is picked. The first label shows
 * the selected duration text and the second shows the price.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class PhoneCardPriceSpinnerListener implements AdapterView.OnItemSelectedListener {

	final SearchActivity activity;
	
	PhoneCardPriceSpinnerListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		TextView tvlast1 = (TextView) activity.findViewById(R.id.tvTheDT1);
		TextView tvlast2 = (TextView) activity.findViewById(R.id.tvTheDT2);
		// Uses 70000 when no monthly price is stored; a stored value that is not a number makes
		// parseInt throw.
		int defmn = Integer.parseInt(activity.prefs.getString(
				"PREF_PkgMounthPrice", "70000"));
		tvlast1.setText(activity.dtDurationSpinner.getSelectedItem().toString());
		// Rows 0 to 8 show the monthly price times (position + 1); for example, row 2 at 70000
		// shows 210000 vnđ. Rows 9 and up show the stored yearly price.
		if (position >= 9) {
			tvlast2.setText(activity.prefs.getString(
					"PREF_PkgYearPrice", "700000")
					+ " vn\u0111");
		} else {
			tvlast2.setText((defmn * (position + 1)) + " vn\u0111");
		}
	}

	public final void onNothingSelected(AdapterView parent) {
		
	}
}
