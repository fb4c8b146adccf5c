/*
 * Opens DetailActivity for the film tapped in a list whose adapter holds Film objects. Each of the
 * film's fields is copied into the intent as a named extra, and the detail screen is started for a
 * result.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vcc.mobile.sohaphim.object.Film;

final class FilmItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;

	FilmItemClickListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// The cast expects every adapter item to be a Film; any other type throws
		// ClassCastException.
		Film film = (Film)adapterview.getAdapter().getItem(i);
		Intent intent = new Intent(activity, DetailActivity.class);
		// From this screen boxName is always sent as an empty string.
		intent.putExtra("boxName", "");
		intent.putExtra("filmId", film.getId());
		intent.putExtra("filmHD", film.getHd());
		intent.putExtra("filmTitle", film.getTitle());
		intent.putExtra("filmTitleEn", film.getTitleEn());
		intent.putExtra("filmActor", film.getActor());
		intent.putExtra("filmDirector", film.getDirector());
		intent.putExtra("filmImdb", film.getImdb());
		intent.putExtra("filmDesc", film.getDesc());
		intent.putExtra("filmSapo", film.getSapo());
		intent.putExtra("filmCropThumb", film.getCropThumb());
		intent.putExtra("filmThumb", film.getThumb());
		intent.putExtra("filmYear", film.getYear());
		intent.putExtra("filmSub", film.getSub());
		intent.putExtra("film_hd_free", film.getHdFree());
		intent.putExtra("collections", film.getCollections());
		// Request code 13 is what SearchActivity's result handling receives when the detail screen
		// returns.
		activity.startActivityForResult(intent, 13);
	}
}
