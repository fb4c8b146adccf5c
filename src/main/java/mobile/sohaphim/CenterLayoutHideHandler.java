/*
 * Any message hides activity.mLayoutCenter, whatever its what value. Sending this handler a
 * delayed message therefore sets when the label disappears.
 */
package mobile.sohaphim;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Hides the center label (LOCK/UNLOCK, zoom mode).
 */
final class CenterLayoutHideHandler extends Handler {
	final VideoPlayerActivity activity;

	CenterLayoutHideHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.mLayoutCenter.setVisibility(View.GONE);
	}
}
