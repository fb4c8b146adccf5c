/*
 * Tablet version: each touch on the attached view makes SearchXlargeActivity's card-type adapter
 * redraw its rows.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class TopUpCardTypeTouchListenerXlarge implements View.OnTouchListener {

	public TopUpCardTypeTouchListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	final SearchXlargeActivity activity;

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.activity.coinCardAdapter.notifyDataSetChanged();
		// Returning false lets the view handle the touch as usual.
		return false;
	}
}
