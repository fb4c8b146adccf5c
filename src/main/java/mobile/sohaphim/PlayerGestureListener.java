/*
 * Receives events from a GestureDetector and turns them into VideoPlayerActivity calls.
 */
package mobile.sohaphim;

import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A vertical slide on the right half of the screen sets the volume, on the left half the
 * brightness; a tap shows or hides the control bars; a double tap changes the video layout.
 */
final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
	final VideoPlayerActivity activity;

	private PlayerGestureListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	// The byte parameter only distinguishes this constructor from the private one.
	PlayerGestureListener(VideoPlayerActivity activity, byte unused) {
		this(activity);
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// For example, on a 1920 px tall screen, a finger 480 px above its starting point gives
		// delta 0.25. Because e1 stays fixed, delta grows over the whole slide rather than per
		// event.
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// The slide from the start of the gesture, as a fraction of the screen height (up is positive).
		float delta = (e1.getY() - e2.getY()) / metrics.heightPixels;
		// The side is chosen by where the gesture began (e1), so a slide that crosses the middle
		// keeps controlling the same setting.
		if (e1.getX() > metrics.widthPixels / 2)
			activity.onVolumeSlide(delta);
		else
			activity.onBrightnessSlide(delta);
		// The superclass returns false, so the scroll is not reported as consumed.
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		activity.showControlVideo();
		return true;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent e) {
		// A double tap acts like pressing the screen-size button: that view is passed to the
		// activity's onClick.
		activity.onClick(activity.findViewById(R.id.mediacontroller_screen_size));
		return true;
	}
}
