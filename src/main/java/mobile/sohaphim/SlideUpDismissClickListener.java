/*
 * Handles a close click the same way as the right-slide listener but sliding the panel upward. It
 * sets refresh code 2, hides the panel with the slide_out_up animation, and schedules a
 * FinishActivityRunnableXlarge through the activity's handler.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

final class SlideUpDismissClickListener implements View.OnClickListener {
   final SearchXlargeActivity activity;
   private final FrameLayout panel;

   SlideUpDismissClickListener(SearchXlargeActivity activity, FrameLayout layout) {
      this.activity = activity;
      this.panel = layout;
   }

   @Override
   public final void onClick(View view) {
      System.out.println("This is delete click");
      this.activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("search", "search 1").putExtra("refresh", 2));
      this.activity.hideAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.slide_out_up);
      this.panel.setVisibility(View.GONE);
      this.panel.setAnimation(this.activity.hideAnimation);
      this.activity.pendingTask = new FinishActivityRunnableXlarge(this.activity);
      // The runnable starts 600 ms later, after the animation has had time to play; pendingTask
      // keeps it on the activity.
      this.activity.handler.postDelayed(this.activity.pendingTask, 600L);
   }
}
