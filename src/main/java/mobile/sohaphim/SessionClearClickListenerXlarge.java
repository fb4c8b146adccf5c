/*
 * Switches the screen to a guest session. It stores the device id as the login email and a
 * shortened copy of it as the user name, clears the avatar, and commits. It then reopens the
 * account page, which rebuilds the menus from these values.
 */
package mobile.sohaphim;

import android.view.View;

final class SessionClearClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;

   SessionClearClickListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.prefsEditor = this.activity.prefs.edit();
      this.activity.prefsEditor.putString("PREF_EMAIL_LOGIN", this.activity.deviceId);
      // That is "android_" plus the first seven characters of the Android id; substring throws if
      // deviceId is shorter than 15 characters.
      this.activity.prefsEditor.putString("PREF_USER", this.activity.deviceId.substring(0, 15));
      this.activity.prefsEditor.putString("PREF_USER_AVATAR", "");
      this.activity.prefsEditor.commit();
      this.activity.showAccountPage();
   }
}
