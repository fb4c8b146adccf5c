/*
 * Refreshes the duration spinner's adapter on every touch. It returns false, so the spinner still
 * receives the event and opens as usual.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class PhoneCardMonthsTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	PhoneCardMonthsTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.dtDurationAdapter.notifyDataSetChanged();
		return false;
	}
}
