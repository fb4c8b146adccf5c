package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class AdapterRefreshTouchListener2 implements View.OnTouchListener {

	public AdapterRefreshTouchListener2(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	final SearchXlargeActivity activity;

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		this.activity.coinCardAdapter.notifyDataSetChanged();
		return false;
	}
}
