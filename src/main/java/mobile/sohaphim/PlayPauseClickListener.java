/*
 * Toggles playback through doPauseResume, then calls showTimeOut after every toggle.
 */
package mobile.sohaphim;

import android.view.View;

final class PlayPauseClickListener implements android.view.View.OnClickListener {
	final VideoPlayerActivity activity;

	PlayPauseClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.doPauseResume();
		activity.showTimeOut();
	}
}
