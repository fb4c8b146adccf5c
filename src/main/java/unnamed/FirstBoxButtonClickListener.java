/*
 * Delete button for a page's first box slot. When the list has one page holding one box, it only
 * resets the margins to 5 and hides the delete buttons, so that last box is kept. Otherwise it
 * hands the page's first BoxItem and the page position to the activity's removeHomeBox.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;

final class FirstBoxButtonClickListener implements View.OnClickListener {
    final FlipViewAdapter adapter;
    private final int size;
    private final int count;
    private final LinearLayout.LayoutParams params;
    private final FrameLayout frames[];
    private final Button btndelete[];
    private final BoxPage page;
    private final int position;

    FirstBoxButtonClickListener(FlipViewAdapter flipviewadapter, int i, int j, LinearLayout.LayoutParams layoutparams, FrameLayout aframelayout[], Button abutton[], BoxPage boxpage, int k)
    {
        adapter = flipviewadapter;
        size = i;
        count = j;
        params = layoutparams;
        frames = aframelayout;
        btndelete = abutton;
        page = boxpage;
        position = k;
    }

    @Override
    public final void onClick(View view)
    {
        // size is the page count and count is the number of boxes on this page, both taken when
        // getView built the page.
        if(size == 1 && count == 1)
            FlipViewAdapter.resetItemLayout(params, frames, btndelete);
        else
            adapter.activity.removeHomeBox((BoxItem)page.getItems().get(0), position);
    }
}
