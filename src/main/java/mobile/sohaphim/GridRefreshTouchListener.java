package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class GridRefreshTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	GridRefreshTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.dienthoaiCardAdapter.notifyDataSetChanged();
		return false;
	}
}
