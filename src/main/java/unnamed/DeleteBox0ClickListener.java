/*
 * Click handler for the first delete slot. With exactly one page holding one box, it only resets
 * the delete overlay through FlipMainAdapter.hideDeleteOverlay. Otherwise it passes list item 0
 * and the captured position to the controller activity's removeHomeBox.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;

/**
 * Delete button of slot 0, which either hides the delete overlay or removes the list's first box
 * at this position.
 */
final class DeleteBox0ClickListener implements View.OnClickListener
{
	final FlipMainAdapter controller;
	private final int position;
	private final BoxPage list;
	private final int pageCount;
	private final int boxCount;
	private final FrameLayout.LayoutParams params;
	private final Button[] buttons;
	private final FrameLayout[] layouts;

	/**
	 * pageCount and boxCount are copied when the listener is built. The check in onClick uses
	 * those numbers even if the pages change before the click.
	 */
	DeleteBox0ClickListener(FlipMainAdapter controller, int pageCount, int boxCount, FrameLayout.LayoutParams params,
			FrameLayout[] layouts, Button[] buttons, BoxPage list, int index)
	{
		this.controller = controller;
		this.pageCount = pageCount;
		this.boxCount = boxCount;
		this.params = params;
		this.layouts = layouts;
		this.buttons = buttons;
		this.list = list;
		this.position = index;
	}

	@Override
	public final void onClick(View v)
	{
		// Only a single page holding a single box hides the overlay. Every other combination removes
		// item 0, so the list needs at least one item.
		if (pageCount == 1 && boxCount == 1)
		{
			FlipMainAdapter.hideDeleteOverlay(params, layouts, buttons);
			return;
		}
		// A first entry that is not a BoxItem throws ClassCastException.
		this.controller.activity.removeHomeBox((BoxItem)list.getItems().get(0), this.position);
	}
}
