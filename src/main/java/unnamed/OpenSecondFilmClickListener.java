/*
 * Opens DetailActivity for the second film of one history page, with the same extras and request
 * code as the first-film listener. It reads index 1, so the page must hold at least two items when
 * the panel is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.DetailActivity;
import vcc.mobile.sohaphim.object.HistoryPage;
import vcc.mobile.sohaphim.object.FilmItem;

final class OpenSecondFilmClickListener implements View.OnClickListener
{
    OpenSecondFilmClickListener(HistoryAdapter owner, HistoryPage entry)
    {
        adapter = owner;
        history = entry;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, DetailActivity.class);
        intent.putExtra("boxName", "");
        intent.putExtra("filmId", ((FilmItem)history.getItems().get(1)).getFilmId());
        adapter.activity.startActivityForResult(intent, 13);
    }

    final HistoryAdapter adapter;
    private final HistoryPage history;
}
