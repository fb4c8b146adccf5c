/*
 * Refreshes the activity's coinCardAdapter2 whenever its view is touched, then returns false so
 * the touch is not consumed and the view's normal handling still runs.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class BuyViewsCardTypeTouchListenerXlarge implements View.OnTouchListener {

	final SearchXlargeActivity activity;

	BuyViewsCardTypeTouchListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.activity.coinCardAdapter2.notifyDataSetChanged();
		return false;
	}
}
