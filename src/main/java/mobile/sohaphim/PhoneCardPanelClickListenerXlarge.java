/*
 * Sends a click to the static SearchXlargeActivity.showPhoneCardPanel, passing the tablet activity
 * it was built with.
 */
package mobile.sohaphim;

import android.view.View;

final class PhoneCardPanelClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;

   PhoneCardPanelClickListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SearchXlargeActivity.showPhoneCardPanel(this.activity);
   }
}
