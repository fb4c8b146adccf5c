package mobile.sohaphim;

import android.view.View;
import android.widget.SeekBar;

/**
 * Passes a click to the player's seekBackward with mProgress cast to SeekBar; the cast throws if
 * mProgress is not a SeekBar.
 */
final class SeekBarPrevClickListener implements android.view.View.OnClickListener {
	final VideoPlayerActivity activity;

	SeekBarPrevClickListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.seekBackward((SeekBar) activity.mProgress);
	}
}
