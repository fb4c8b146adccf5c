/*
 * A tap on the page body gives the four box frames normal 5-pixel margins through the shared
 * params, then asks the activity to reload this page position with edit mode off.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

final class ParentClickListener implements View.OnClickListener {
	
	final FlipViewAdapter adapter;
	
	private final LinearLayout.LayoutParams params;
    private final FrameLayout frames[];
    private final int position;

    ParentClickListener(FlipViewAdapter flipviewadapter, LinearLayout.LayoutParams layoutparams, FrameLayout aframelayout[], int i)
    {
        adapter = flipviewadapter;
        params = layoutparams;
        frames = aframelayout;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        // The margins are set before setLayoutParams so that each frame receives the new values.
        params.setMargins(5, 5, 5, 5);
        frames[0].setLayoutParams(params);
        frames[1].setLayoutParams(params);
        frames[2].setLayoutParams(params);
        frames[3].setLayoutParams(params);
        adapter.activity.loadHome(position, false);
    }
}
