/*
 * Handles a click by cancelling every fetch task the presenter holds, then opening the detail
 * screen for one film of the captured list with a right-to-left slide.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.Iterator;

import mobile.sohaphim.DetailActivity;
import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.MovieList;

final class CancelAndOpenDetailListener implements View.OnClickListener {
	CancelAndOpenDetailListener(
			final FilmDetailAdapter presenter,
			final MovieList filmList) {
		this.presenter = presenter;
		this.filmList = filmList;
	}

	private final MovieList filmList;
	final FilmDetailAdapter presenter;

	@Override
	public final void onClick(final View view) {
		{
			// cancel(true) stops each task, interrupting it if it is running; a cancelled
			// AsyncTask skips onPostExecute, so its result never reaches the presenter's
			// loadFilms.
			final Iterator localIterator = presenter.tasks.iterator();
			while (localIterator.hasNext()) {
				final HttpFetchTask localObject = (HttpFetchTask)localIterator
						.next();
				localObject.cancel(true);
				Log.e("ASYN>>", "Huy" + localObject.getStatus().toString());
			}
		}
		final Intent intent = new Intent(presenter.activity,
				DetailActivity.class);
		intent.putExtra("boxName", presenter.boxName);
		// The film id always comes from index 1 of the list's items, whichever view was clicked.
		intent.putExtra("filmId",
				((Film) filmList.getItems().get(1))
						.getId());
		final FlipviewDetailActivity activity = presenter.activity;
		activity.startActivityForResult(intent, 13);
		presenter.activity.overridePendingTransition(R.anim.slide_in_right,
				R.anim.slide_out_left);
	}
}
