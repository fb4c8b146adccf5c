/*
 * Passes a click to the player's seekForward with mProgress cast to SeekBar; the cast throws if
 * mProgress is not a SeekBar.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.SeekBar;

final class SeekBarNextClickListener implements android.view.View.OnClickListener {
	final VideoPlayerActivity activity;

	SeekBarNextClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.seekForward((SeekBar) activity.mProgress);
	}
}
