/*
 * Switches a row into edit mode on a long press: it shows the delete buttons and 5-pixel slot
 * margins at once, then asks the activity to reload favourites at this page with edit mode on.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class ItemLongClickListener implements View.OnLongClickListener {
	ItemLongClickListener(final FavouriteAdapter adapter,
			final android.widget.LinearLayout.LayoutParams params,
			final LinearLayout[] layout, final Button[] btnItem,
			final int position) {
		this.adapter = adapter;
		this.params = params;
		this.layout = layout;
		this.btnItem = btnItem;
		this.position = position;
	}

	final FavouriteAdapter adapter;
	private final android.widget.LinearLayout.LayoutParams params;
	private final LinearLayout[] layout;
	private final Button[] btnItem;
	private final int position;

	@Override
	public final boolean onLongClick(final android.view.View view) {
		// params is shared by every slot of the row, so setting its margins once and reapplying it
		// updates all nine slots, matching the edit-mode branch of getView.
		params.setMargins(5, 5, 5, 5);
		layout[0].setLayoutParams(params);
		layout[1].setLayoutParams(params);
		layout[2].setLayoutParams(params);
		layout[3].setLayoutParams(params);
		layout[4].setLayoutParams(params);
		layout[5].setLayoutParams(params);
		layout[6].setLayoutParams(params);
		layout[7].setLayoutParams(params);
		layout[8].setLayoutParams(params);
		btnItem[0].setVisibility(android.view.View.VISIBLE);
		btnItem[1].setVisibility(android.view.View.VISIBLE);
		btnItem[2].setVisibility(android.view.View.VISIBLE);
		btnItem[3].setVisibility(android.view.View.VISIBLE);
		btnItem[4].setVisibility(android.view.View.VISIBLE);
		btnItem[5].setVisibility(android.view.View.VISIBLE);
		btnItem[6].setVisibility(android.view.View.VISIBLE);
		btnItem[7].setVisibility(android.view.View.VISIBLE);
		btnItem[8].setVisibility(android.view.View.VISIBLE);
		adapter.activity.loadFavourites(position, true);
		// Returning true consumes the long press, so no ordinary click fires after it.
		return true;
	}
}
