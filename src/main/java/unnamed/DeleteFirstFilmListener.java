/*
 * Removes the film in the first slot, item index 0, of a favourites page, and first takes the row
 * out of edit mode when that film is the last favourite left.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmPage;

final class DeleteFirstFilmListener implements View.OnClickListener {
	final FavouriteAdapter adapter;
	/**
	 * Number of pages in the adapter when the row was bound.
	 */
	private final int listSize;
	/**
	 * Number of films on this page, taken from page.getCount().
	 */
	private final int pageCount;
	private final android.widget.LinearLayout.LayoutParams layoutParams;
	private final LinearLayout[] layouts;
	private final Button[] buttons;
	private final FilmPage page;
	private final int position;
	
	DeleteFirstFilmListener(final FavouriteAdapter adapter,final int listSize, final int pageCount, final android.widget.LinearLayout.LayoutParams params, final LinearLayout[] layout, final Button[] btnItem, final FilmPage page, final int position) {
		this.adapter = adapter;
		this.listSize = listSize;
		this.pageCount = pageCount;
		this.layoutParams = params;
		this.layouts = layout;
		this.buttons = btnItem;
		this.page = page;
		this.position = position;
	}
	
	@Override
	public final void onClick(View view) {

		// if list has 1 item, it leaves the edit mode and is removed as well
		if (listSize == 1 && pageCount == 1) {
			// Example: one page holding one film gives 1 and 1, so margins are cleared and the
			// delete buttons hidden before the last favourite is removed; both branches remove
			// index 0.
			FavouriteAdapter.resetItemLayout(layoutParams, layouts, buttons);
			adapter.activity.removeFavourite((Film) page.getItems().get(0), position);
		} else {
			adapter.activity
					.removeFavourite((Film) page.getItems().get(0),
							position);
		}
	}
}
