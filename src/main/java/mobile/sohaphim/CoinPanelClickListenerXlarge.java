/*
 * Click listener on the tablet search screen. It passes each click to the static
 * SearchXlargeActivity.showCoinPanel with its activity.
 */
package mobile.sohaphim;

import android.view.View;

final class CoinPanelClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;

   CoinPanelClickListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SearchXlargeActivity.showCoinPanel(this.activity);
   }
}
