/*
 * On decline, sets PREF_DONGBO_ACC to false and keeps the local favourites. It then returns the
 * same RESULT_OK result as the confirm path and closes SearchActivity.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SyncDeclineListener implements DialogInterface.OnClickListener
{
	final SearchActivity activity;

	SyncDeclineListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor.putBoolean("PREF_DONGBO_ACC", false);
		activity.prefsEditor.commit();
		// The caller gets the same search and refresh extras either way, so this intent alone does
		// not show whether the user accepted or declined.
		activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("search", "search 1").putExtra("refresh", 1));
		activity.finish();
	}
}
