/*
 * Click handler built once per page row, which calls the favourites activity's loadFavourites with
 * the row position it was given.
 */
package unnamed;

import android.view.View;

/**
 * A tap on the page background reloads favourites with false. The long-press path passes true.
 */
final class ExitEditModeListenerXlarge implements View.OnClickListener {
	/**
	 * The row position from getView, fixed when the listener is built.
	 */
	private final int position;
	final FavouriteAdapterXlarge adapter;

	ExitEditModeListenerXlarge(FavouriteAdapterXlarge host, int position) {
		super();
		this.adapter = host;
		this.position = position;
	}

	public final void onClick(View view) {
		adapter.activity.loadFavourites(position, false);
	}
}
