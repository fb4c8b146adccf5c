/*
 * Keeps DetailXlargeActivity.currentEpisodeIndex in step with an episode AdapterView, writing the
 * field directly on every selection change.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;

final class EpisodeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
	final DetailXlargeActivity activity;

	EpisodeSelectedListener(DetailXlargeActivity detailxlargeactivity) {
		activity = detailxlargeactivity;
	}

	@Override
	public final void onItemSelected(AdapterView adapterview, View view, int i, long l) {
		// Stores the zero-based adapter position as the episode index.
		activity.currentEpisodeIndex = i;
	}

	@Override
	public final void onNothingSelected(AdapterView adapterview) {
		// Falls back to 0, the first entry.
		activity.currentEpisodeIndex = 0;
	}
}
