/*
 * Reacts to taps on slot 9 of a flip page. In edit mode it reloads home for that page. If the page
 * is the last one and all ten slots are filled, it opens search. Otherwise it opens detail for
 * item 9.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import vcc.mobile.sohaphim.object.BoxPage;

final class DetailClickListener9 implements View.OnClickListener {
    final FlipMainAdapter adapter;
    private final FrameLayout[] lldeatiDetails;
    private final BoxPage finalItem;
    private final int positionnewvi;
    private final int sizeItems;
    private final int count;

    DetailClickListener9(FlipMainAdapter flipmainadapter, int i, int j, int k, FrameLayout[] aframelayout, BoxPage boxpage) {
        adapter = flipmainadapter;
        positionnewvi = i;
        sizeItems = j;
        count = k;
        lldeatiDetails = aframelayout;
        finalItem = boxpage;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.editMode) {
            adapter.activity.loadHome(positionnewvi, false);
        } else if (positionnewvi == sizeItems - 1 && count - 1 == 9) {
            FlipMainAdapter.openSearch(adapter, positionnewvi);
            // Detached so search cannot be started twice from one bind. For example, 4 pages,
            // position 3 and count 10 reach this branch.
            lldeatiDetails[9].setOnClickListener(null);
        } else {
            FlipMainAdapter.openBoxDetail(adapter, finalItem, 9);
        }
    }
}
