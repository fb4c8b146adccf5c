/*
 * On confirm, sets PREF_DONGBO_ACC to true, clears the local favourites database, then returns
 * RESULT_OK with search and refresh extras and closes SearchActivity.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SyncConfirmListener implements DialogInterface.OnClickListener
{
	final SearchActivity activity;

	SyncConfirmListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor.putBoolean("PREF_DONGBO_ACC", true);
		activity.prefsEditor.commit();
		// Favourites are cleared only on this path; the decline listener keeps them.
		activity.favouriteDatabase.clearFavorites();
		// setResult has to come before finish for the caller to receive these extras.
		activity.setResult(Activity.RESULT_OK, (new Intent()).putExtra("search", "search 1").putExtra("refresh", 1));
		activity.finish();
	}
}
