/*
 * Delete button for the third slot, which hands the page's third BoxItem and the page position to
 * removeHomeBox.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;

final class ThirdBoxButtonClickListener implements View.OnClickListener {
    
	final FlipViewAdapter adapter;
	
	private final BoxPage page;
    private final int position;

    ThirdBoxButtonClickListener(FlipViewAdapter flipviewadapter, BoxPage boxpage, int i)
    {
        adapter = flipviewadapter;
        page = boxpage;
        position = i;
    }

	@Override
	public final void onClick(View view)
    {
        // get(2) reads the third box, so the page must hold at least three boxes.
        adapter.activity.removeHomeBox((BoxItem)page.getItems().get(2), position);
    }
}
