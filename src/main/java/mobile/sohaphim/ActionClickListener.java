package mobile.sohaphim;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
   final SearchXlargeActivity activity;

   ActionClickListener(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.showRegister();
   }
}
