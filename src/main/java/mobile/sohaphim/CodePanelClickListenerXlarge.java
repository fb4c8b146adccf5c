/*
 * Click listener on the tablet search screen. It passes each click to the static
 * SearchXlargeActivity.showCodePanel with its activity.
 */
package mobile.sohaphim;

import android.view.View;

final class CodePanelClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;

   CodePanelClickListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SearchXlargeActivity.showCodePanel(this.activity);
   }
}
