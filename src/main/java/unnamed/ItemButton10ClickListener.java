/*
 * Tap handler that FavouriteAdapterXlarge keeps for one page. It holds no state besides its three
 * constructor values and leaves all removal work to the owner's activity, which it looks up at tap
 * time.
 */
package unnamed;

import android.view.View;

import vcc.mobile.sohaphim.object.FilmPage;
import vcc.mobile.sohaphim.object.Film;

/**
 * Removes the Film in fixed slot 9 of page (the tenth delete button); page needs ten items, and
 * index goes along unchanged.
 */
final class ItemButton10ClickListener implements
		android.view.View.OnClickListener {

	ItemButton10ClickListener(final FavouriteAdapterXlarge owner, final FilmPage page,
			final int index) {
		super();
		this.owner = owner;
		this.page = page;
		this.index = index;
	}

	@Override
	public final void onClick(final View v) {
		owner.activity.removeFavourite(((Film) page.getItems().get(9)), index);
	}

	final FavouriteAdapterXlarge owner;
	private final FilmPage page;
	private final int index;
}
