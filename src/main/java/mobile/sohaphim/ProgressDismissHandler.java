/*
 * Dismisses VideoPlayerActivity's pd dialog when it receives a message of any kind, ignoring the
 * message's contents. It runs on the looper of the thread that created the handler.
 */
package mobile.sohaphim;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the "Đang tải..." dialog.
 */
final class ProgressDismissHandler extends Handler {
	final VideoPlayerActivity activity;

	ProgressDismissHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.pd.dismiss();
	}
}
