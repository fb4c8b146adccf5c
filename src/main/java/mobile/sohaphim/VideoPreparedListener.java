/*
 * Called by Vitamio once the media is prepared, which is the point where mVideoView.start is
 * issued here.
 */
package mobile.sohaphim;

import io.vov.vitamio.MediaPlayer;

/**
 * Closes the loading dialog and starts the video once it is ready, with the controller's progress running.
 */
final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoPlayerActivity activity;

	VideoPreparedListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		// Dismissed without a check, so pd must be created before preparation finishes.
		activity.pd.dismiss();
		activity.mVideoView.start();
		activity.show(0);
	}
}
