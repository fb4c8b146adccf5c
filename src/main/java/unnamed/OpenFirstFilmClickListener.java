/*
 * Opens DetailActivity for the first film of one history page when its panel is clicked. It starts
 * the activity for a result through the owning adapter's activity and passes that film's id as the
 * filmId extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.DetailActivity;
import vcc.mobile.sohaphim.object.HistoryPage;
import vcc.mobile.sohaphim.object.FilmItem;

final class OpenFirstFilmClickListener implements View.OnClickListener
{
    OpenFirstFilmClickListener(HistoryAdapter owner, HistoryPage entry)
    {
        adapter = owner;
        history = entry;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, DetailActivity.class);
        intent.putExtra("boxName", "");
        intent.putExtra("filmId", ((FilmItem)history.getItems().get(0)).getFilmId());
        adapter.activity.startActivityForResult(intent, 13);
    }

    final HistoryAdapter adapter;
    private final HistoryPage history;
}
