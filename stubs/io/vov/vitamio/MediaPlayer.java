// Stand-in for the video-player library (io.vov.vitamio), which no package registry serves in this
// API. Only the listener types are used; the player itself is Android's, inside widget.VideoView.
package io.vov.vitamio;

public class MediaPlayer {

	/** mp is null: the stand-in's VideoView has no MediaPlayer of this type to pass. */
	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	/** mp is null, as in OnCompletionListener. */
	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	/** mp is null, as in OnCompletionListener. */
	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnSubtitleUpdateListener {
		void onSubtitleUpdate(String text);

		void onSubtitleUpdate(byte[] pixels, int width, int height);
	}
}
