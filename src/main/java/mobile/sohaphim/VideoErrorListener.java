/*
 * Handles a Vitamio playback error for the player activity: the loading dialog is closed, both
 * codes are logged and a short error toast is shown.
 */
package mobile.sohaphim;

import android.util.Log;
import android.widget.Toast;

import io.vov.vitamio.MediaPlayer;

/**
 * Closes the loading dialog and tells the user the video could not be played.
 */
final class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoPlayerActivity activity;

	VideoErrorListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		// Called without a null check, so pd must exist when an error arrives.
		activity.pd.dismiss();
		Log.e("VideoPlayer", "Error " + what + " " + extra);
		Toast.makeText(activity.getBaseContext(), "Lỗi không xác định", Toast.LENGTH_SHORT).show();
		// Returning true tells the player the error was handled here.
		return true;
	}
}
