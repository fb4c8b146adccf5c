package mobile.sohaphim;

import android.view.View;

/**
 * Shows the brightness overlay at the current brightness.
 */
final class BrightnessClickListener implements android.view.View.OnClickListener {
	final VideoPlayerActivity activity;

	BrightnessClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBrightnessSlide(0);
	}
}
