package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class SpinnerRefreshTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	SpinnerRefreshTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.dtDurationAdapter.notifyDataSetChanged();
		return false;
	}
}
