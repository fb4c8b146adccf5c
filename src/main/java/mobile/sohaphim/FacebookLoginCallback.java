/*
 * Receives Facebook login results for a DetailActivity. On success it saves the session held in
 * Utility through SessionStore, using the activity as context. On failure it prints the reason and
 * shows a short toast.
 */
package mobile.sohaphim;

import android.widget.Toast;

import com.facebook.android.share.Utility;
import com.facebook.android.share.LoginListener;
import com.facebook.android.share.LogoutListener;
import com.facebook.android.share.SessionStore;

// LISTENERS
public final class FacebookLoginCallback implements LoginListener, LogoutListener {

	final DetailActivity detailActivity;
	

	public FacebookLoginCallback(DetailActivity detailActivity) {
		this.detailActivity = detailActivity;

	}

	@Override
	public final void onSuccess() {

		// This persists the current static session so that later Facebook calls from the activity
		// can reuse it.
		SessionStore.save(Utility.session, detailActivity);
		System.out.println("Success");

	}

	@Override
	public final void onFailure(String string) {
		System.out.println("Login Failed: " + string);
		Toast.makeText(detailActivity.getBaseContext(),"Could not connect to Facebook", Toast.LENGTH_SHORT)
		.show();

	}
}
