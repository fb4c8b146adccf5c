package mobile.sohaphim;

import android.os.Bundle;

import com.facebook.android.share.b;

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
		b.a("Action Canceled");
	}

	@Override
	public void onError(ShareException error) {
		b.a(error.getMessage());
	}

	@Override
	public void onError(ShareDialogException error) {
		b.a(error.getMessage());
	}

	@Override
	public void onSuccess(Bundle arg0) {
		b.a();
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
