/*
 * Any message it receives, whatever its what value, sets mVolumeBrightnessLayout to GONE, so a
 * delayed send works as a hide timer. The handler binds to the Looper of the thread that
 * constructs it.
 */
package mobile.sohaphim;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Hides the volume/brightness overlay.
 */
final class VolumeLayoutHideHandler extends Handler {
	final VideoPlayerActivity activity;

	VolumeLayoutHideHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.mVolumeBrightnessLayout.setVisibility(View.GONE);
	}
}
