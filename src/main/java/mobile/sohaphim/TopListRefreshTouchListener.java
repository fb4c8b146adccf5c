package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class TopListRefreshTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	TopListRefreshTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.coinCardAdapter.notifyDataSetChanged();
		return false;
	}
}
