/*
 * On every touch, refreshes the month adapter's views. Returning false lets the touch continue to
 * the view's normal handling.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class CoinMonthsTouchListenerXlarge implements View.OnTouchListener {
   final SearchXlargeActivity activity;

   CoinMonthsTouchListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      this.activity.monthAdapter.notifyDataSetChanged();
      return false;
   }
}
