/*
 * Refreshes the activity's codeCardAdapter whenever its view is touched, returning false so the
 * touch is not consumed and normal view handling continues.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class CodeMonthsTouchListenerXlarge implements View.OnTouchListener {

	final SearchXlargeActivity activity;

	CodeMonthsTouchListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.activity.codeCardAdapter.notifyDataSetChanged();
		return false;
	}
}
