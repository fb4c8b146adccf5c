/*
 * Click handler that cancels all of the host adapter's fetch tasks. It then opens
 * DetailXlargeActivity for a result, passing the host's box name and the id of the film at index 2
 * of the captured movie list.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import mobile.sohaphim.DetailXlargeActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.MovieList;

final class FlipviewFilm3ClickListener implements View.OnClickListener {
	private final MovieList films;
	final FilmDetailAdapterXlarge host;

	FlipviewFilm3ClickListener(FilmDetailAdapterXlarge adapter, MovieList movie_list) {
		super();
		this.host = adapter;
		this.films = movie_list;
	}

	public final void onClick(View v) {

		// cancel(true) lets a task that is already running be interrupted, and each task's status
		// is logged once cancel has been called.
		for (HttpFetchTaskXlarge t : host.tasks) {
			t.cancel(true);
			Log.e("ASYN>>", "Huy" + t.getStatus().toString());

		}
		Intent detailIntent = new Intent(host.activity,
				DetailXlargeActivity.class);
		detailIntent.putExtra("boxName", host.boxName);
		detailIntent.putExtra("filmId", ((Film) films.getItems().get(2)).getId());
		host.activity.startActivityForResult(detailIntent, 13);
		// The slide animations are set straight after the start call, because Android applies them
		// to the activity change that was just requested.
		host.activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);

	}
}
