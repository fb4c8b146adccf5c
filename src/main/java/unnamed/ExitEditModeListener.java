/*
 * Leaves edit mode when the row background is clicked, by asking the activity to reload the
 * favourites at this page with edit mode off.
 */
package unnamed;

import android.view.View;

final class ExitEditModeListener implements View.OnClickListener {
	final FavouriteAdapter adapter;
	private final int position;
	
	ExitEditModeListener(final FavouriteAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}
	

	@Override
	public final void onClick(final android.view.View view) {
		// exit mode

		adapter.activity.loadFavourites(position, false);
	}

}
