/*
 * Handles a tap on the featured-film banner that FlipViewAdapter builds for each page. Outside
 * edit mode it opens the detail screen with the fixed featured box name and empty id, type, thumb
 * and exist extras. In edit mode it gives the four box frames 8-pixel margins and asks the
 * activity to reload this page position with edit mode off.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.R;

final class FeaturedFilmClickListener implements View.OnClickListener {
	
	final FlipViewAdapter adapter;
	
	private final LinearLayout.LayoutParams params;
    private final FrameLayout frames[];
    private final int position;

    FeaturedFilmClickListener(FlipViewAdapter flipviewadapter, LinearLayout.LayoutParams layoutparams, FrameLayout aframelayout[], int i)
    {
        adapter = flipviewadapter;
        params = layoutparams;
        frames = aframelayout;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        if(!adapter.editMode)
        {
            Intent intent = new Intent(adapter.activity, FlipviewDetailActivity.class);
            intent.putExtra("boxName", "PHIM NỔI BẬT");
            intent.putExtra("boxID", "");
            intent.putExtra("boxType", "");
            intent.putExtra("boxThumb", "");
            intent.putExtra("boxExist", "");
            adapter.activity.startActivityForResult(intent, adapter.activity.REQUEST_FILM_DETAIL);
            adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else
        {
            // getView passes the same params object to several of this page's listeners, so this
            // margin change applies to every frame that is later given these params.
            params.setMargins(8, 8, 8, 8);
            frames[0].setLayoutParams(params);
            frames[1].setLayoutParams(params);
            frames[2].setLayoutParams(params);
            frames[3].setLayoutParams(params);
            adapter.activity.loadHome(position, false);
        }
    }
}
