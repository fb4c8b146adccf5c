package mobile.sohaphim;

import android.view.View;

final class SecondForwardClickListener implements View.OnClickListener {
   final SearchXlargeActivity activity;

   SecondForwardClickListener(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SearchXlargeActivity.showSecondForward(this.activity);
   }
}
