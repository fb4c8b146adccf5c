/*
 * Only messages whose what is 1 do anything; all others are ignored. Such a message clears
 * bShowControl so the rest of the player knows the bars are hidden, then sets GONE on both bars
 * with their exit animations.
 */
package mobile.sohaphim;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * On FADE_OUT (1) slides both control bars out.
 */
final class ControlHideHandler extends Handler {
	final VideoPlayerActivity activity;

	ControlHideHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.bShowControl = false;
			activity.llControlVideoTop.setVisibility(View.GONE);
			activity.llControlVideoTop.setAnimation(activity.animFlipOutBottom);
			activity.llControlVideoBottom.setVisibility(View.GONE);
			activity.llControlVideoBottom.setAnimation(activity.animFlipOutTop);
		}
	}
}
