/*
 * Refresh button: each tap asks the activity to reload the home boxes through loadHomeBoxes.
 */
package unnamed;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	
	final FlipViewAdapter adapter;
	
	RefreshClickListener(FlipViewAdapter flipviewadapter)
    {
        adapter = flipviewadapter;
    }

	@Override
	public final void onClick(View view)
    {
        adapter.activity.loadHomeBoxes();
    }
}
