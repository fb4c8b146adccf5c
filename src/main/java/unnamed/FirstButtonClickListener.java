/*
 * Click handler that removes the film at index 0 of the captured page through the favourites
 * adapter's activity, passing the captured position along. When size and count are both 1, it
 * first calls FavouriteAdapterXlarge.resetItemViews on the captured params, layouts and buttons,
 * so the views are reset before the removal runs.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import vcc.mobile.sohaphim.object.FilmPage;
import vcc.mobile.sohaphim.object.Film;

final class FirstButtonClickListener implements View.OnClickListener {
	final FavouriteAdapterXlarge adapter;
	private final int size;
	private final int count;
	private final LinearLayout.LayoutParams params;
	private final LinearLayout[] layouts;
	private final Button[] buttons;
	private final FilmPage page;
	private final int position;

	FirstButtonClickListener(FavouriteAdapterXlarge adapter, int size,
			int count, LinearLayout.LayoutParams params, LinearLayout[] layouts,
			Button[] buttons, FilmPage page, int position) {
		super();
		this.adapter = adapter;
		this.size = size;
		this.count = count;
		this.params = params;
		this.layouts = layouts;
		this.buttons = buttons;
		this.page = page;
		this.position = position;
	}

	public final void onClick(View view) {
		// With exactly one page holding one film, the button restores the plain look and removes
		// that film as well.
		if (size == 1 && count == 1) {
			FavouriteAdapterXlarge.resetItemViews(params, layouts, buttons);
			adapter.activity.removeFavourite((Film) page.getItems().get(0), position);
		} else {
			adapter.activity
					.removeFavourite(
							(Film) page.getItems().get(
									0), position);
		}
	}
}
