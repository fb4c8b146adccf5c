/*
 * Long-press handler that switches a favourites page into its edit look. It gives all ten slot
 * layouts one shared margined LayoutParams, shows all ten delete buttons and then asks the
 * activity to reload row position with the edit flag set. The constructor stores the arrays
 * without copying them, so they must hold ten entries each by the time of the press.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A long press on any filled slot switches the page to its edit look and tells the activity to
 * reload favourites in edit mode.
 */
final class ItemLongClickListenerXlarge implements View.OnLongClickListener {
	final FavouriteAdapterXlarge adapter;
	/**
	 * A single LayoutParams instance is shared by every layout, so the margin change made in
	 * onLongClick is seen through all ten layouts at once.
	 */
	private final LinearLayout.LayoutParams params;
	private final LinearLayout[] layouts;
	private final Button[] buttons;
	private final int position;

	ItemLongClickListenerXlarge(FavouriteAdapterXlarge adapter,
			LinearLayout.LayoutParams params, LinearLayout[] layouts,
			Button[] buttons, int position) {
		super();
		this.adapter = adapter;
		this.params = params;
		this.layouts = layouts;
		this.buttons = buttons;
		this.position = position;
	}

	/**
	 * Returning true consumes the long press, so no click is delivered for the same touch.
	 */
	public final boolean onLongClick(View view) {
		// Set Visible button delete

		params.setMargins(15, 15, 15, 15);
		// setMargins just above sets 15 pixels on each side. Fewer than ten layouts throws
		// ArrayIndexOutOfBoundsException here, before any button changes or the reload.
		layouts[0].setLayoutParams(params);
		layouts[1].setLayoutParams(params);
		layouts[2].setLayoutParams(params);
		layouts[3].setLayoutParams(params);
		layouts[4].setLayoutParams(params);
		layouts[5].setLayoutParams(params);
		layouts[6].setLayoutParams(params);
		layouts[7].setLayoutParams(params);
		layouts[8].setLayoutParams(params);
		layouts[9].setLayoutParams(params);
		// Buttons are only made visible in this listener; nothing here hides them again. Leaving
		// edit mode is left to the reload or to other code.
		buttons[0].setVisibility(View.VISIBLE);
		buttons[1].setVisibility(View.VISIBLE);
		buttons[2].setVisibility(View.VISIBLE);
		buttons[3].setVisibility(View.VISIBLE);
		buttons[4].setVisibility(View.VISIBLE);
		buttons[5].setVisibility(View.VISIBLE);
		buttons[6].setVisibility(View.VISIBLE);
		buttons[7].setVisibility(View.VISIBLE);
		buttons[8].setVisibility(View.VISIBLE);
		buttons[9].setVisibility(View.VISIBLE);

		// Live update
		adapter.activity.loadFavourites(position, true);
		return true;
	}
}
