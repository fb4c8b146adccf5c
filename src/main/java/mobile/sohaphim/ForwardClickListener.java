package mobile.sohaphim;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
   final SearchXlargeActivity activity;

   ForwardClickListener(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SearchXlargeActivity.showForward(this.activity);
   }
}
