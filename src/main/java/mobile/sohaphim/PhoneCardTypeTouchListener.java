/*
 * Refreshes dienthoaiCardAdapter on every touch of the card type spinner. It returns false, so the
 * spinner still opens as usual.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class PhoneCardTypeTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	PhoneCardTypeTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.dienthoaiCardAdapter.notifyDataSetChanged();
		return false;
	}
}
