/*
 * Refreshes the activity's duration adapter on every touch, returning false so the touch is not
 * consumed and normal handling continues.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class CoinMonthsTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;
	
	CoinMonthsTouchListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		activity.durationAdapter.notifyDataSetChanged();
		return false;
	}
}
