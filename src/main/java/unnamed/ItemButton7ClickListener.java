/*
 * Click handler that asks the favourites adapter's activity to remove the film at index 6 of the
 * page captured at construction, passing along the captured position.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.FilmPage;
import vcc.mobile.sohaphim.object.Film;

final class ItemButton7ClickListener implements View.OnClickListener {
	final FavouriteAdapterXlarge adapter;
	private final FilmPage page;
	private final int position;

	ItemButton7ClickListener(FavouriteAdapterXlarge host, FilmPage page,
			int position) {
		super();
		this.adapter = host;
		this.page = page;
		this.position = position;
	}

	public final void onClick(View view) {
		adapter.activity.removeFavourite((Film) page
				.getItems().get(6), position);
	}
}
