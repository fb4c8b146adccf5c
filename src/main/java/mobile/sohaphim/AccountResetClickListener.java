/*
 * Resets the stored account to a device-based identity when clicked. The device id becomes the
 * login and its first 15 characters the user name, avatar and coin balance are cleared, and
 * favorites are wiped. The activity then finishes with refresh code 1 so its caller reloads.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class AccountResetClickListener implements View.OnClickListener {
   final SearchXlargeActivity activity;

   AccountResetClickListener(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.prefsEditor = this.activity.prefs.edit();
      this.activity.prefsEditor.putString("PREF_EMAIL_LOGIN", this.activity.deviceId);
      // deviceId must be at least 15 characters long, otherwise substring throws before anything
      // is committed.
      this.activity.prefsEditor.putString("PREF_USER", this.activity.deviceId.substring(0, 15));
      this.activity.prefsEditor.putString("PREF_USER_AVATAR", "");
      this.activity.prefsEditor.putString("PREF_COIN", "0");
      this.activity.prefsEditor.putBoolean("PREF_DONGBO_ACC", false);
      this.activity.prefsEditor.commit();
      this.activity.localDataStore.clearFavorites();
      this.activity.resultChanged = true;
      this.activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("search", "search 1").putExtra("refresh", 1));
      this.activity.finish();
   }
}
