/*
 * Handles taps on a page's third box slot. In edit mode a tap only reloads the page with edit mode
 * off. In normal mode, the slot opens the search screen when it holds the last box of the last
 * page; otherwise it opens the detail screen for the third BoxItem with slide animations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.R;
import mobile.sohaphim.SearchActivity;
import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;

final class SlotThreeClickListener implements View.OnClickListener {
	
	final FlipViewAdapter adapter;
	
	private final int position;
    private final int size;
    private final int count;
    private final FrameLayout frames[];
    private final BoxPage page;

    SlotThreeClickListener(FlipViewAdapter flipviewadapter, int i, int j, int k, FrameLayout aframelayout[], BoxPage boxpage)
    {
        adapter = flipviewadapter;
        position = i;
        size = j;
        count = k;
        frames = aframelayout;
        page = boxpage;
    }

	@Override
	public final void onClick(View view)
    {
        if(adapter.editMode)
            adapter.activity.loadHome(position, false);
        else
        // the last box of the last page opens the search
        if(size - 1 == position && count - 1 == 2)
        {
            Intent intent = new Intent(adapter.activity, SearchActivity.class);
            intent.putExtra("PutPosition", position);
            intent.putExtra("activity", "one");
            adapter.activity.startActivityForResult(intent, adapter.activity.REQUEST_SEARCH);
            // Removing the listener makes further taps on this slot do nothing until getView
            // attaches a new one.
            frames[2].setOnClickListener(null);
        } else
        {
            Intent intent1 = new Intent(adapter.activity, FlipviewDetailActivity.class);
            // This branch reads get(2) for every extra, so the page must hold a third box whenever
            // it is reached.
            intent1.putExtra("boxID", ((BoxItem)page.getItems().get(2)).getId());
            intent1.putExtra("boxType", ((BoxItem)page.getItems().get(2)).getType());
            intent1.putExtra("boxName", ((BoxItem)page.getItems().get(2)).getName());
            intent1.putExtra("boxThumb", ((BoxItem)page.getItems().get(2)).getThumb());
            intent1.putExtra("boxExist", ((BoxItem)page.getItems().get(2)).getExist());
            adapter.activity.startActivityForResult(intent1, adapter.activity.REQUEST_FILM_DETAIL);
            adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
