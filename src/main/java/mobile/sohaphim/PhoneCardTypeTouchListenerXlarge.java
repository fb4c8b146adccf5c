/*
 * Refreshes phoneCardAdapter on every touch of the tablet card type spinner. It returns false, so
 * the touch is not consumed.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class PhoneCardTypeTouchListenerXlarge implements View.OnTouchListener {

	final SearchXlargeActivity activity;

	PhoneCardTypeTouchListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.activity.phoneCardAdapter.notifyDataSetChanged();
		return false;
	}
}
