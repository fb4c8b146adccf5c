/*
 * Handles a click on slot 2 of a history row built by HistoryListAdapter, opening
 * DetailXlargeActivity for that film through the adapter's activity with request code 13.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import mobile.sohaphim.DetailXlargeActivity;
import vcc.mobile.sohaphim.object.HistoryPage;
import vcc.mobile.sohaphim.object.FilmItem;

final class HistoryFilm2ClickListener implements android.view.View.OnClickListener{


	HistoryFilm2ClickListener(final HistoryListAdapter owner, final HistoryPage historyRow) {
		super();
		this.owner = owner;
		this.historyRow = historyRow;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(owner.activity,
				DetailXlargeActivity.class);
		intent.putExtra("boxName", "");
		// Throws if the page holds two films or fewer; the adapter shows only the slots below the
		// page's count.
		intent.putExtra("filmId", ((FilmItem) historyRow.getItems().get(2))
				.getFilmId());
		owner.activity.startActivityForResult(intent, 13);
	}

	final HistoryListAdapter owner;
	private final HistoryPage historyRow;
}
