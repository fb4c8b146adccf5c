/*
 * Stores the checkbox state under PREF_3G_CONNECT as soon as it changes. commit writes
 * synchronously, so the value is saved by the time the callback returns.
 */
package mobile.sohaphim;

import android.widget.CompoundButton;

final class Connect3gCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final SearchActivity activity;
	
	Connect3gCheckedListener(SearchActivity activity1)
	{
		activity = activity1;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor.putBoolean("PREF_3G_CONNECT", checked);
		activity.prefsEditor.commit();
	}
}
