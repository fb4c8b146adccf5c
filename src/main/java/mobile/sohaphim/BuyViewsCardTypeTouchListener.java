/*
 * Refreshes the activity's mualuotCardAdapter on each touch of the watched view.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class BuyViewsCardTypeTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	BuyViewsCardTypeTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.mualuotCardAdapter.notifyDataSetChanged();
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
