/*
 * A long press on a slot switches the page into edit layout. It sets 8-pixel margins on the four
 * box frames through the shared params, shows the delete buttons, and then has the activity reload
 * this page position with edit mode on.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

final class SlotLongClickListener implements View.OnLongClickListener {
	
	final FlipViewAdapter adapter;
	
	private final LinearLayout.LayoutParams params;
    private final FrameLayout frames[];
    private final Button btndelete[];
    private final int position;

    SlotLongClickListener(FlipViewAdapter flipviewadapter, LinearLayout.LayoutParams layoutparams, FrameLayout aframelayout[], Button abutton[], int i)
    {
        adapter = flipviewadapter;
        params = layoutparams;
        frames = aframelayout;
        btndelete = abutton;
        position = i;
    }

	@Override
	public final boolean onLongClick(View view)
    {
        params.setMargins(8, 8, 8, 8);
        frames[0].setLayoutParams(params);
        frames[1].setLayoutParams(params);
        frames[2].setLayoutParams(params);
        frames[3].setLayoutParams(params);
        // All four delete buttons show, including those of empty slots.
        btndelete[0].setVisibility(View.VISIBLE);
        btndelete[1].setVisibility(View.VISIBLE);
        btndelete[2].setVisibility(View.VISIBLE);
        btndelete[3].setVisibility(View.VISIBLE);
        adapter.activity.loadHome(position, true);
        // Returning true consumes the long press, so no ordinary click fires for the same touch.
        return true;
    }
}
