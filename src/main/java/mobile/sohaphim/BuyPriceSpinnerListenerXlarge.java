/*
 * Keeps two price labels in step with the month choice. When an item is selected, the first label
 * shows the month spinner's selected text and the second shows a price in the currency suffix. The
 * price comes from shared preferences.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class BuyPriceSpinnerListenerXlarge implements AdapterView.OnItemSelectedListener {
   final SearchXlargeActivity activity;

   BuyPriceSpinnerListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      TextView[] labels = new TextView[2];
      labels[0] = (TextView)this.activity.findViewById(R.id.tvMuaTB1);
      labels[1] = (TextView)this.activity.findViewById(R.id.tvMuaTB2);
      // The monthly price is parsed on every call, even when the yearly branch is taken. A
      // non-numeric stored value throws NumberFormatException here.
      int monthPrice = Integer.parseInt(this.activity.prefs.getString("PREF_PkgMounthPrice", "70000"));
      labels[0].setText(this.activity.spinnerMonths.getSelectedItem().toString());
      // positions from 9 on show the yearly price
      if(position >= 9) {
         labels[1].setText((new StringBuilder(String.valueOf(this.activity.prefs.getString("PREF_PkgYearPrice", "700000")))).append(" vn\u0111").toString());
      } else {
         // Example: position 2 with the default monthly price 70000 gives 70000 * 3 = 210000.
         labels[1].setText((new StringBuilder(String.valueOf(monthPrice * (position + 1)))).append(" vn\u0111").toString());
      }
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
