/*
 * Receives subtitle updates from the Vitamio player and writes each text update straight into the
 * player activity's tvSub, replacing what was shown before.
 */
package mobile.sohaphim;

import io.vov.vitamio.MediaPlayer;

/**
 * Shows each subtitle text in tvSub; picture subtitles are not shown.
 */
final class SubtitleListener implements MediaPlayer.OnSubtitleUpdateListener {
	final VideoPlayerActivity activity;

	SubtitleListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSubtitleUpdate(String text) {
		// Updates that arrive while tvSub is null are dropped, not kept for later.
		if (activity.tvSub != null)
			activity.tvSub.setText(text);
	}

	@Override
	public final void onSubtitleUpdate(byte[] pixels, int width, int height) {
	}
}
