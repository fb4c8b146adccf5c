/*
 * Refreshes the activity's sohaDurationAdapter on each touch of the watched view.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class CodeMonthsTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	CodeMonthsTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.sohaDurationAdapter.notifyDataSetChanged();
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
