/*
 * On every touch of the view it is attached to, asks the card-type adapter to redraw its rows.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class TopUpCardTypeTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	TopUpCardTypeTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.coinCardAdapter.notifyDataSetChanged();
		// Returning false leaves the event unconsumed, so normal touch handling still runs.
		return false;
	}
}
