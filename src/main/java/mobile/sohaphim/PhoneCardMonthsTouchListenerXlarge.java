/*
 * Refreshes phonePeriodAdapter on every touch of the tablet period spinner. It returns false, so
 * the spinner still handles the event.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class PhoneCardMonthsTouchListenerXlarge implements View.OnTouchListener {
	
	final SearchXlargeActivity activity;
	PhoneCardMonthsTouchListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		activity.phonePeriodAdapter.notifyDataSetChanged();
		return false;
	}
}
