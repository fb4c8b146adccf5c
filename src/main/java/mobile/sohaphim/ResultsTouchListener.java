/*
 * Refreshes the results adapter on every touch and returns false, so the touch is not consumed and
 * the view still scrolls and clicks normally.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class ResultsTouchListener implements View.OnTouchListener {
   final SearchXlargeActivity activity;

   ResultsTouchListener(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      this.activity.resultsAdapter.notifyDataSetChanged();
      return false;
   }
}
