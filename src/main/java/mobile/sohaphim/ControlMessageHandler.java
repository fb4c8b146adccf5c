package mobile.sohaphim;

import android.os.Handler;
import android.os.Message;

/**
 * FADE_OUT (1) hides the controller; SHOW_PROGRESS (2) refreshes the progress and comes again on the
 * next whole second while the controller shows and the bar is not dragged.
 */
final class ControlMessageHandler extends Handler {
	final VideoPlayerActivity activity;

	ControlMessageHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.hide();
			break;
		case 2:
			long pos = activity.setProgress();
			if (!activity.mDragging && activity.mShowing) {
				sendMessageDelayed(obtainMessage(2), 1000 - (pos % 1000));
				activity.updatePausePlay();
			}
			break;
		}
	}
}
