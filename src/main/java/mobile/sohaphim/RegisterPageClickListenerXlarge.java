package mobile.sohaphim;

import android.view.View;

/**
 * Sends any click on the view it is attached to SearchXlargeActivity.showRegister on the tablet
 * search screen.
 */
final class RegisterPageClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;

   RegisterPageClickListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.showRegister();
   }
}
