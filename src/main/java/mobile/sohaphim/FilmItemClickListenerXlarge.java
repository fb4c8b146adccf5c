/*
 * Opens DetailXlargeActivity for the film tapped in a tablet search list. The film's fields are
 * copied into intent extras, so the detail screen receives them directly.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vcc.mobile.sohaphim.object.Film;

final class FilmItemClickListenerXlarge implements AdapterView.OnItemClickListener {

	final SearchXlargeActivity activity;

	FilmItemClickListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The adapter must hold Film objects; any other item type throws ClassCastException here.
		Film localFilm = (Film) paramAdapterView
				.getAdapter().getItem(paramInt);
		Intent localIntent = new Intent(activity,
				DetailXlargeActivity.class);
		// boxName is always sent empty from this listener.
		localIntent.putExtra("boxName", "");
		localIntent.putExtra("filmId", localFilm.getId());
		localIntent.putExtra("filmHD", localFilm.getHd());
		localIntent.putExtra("filmTitle", localFilm.getTitle());
		localIntent.putExtra("filmTitleEn", localFilm.getTitleEn());
		localIntent.putExtra("filmActor", localFilm.getActor());
		localIntent.putExtra("filmDirector", localFilm.getDirector());
		localIntent.putExtra("filmImdb", localFilm.getImdb());
		localIntent.putExtra("filmDesc", localFilm.getDesc());
		localIntent.putExtra("filmSapo", localFilm.getSapo());
		localIntent.putExtra("filmCropThumb", localFilm.getCropThumb());
		localIntent.putExtra("filmThumb", localFilm.getThumb());
		localIntent.putExtra("filmYear", localFilm.getYear());
		localIntent.putExtra("filmSub", localFilm.getSub());
		localIntent.putExtra("film_hd_free", localFilm.getHdFree());
		localIntent.putExtra("collections", localFilm.getCollections());
		// Started for a result with request code 13, whereas the flip-view item listeners use 12.
		activity.startActivityForResult(localIntent, 13);
	}
}
