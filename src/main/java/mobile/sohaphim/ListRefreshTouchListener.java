package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class ListRefreshTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	ListRefreshTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.mualuotCardAdapter.notifyDataSetChanged();
		return false;
	}
}
