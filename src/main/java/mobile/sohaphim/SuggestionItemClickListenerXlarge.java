/*
 * Tablet counterpart of the suggestion tap handler: the tapped FilmSearchItem's id is sent to
 * DetailXlargeActivity, which is started for a result with request code 13 so onActivityResult on
 * the search screen receives it.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vcc.mobile.sohaphim.object.FilmSearchItem;

final class SuggestionItemClickListenerXlarge implements AdapterView.OnItemClickListener {

	final SearchXlargeActivity activity;

	SuggestionItemClickListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		FilmSearchItem localFilmSearchItem = (FilmSearchItem) paramAdapterView
				.getAdapter().getItem(paramInt);
		Intent localIntent = new Intent(activity,
				DetailXlargeActivity.class);
		// boxName is given as an empty string rather than left out, so getStringExtra on the
		// receiving side returns a non-null value.
		localIntent.putExtra("boxName", "");
		localIntent.putExtra("filmId", localFilmSearchItem.getId());
		activity.startActivityForResult(localIntent, 13);
	}
}
