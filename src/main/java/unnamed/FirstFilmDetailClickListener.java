/*
 * Tap handler for the first film of a FilmDetailAdapter page: it stops the adapter's page fetches,
 * then starts DetailActivity for that film from the adapter's activity. tasks, activity and
 * boxName are read from the adapter at tap time, so fetches started after this listener was made
 * are stopped too.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import mobile.sohaphim.DetailActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.MovieList;

final class FirstFilmDetailClickListener implements View.OnClickListener {

    final FilmDetailAdapter adapter;
    private final MovieList film;

    FirstFilmDetailClickListener(FilmDetailAdapter adapter, MovieList film) {
        this.adapter = adapter;
        this.film = film;
    }

    @Override
    public final void onClick(View v) {
        // Every page fetch started by getView is cancelled, and cancel(true) may interrupt one
        // that is already running.
        for (HttpFetchTask task : (ArrayList<HttpFetchTask>) adapter.tasks) {
            task.cancel(true);
            // Logs each task's status right after the cancel request.
            Log.e("ASYN>>", "Huy" + task.getStatus().toString());
        }

        // DetailActivity receives two extras, the box name and the film id.
        Intent showDetail = new Intent(adapter.activity, DetailActivity.class);
        showDetail.putExtra("boxName", adapter.boxName);
        // This always opens the first film of the pair, while the second panel has its own
        // listener. Request code 13 identifies the detail result.
        showDetail.putExtra("filmId", ((Film) film.getItems()
                .get(0)).getId());
        adapter.activity.startActivityForResult(showDetail, 13);
        // Called right after the launch so the slide animation applies to it.
        adapter.activity.overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_left);
    }
}
