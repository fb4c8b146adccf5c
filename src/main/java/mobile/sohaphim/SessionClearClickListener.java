/*
 * Resets the stored login email and user name to the device id, clears the avatar and redraws the
 * account page in place. Unlike the logout listeners, it keeps coins, PREF_DONGBO_ACC and
 * favourites and does not finish the activity.
 */
package mobile.sohaphim;

import android.view.View;

final class SessionClearClickListener implements View.OnClickListener {
	
	final SearchActivity activity;
	SessionClearClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}

	@Override
	public final void onClick(View view) {
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor.putString("PREF_EMAIL_LOGIN",
				activity.deviceId);
		activity.prefsEditor.putString("PREF_USER",
				activity.deviceId.substring(0, 15));
		activity.prefsEditor.putString("PREF_USER_AVATAR", "");
		activity.prefsEditor.commit();
		activity.showAccountPage();
	}
}
