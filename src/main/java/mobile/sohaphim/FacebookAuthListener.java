/*
 * Forwards the outcome of a ShareListener login to SessionEvents. Success becomes onLoginSuccess,
 * and a cancel or either error type becomes onLoginError with a message.
 */
package mobile.sohaphim;

import android.os.Bundle;

import com.facebook.android.share.SessionEvents;

import unnamed.ShareDialogException;
import unnamed.ShareException;
import unnamed.ShareListener;

final class FacebookAuthListener implements ShareListener {

	final DetailXlargeActivity activity;

	/**
	 * Cancel passes a fixed message; success passes none.
	 */
	@Override
	public void onCancel() {
		SessionEvents.onLoginError("Action Canceled");
	}

	@Override
	public void onError(ShareException error) {
		SessionEvents.onLoginError(error.getMessage());
	}

	@Override
	public void onError(ShareDialogException error) {
		SessionEvents.onLoginError(error.getMessage());
	}

	@Override
	public void onSuccess(Bundle arg0) {
		// The Bundle is not read; only the success event is raised.
		SessionEvents.onLoginSuccess();
	}

	private FacebookAuthListener(DetailXlargeActivity detailxlargeactivity) {
		activity = detailxlargeactivity;
	}

	/**
	 * The byte argument is never read; this only forwards to the private constructor.
	 */
	FacebookAuthListener(DetailXlargeActivity detailxlargeactivity, byte marker) {
		this(detailxlargeactivity);
	}

}
