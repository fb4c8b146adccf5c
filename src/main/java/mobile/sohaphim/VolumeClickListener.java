/*
 * Routes a tap on the volume control into the player activity's slide handler with a change of 0.
 */
package mobile.sohaphim;

import android.view.View;

/**
 * Shows the volume overlay at the current volume.
 */
final class VolumeClickListener implements android.view.View.OnClickListener {
	final VideoPlayerActivity activity;

	VolumeClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onVolumeSlide(0);
	}
}
