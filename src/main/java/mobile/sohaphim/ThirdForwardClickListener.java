package mobile.sohaphim;

import android.view.View;

final class ThirdForwardClickListener implements View.OnClickListener {
   final SearchXlargeActivity activity;

   ThirdForwardClickListener(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SearchXlargeActivity.showThirdForward(this.activity);
   }
}
