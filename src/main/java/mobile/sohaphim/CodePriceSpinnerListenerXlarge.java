/*
 * On each spinner selection, shows the chosen code package label and its price in two text views,
 * reading the prices from the activity's preferences.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class CodePriceSpinnerListenerXlarge implements AdapterView.OnItemSelectedListener {

	final SearchXlargeActivity activity;

	CodePriceSpinnerListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		TextView[] arrayOfTextView = new TextView[2];

		arrayOfTextView[0] = (TextView) activity
				.findViewById(R.id.tvthSohaNam1);
		arrayOfTextView[1] = (TextView) activity
				.findViewById(R.id.tvthSohaNam2);

		// Monthly price, 70000 by default. A stored value that is not an integer makes parseInt
		// throw NumberFormatException.
		int i = Integer.parseInt(this.activity.prefs.getString("PREF_PkgMounthPrice",
				"70000"));
		arrayOfTextView[0]
				.setText(activity.spinnerCodeCards
						.getSelectedItem().toString());
		// from the tenth entry on the yearly price applies
		if (paramInt >= 9) {
			arrayOfTextView[1].setText(activity.prefs.getString(
					"PREF_PkgYearPrice", "700000") + " vnđ");
			return;
		}
		// Positions 0 to 8 are priced as month count times the monthly price. For example,
		// position 2 with the default gives 70000 × 3 = 210000 vnđ.
		arrayOfTextView[1].setText((i * (paramInt + 1)) + " vnđ");
	}

	@Override
	public final void onNothingSelected(AdapterView paramAdapterView) {
	}
}
