/*
 * Saves the checkbox state under PREF_3G_CONNECT each time it changes. It replaces the activity's
 * shared editor with a fresh one first.
 */
package mobile.sohaphim;

import android.widget.CompoundButton;

final class Connect3gCheckedListenerXlarge implements CompoundButton.OnCheckedChangeListener {
   final SearchXlargeActivity activity;

   Connect3gCheckedListenerXlarge(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      this.activity.prefsEditor = this.activity.prefs.edit();
      this.activity.prefsEditor.putBoolean("PREF_3G_CONNECT", isChecked);
      // commit writes the change synchronously on the calling thread.
      this.activity.prefsEditor.commit();
   }
}
