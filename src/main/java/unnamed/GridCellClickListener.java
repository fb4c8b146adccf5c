package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;

/**
 * Click handler for a grid cell that either hides the delete overlay or removes the list's first
 * box at this position.
 */
final class GridCellClickListener implements View.OnClickListener
{
	final FlipMainAdapter controller;
	private final int position;
	private final BoxPage list;
	private final int state;
	private final int kind;
	private final FrameLayout.LayoutParams params;
	private final Button[] buttons;
	private final FrameLayout[] layouts;

	GridCellClickListener(FlipMainAdapter controller, int state, int kind, FrameLayout.LayoutParams params,
			FrameLayout[] layouts, Button[] buttons, BoxPage list, int index)
	{
		this.controller = controller;
		this.state = state;
		this.kind = kind;
		this.params = params;
		this.layouts = layouts;
		this.buttons = buttons;
		this.list = list;
		this.position = index;
	}

	@Override
	public final void onClick(View v)
	{
		// Only state 1 with kind 1 hides the overlay. Every other combination removes item 0, so
		// the list needs at least one item.
		if (state == 1 && kind == 1)
		{
			FlipMainAdapter.hideDeleteOverlay(params, layouts, buttons);
			return;
		}
		this.controller.activity.removeHomeBox((BoxItem)list.getItems().get(0), this.position);
	}
}
