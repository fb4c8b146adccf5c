/*
 * Closes SearchActivity with a slide-out animation. It sets RESULT_OK with refresh code 2, hides
 * the layout with the slide_out_up animation, and posts a FinishActivityRunnable on the activity's
 * handler.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

final class SlideOutClickListener implements View.OnClickListener {
	private final FrameLayout layout;
	final SearchActivity activity;
	
	SlideOutClickListener(SearchActivity activity0,FrameLayout layout0)
	{
		activity = activity0;
		layout = layout0;
		
	}
	@Override
	public final void onClick(View view) {
		System.out.println("This is delete click");
		// The result must be set before the activity finishes, or the caller does not receive it.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("search", "search 1").putExtra("refresh", 2));
		
		activity.slideOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_up);
		layout.setVisibility(View.GONE);
		layout.setAnimation(activity.slideOutAnimation);
		activity.pendingRunnable = new FinishActivityRunnable(activity);
		// The 600 ms delay gives the animation time to play before the runnable runs; the runnable
		// is kept in pendingRunnable.
		activity.handler.postDelayed(activity.pendingRunnable, 600L);
	
	}
}
