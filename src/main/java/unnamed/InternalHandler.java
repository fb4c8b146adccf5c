/*
 * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends. Each
 * obj must be a TaskResult; message 1 passes on only its first data item, and other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers BackgroundTask results on the main thread: message 1 finishes the task, message 3
 * reports its cancellation.
 */
final class InternalHandler extends Handler {
	private InternalHandler() {
		super(Looper.getMainLooper());
	}

	InternalHandler(byte b) {
		this();
	}

	@Override
	public final void handleMessage(Message message) {
		TaskResult result = (TaskResult) message.obj;
		switch (message.what) {
			case 1:
				BackgroundTask.finish(result.task, result.data[0]);
				break;
			case 3:
				BackgroundTask.onCancelled();
				break;
			default:
				break;
		}
	}
}
