package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class GalleryRefreshTouchListener implements View.OnTouchListener
{
	final SearchActivity activity;

	GalleryRefreshTouchListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		activity.sohaDurationAdapter.notifyDataSetChanged();
		return false;
	}
}
