/*
 * Back-button handler for a HistoryListAdapter; it reads the owner's activity at tap time and
 * finishes it.
 */
package unnamed;

import android.view.View;

final class HistoryBackClickListenerXlarge implements android.view.View.OnClickListener {

	HistoryBackClickListenerXlarge(final HistoryListAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		// Ends the history activity, returning to the screen beneath it.
		owner.activity.finish();
	}

	final HistoryListAdapter owner;
}
