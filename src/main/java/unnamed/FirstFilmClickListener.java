/*
 * On click, cancels every HttpFetchTaskXlarge in the adapter's tasks. Then it opens
 * DetailXlargeActivity for the first film of the bound MovieList, passes the adapter's boxName and
 * that film's id, and uses request code 13 and a slide transition.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.Iterator;

import mobile.sohaphim.DetailXlargeActivity;
import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.MovieList;

final class FirstFilmClickListener implements View.OnClickListener {
	final FilmDetailAdapterXlarge adapter;
	private final MovieList film;

	FirstFilmClickListener(final FilmDetailAdapterXlarge adapter, final MovieList film) {
		this.adapter = adapter;
		this.film = film;
	}

	@Override
	public final void onClick(View view) {
		// Stop pending page loads before leaving
		Iterator iter = this.adapter.tasks.iterator();

		while(iter.hasNext()) {
			HttpFetchTaskXlarge task = (HttpFetchTaskXlarge) iter.next();
			// Passing true lets a task that is already running be interrupted, not just one that
			// is still queued.
			task.cancel(true);
			Log.e("ASYN>>", "Huy" + task.getStatus().toString());
		}

		Intent intent = new Intent(this.adapter.activity, DetailXlargeActivity.class);
		intent.putExtra("boxName", this.adapter.boxName);
		// Index 0 means the MovieList must hold at least one item; an empty list throws here.
		intent.putExtra("filmId", ((Film) this.film.getItems().get(0)).getId());
		FlipviewDetailActivity activity = this.adapter.activity;
		activity.startActivityForResult(intent, 13);
		// The transition is set right after the launch, so it applies to that activity start.
		this.adapter.activity
			.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
