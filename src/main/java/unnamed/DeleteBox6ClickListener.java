/*
 * Click handler that forwards one home box, read from the captured BoxPage when the click happens,
 * together with the captured position to the controller activity's removeHomeBox.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.BoxPage;
import vcc.mobile.sohaphim.object.BoxItem;

/**
 * Removes the box at index 6 of the list for this position, so the list must hold at least seven
 * items.
 */
final class DeleteBox6ClickListener implements View.OnClickListener {
	final FlipMainAdapter controller;
	private final int position;
	private final BoxPage list;

	DeleteBox6ClickListener(FlipMainAdapter controller, BoxPage list,
			int index) {
		this.controller = controller;
		this.list = list;
		this.position = index;
	}

	@Override
	public final void onClick(View v) {
		// The entry at index 6 is cast to BoxItem, and any other type there throws
		// ClassCastException.
		controller.activity.removeHomeBox(
				(BoxItem) list.getItems().get(6), position);
	}
}
