/*
 * Removes the film in the ninth slot, item index 8, of a favourites page when that slot's delete
 * button is clicked.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmPage;

final class DeleteFilmSlot9ClickListener implements View.OnClickListener {
	final FavouriteAdapter adapter;
	private final FilmPage page;
	/**
	 * Index of the page in the adapter, not of the film; it is passed on to removeFavourite.
	 */
	private final int position;
	
	DeleteFilmSlot9ClickListener(final FavouriteAdapter adapter, final FilmPage page, final int position) {
		this.adapter = adapter;
		this.page = page;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {
		adapter.activity
		.removeFavourite((Film) page.getItems().get(8),
				position);
	}
}
