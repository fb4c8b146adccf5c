/*
 * Click handler that reaches the activity through the adapter it was built with, so it needs only
 * the adapter and no separate activity reference.
 */
package unnamed;

import android.view.View;

/**
 * Back button: closes the favourites screen by finishing its activity.
 */
final class FavouriteBackClickListener implements View.OnClickListener {
	final FavouriteAdapter adapter;

	FavouriteBackClickListener(final FavouriteAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final android.view.View view) {
		adapter.activity.finish();
	}
}
