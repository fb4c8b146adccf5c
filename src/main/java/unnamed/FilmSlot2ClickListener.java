/*
 * Click on the second film slot: in edit mode it asks the activity to reload this page with edit
 * mode off; otherwise it opens the detail screen for the page's film at index 1.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.FilmPage;

final class FilmSlot2ClickListener implements View.OnClickListener {
	FilmSlot2ClickListener(final FavouriteAdapter adapter, final int position, final FilmPage page) {
		this.adapter = adapter;
		this.position = position;
		this.page = page;
	}
	final FavouriteAdapter adapter;
	private final int position;
	private final FilmPage page;

	@Override
	public final void onClick(final View view) {
		if (adapter.editMode) {

			adapter.activity.loadFavourites(position, false);
		} else {
			FavouriteAdapter.openDetail(adapter, page, 1);
		}
	}
}
