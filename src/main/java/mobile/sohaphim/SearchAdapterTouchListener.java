package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class SearchAdapterTouchListener implements View.OnTouchListener {
   final SearchXlargeActivity activity;

   SearchAdapterTouchListener(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      this.activity.monthAdapter.notifyDataSetChanged();
      return false;
   }
}
