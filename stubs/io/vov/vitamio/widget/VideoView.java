// Stand-in for the video-player library's VideoView (io.vov.vitamio.widget), which no package registry
// serves. It is Android's VideoView with the library's extra members; getCurrentPosition and
// getDuration stay Android's (int, which the callers store in a long).
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends android.widget.VideoView {

	public static final int VIDEO_LAYOUT_ORIGIN = 0;
	public static final int VIDEO_LAYOUT_SCALE = 1;
	public static final int VIDEO_LAYOUT_STRETCH = 2;
	public static final int VIDEO_LAYOUT_ZOOM = 3;

	private int videoLayout = VIDEO_LAYOUT_SCALE;
	private MediaPlayer.OnSubtitleUpdateListener subtitleListener;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void seekTo(long msec) {
		super.seekTo((int) msec);
	}

	/** Keeps the layout; Android's view always scales the picture to fit. */
	public void setVideoLayout(int layout, float aspectRatio) {
		videoLayout = layout;
	}

	// The listeners get null for their MediaPlayer argument.
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		super.setOnCompletionListener(mp -> l.onCompletion(null));
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
		super.setOnPreparedListener(mp -> l.onPrepared(null));
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
		super.setOnErrorListener((mp, what, extra) -> l.onError(null, what, extra));
	}

	/** Kept only: Android's player gives no subtitle events of this kind. */
	public void setOnSubtitleUpdateListener(MediaPlayer.OnSubtitleUpdateListener l) {
		subtitleListener = l;
	}
}
