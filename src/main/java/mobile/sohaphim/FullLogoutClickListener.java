/*
 * Logs the user out from SearchActivity and closes it. The stored login and user name are reset to
 * the device id, avatar, coins and PREF_DONGBO_ACC are cleared, and favourites are emptied. The
 * activity then finishes with RESULT_OK and refresh code 1 so the caller can reload.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class FullLogoutClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	FullLogoutClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
	@Override
	public final void onClick(View view) {
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor.putString("PREF_EMAIL_LOGIN",
				activity.deviceId);
		// deviceId must have at least 15 characters, or substring throws before anything is
		// committed.
		activity.prefsEditor.putString("PREF_USER",
				activity.deviceId.substring(0, 15));
		activity.prefsEditor.putString("PREF_USER_AVATAR", "");
		activity.prefsEditor.putString("PREF_COIN", "0");
		activity.prefsEditor.putBoolean("PREF_DONGBO_ACC", false);
		// commit is synchronous, so the reset values are stored before the activity finishes.
		activity.prefsEditor.commit();
		activity.favouriteDatabase.clearFavorites();
		activity.refreshNeeded = true;
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("search", "search 1")
				.putExtra("refresh", 1));
		activity.finish();
	}
}
