/*
 * Calls notifyDataSetChanged on cardTypeAdapter for every touch event, whether down, move or up.
 * Returning false leaves the event unconsumed for the view's other handlers.
 */
package mobile.sohaphim;

import android.view.MotionEvent;
import android.view.View;

final class PanelRefreshTouchListener implements View.OnTouchListener
{
	
	final SearchActivity activity;
	
	PanelRefreshTouchListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		activity.cardTypeAdapter.notifyDataSetChanged();
		return false;
	}
}
