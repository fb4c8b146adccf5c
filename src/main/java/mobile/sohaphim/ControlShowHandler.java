/*
 * Undoes ControlHideHandler for every message, because msg.what is never checked. It sets
 * bShowControl, makes both bars visible, and gives the top bar animFlipInBottom and the bottom bar
 * animFlipInTop.
 */
package mobile.sohaphim;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Slides both control bars in.
 */
final class ControlShowHandler extends Handler {
	final VideoPlayerActivity activity;

	ControlShowHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.bShowControl = true;
		activity.llControlVideoTop.setVisibility(View.VISIBLE);
		activity.llControlVideoTop.setAnimation(activity.animFlipInBottom);
		activity.llControlVideoBottom.setVisibility(View.VISIBLE);
		activity.llControlVideoBottom.setAnimation(activity.animFlipInTop);
	}
}
