/*
 * Tap handler for a favourites frame. Because the edit flag is read per click, the listener set
 * once at binding time covers both edit and normal mode.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.FilmPage;

final class ItemFrame4ClickListener implements android.view.View.OnClickListener {

	ItemFrame4ClickListener(final FavouriteAdapterXlarge owner, final int index,
			final FilmPage page) {
		super();
		this.owner = owner;
		this.index = index;
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// In edit mode a tap reloads favourites for row index instead of opening film index 3
		// of page.
		if (owner.editMode) {
			owner.activity.loadFavourites(index, false);
		} else {
			// The static openDetail receives owner, page and the fixed slot 3. page therefore
			// needs four or more items when it is opened.
			FavouriteAdapterXlarge.openDetail(owner, page, 3);
		}
	}

	final FavouriteAdapterXlarge owner;
	private final int index;
	private final FilmPage page;
}
