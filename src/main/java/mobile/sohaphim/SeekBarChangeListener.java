/*
 * Connects the player's seek bar to VideoPlayerActivity's fields. A touch sets mDragging and
 * removes pending message 2. Changes made by the user update the time labels, and seek at once
 * only when mInstantSeeking is set. On release the player seeks if it has not yet, clears
 * mDragging, and calls setProgress and show(0).
 */
package mobile.sohaphim;

import android.widget.SeekBar;

import io.vov.utils.StringUtils;

/**
 * Seeks while the bar is dragged (the bar runs 0..1000 over the duration).
 */
final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
	final VideoPlayerActivity activity;

	SeekBarChangeListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar bar) {
		activity.mDragging = true;
		activity.mHandler.removeMessages(2);
	}

	@Override
	public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Changes made in code are ignored, so progress updates during playback never cause a
		// seek.
		if (!fromUser)
			return;
		// Maps the 0..1000 scale onto the duration: a duration of 120000 and progress 250 give
		// 30000.
		long newposition = (activity.mDuration * progress) / 1000;
		String time = StringUtils.generateTime(newposition);
		if (activity.mInstantSeeking)
			activity.mVideoView.seekTo(newposition);
		if (activity.mInfoView != null)
			activity.mInfoView.setText(time);
		if (activity.mCurrentTime != null)
			activity.mCurrentTime.setText(time);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar bar) {
		if (!activity.mInstantSeeking)
			activity.mVideoView.seekTo((activity.mDuration * bar.getProgress()) / 1000);
		activity.mDragging = false;
		activity.setProgress();
		activity.show(0);
	}
}
