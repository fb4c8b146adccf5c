/*
 * Removes the film in the third slot, item index 2, of a favourites page when that slot's delete
 * button is clicked.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmPage;

final class DeleteFilmSlot3ClickListener implements View.OnClickListener {
	final FavouriteAdapter adapter;
	private final FilmPage page;
	/**
	 * Index of the page in the adapter, not of the film; it is passed on to removeFavourite.
	 */
	private final int position;
	DeleteFilmSlot3ClickListener(final FavouriteAdapter adapter, final FilmPage page, final int position) {
		this.adapter = adapter;
		this.page = page;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		adapter.activity
		.removeFavourite((Film) page.getItems().get(2),
				position);
	}
}
