/*
 * Delete button for the fourth slot, which hands the page's fourth BoxItem and the page position
 * to the activity's removeHomeBox.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;

final class FourthBoxButtonClickListener implements View.OnClickListener {
    final FlipViewAdapter adapter;
    private final BoxPage page;
    private final int position;

    FourthBoxButtonClickListener(FlipViewAdapter flipviewadapter, BoxPage boxpage, int i)
    {
        adapter = flipviewadapter;
        page = boxpage;
        position = i;
    }

    @Override
    public final void onClick(View view)
    {
        // get(3) reads the fourth box, so the page must hold four boxes.
        adapter.activity.removeHomeBox((BoxItem)page.getItems().get(3), position);
    }
}
