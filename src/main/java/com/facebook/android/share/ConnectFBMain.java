package com.facebook.android.share;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import unnamed.FacebookAppSession;

/**
 * Share button of the phone detail layout.
 */
public class ConnectFBMain extends ImageButton {
	private LoginListener listener;

	public ConnectFBMain(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Registers the sign-in listener of the screen, until the button leaves the screen.
	 */
	public void init(Activity activity, FacebookAppSession session, String[] permissions, LoginListener listener) {
		this.listener = listener;
		SessionEvents.addLoginListener(listener);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		SessionEvents.removeLoginListener(listener);
	}
}
