/*
 * Add-button handler for one BoxListAdapter row; it keeps the adapter, that row's button and the
 * BoxItem shown when getView attached it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import vcc.mobile.sohaphim.object.BoxItem;

final class AddBoxClickListener implements View.OnClickListener
{
    AddBoxClickListener(BoxListAdapter owner, ImageView addButton, BoxItem box)
    {
        adapter = owner;
        button = addButton;
        // getView attaches a new listener on every call, so this box always matches the row's
        // current content.
        this.box = box;
    }

    @Override
    public final void onClick(View view)
    {
        System.out.println("This is button Add>>>");
        // The button is hidden first so it is not tapped again. Then the box is saved locally and
        // passed to the activity.
        button.setVisibility(View.INVISIBLE);
        adapter.favorites.insertBox(box);
        // Only the id, name, type and thumbnail go to the activity.
        adapter.activity.addBoxToHome(box.getId(), box.getName(), box.getType(), box.getThumb());
    }

    final BoxListAdapter adapter;
    private final ImageView button;
    private final BoxItem box;
}
