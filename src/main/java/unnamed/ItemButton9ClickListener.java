/*
 * Delete-button handler for a favourites page: each click reads a Film from page and passes it,
 * with index, to removeFavourite on the activity that owner holds.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.FilmPage;
import vcc.mobile.sohaphim.object.Film;

/**
 * Removes the Film in fixed slot 8 of page; page needs at least nine items, and index goes along
 * unchanged.
 */
final class ItemButton9ClickListener implements android.view.View.OnClickListener {

	ItemButton9ClickListener(final FavouriteAdapterXlarge owner, final FilmPage page,
			final int index) {
		super();
		this.owner = owner;
		this.page = page;
		this.index = index;
	}

	@Override
	public final void onClick(final View v) {
		// page.getItems() is read when the click arrives, so a list cut below nine entries after
		// construction throws IndexOutOfBoundsException at this get.
		owner.activity.removeFavourite(((Film) page.getItems().get(8)), index);
	}

	final FavouriteAdapterXlarge owner;
	private final FilmPage page;
	private final int index;
}
