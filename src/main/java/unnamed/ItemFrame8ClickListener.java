/*
 * Click handler for a favourites frame. In edit mode the click only reloads favourites through
 * loadFavourites(position, false). Otherwise it opens DetailXlargeActivity for a result and copies
 * every shown field of the film at index 7 of the captured page into intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.DetailXlargeActivity;
import vcc.mobile.sohaphim.object.FilmPage;
import vcc.mobile.sohaphim.object.Film;

final class ItemFrame8ClickListener implements View.OnClickListener {
	private final FilmPage page;
	final FavouriteAdapterXlarge adapter;
	private final int position;

	ItemFrame8ClickListener(FavouriteAdapterXlarge adapter, int position,
			FilmPage page) {
		super();
		this.adapter = adapter;
		this.position = position;
		this.page = page;
	}

	public final void onClick(View view) {
		// editMode is read on the adapter at click time rather than captured, so switching it
		// changes what listeners that already exist do.
		if (adapter.editMode) {
			adapter.activity.loadFavourites(position, false);
		} else {
			Intent detailIntent = new Intent(adapter.activity,
					DetailXlargeActivity.class);
			// The box name is sent as an empty string here, whereas the flip view listeners pass
			// the host's box name.
			detailIntent.putExtra("boxName", "");
			detailIntent.putExtra("filmId", ((Film) page.getItems().get(7)).getId());
			detailIntent.putExtra("filmHD", ((Film) page.getItems().get(7)).getHd());
			detailIntent.putExtra("filmTitle", ((Film) page.getItems().get(7)).getTitle());
			detailIntent.putExtra("filmTitleEn", ((Film) page.getItems().get(7)).getTitleEn());
			detailIntent.putExtra("filmActor", ((Film) page.getItems().get(7)).getActor());
			detailIntent
					.putExtra("filmDirector", ((Film) page.getItems().get(7)).getDirector());
			detailIntent.putExtra("filmImdb", ((Film) page.getItems().get(7)).getImdb());
			detailIntent.putExtra("filmDesc", ((Film) page.getItems().get(7)).getDesc());
			detailIntent.putExtra("filmSapo", ((Film) page.getItems().get(7)).getSapo());
			detailIntent
					.putExtra("filmCropThumb", ((Film) page.getItems().get(7)).getCropThumb());
			detailIntent.putExtra("filmThumb", ((Film) page.getItems().get(7)).getThumb());
			detailIntent.putExtra("filmYear", ((Film) page.getItems().get(7)).getYear());
			detailIntent.putExtra("filmSub", ((Film) page.getItems().get(7)).getSub());
			detailIntent.putExtra("film_hd_free", ((Film) page.getItems().get(7))
					.getHdFree());
			detailIntent.putExtra("collections",
					((Film) page.getItems().get(7)).getCollections());
			// Request code 13 matches the one the flip view listeners use, and no transition
			// animation is set on this path.
			adapter.activity
					.startActivityForResult(detailIntent, 13);
		}
	}
}
