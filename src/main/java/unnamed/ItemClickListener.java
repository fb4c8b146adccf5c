/*
 * Reloads the home page at the stored page position with edit mode off. getView attaches it to the
 * page body whenever the page holds at least one box.
 */
package unnamed;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	
	final FlipViewAdapter adapter;
	
	private final int position;

    ItemClickListener(FlipViewAdapter flipviewadapter, int i)
    {
        adapter = flipviewadapter;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        adapter.activity.loadHome(position, false);
    }
}
