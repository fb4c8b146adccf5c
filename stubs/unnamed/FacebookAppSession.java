// Stand-in for the sign-in and wall-post service's session, which no package registry serves (the
// service API the app was written for is gone). It holds no session, and every request is answered at
// once through its listener with an error, so the app's own code shows its failure message.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookAppSession {

	public FacebookAppSession(String appId) {
	}

	/** Whether the session is valid: never, as none is held. */
	public boolean isSessionValid() {
		return false;
	}

	/** Opens the dialog action (e.g. "feed") with params: answered with an error. */
	public void dialog(Activity activity, String action, Bundle params, com.facebook.android.share.BaseDialogListener listener) {
		listener.onError(new FacebookShareError("The sharing service is not available"));
	}

	/** Signs in with the permissions: answered with an error. */
	public void authorize(Activity activity, String[] permissions, ShareListener listener) {
		listener.onError(new ShareDialogException("The sign-in service is not available"));
	}

	/** The activity-result hand-off of the sign-in: no sign-in is ever started, so nothing to do. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
