/*
 * Handles accepting the sync prompt: it saves PREF_DONGBO_ACC as true, clears the locally stored
 * favourites, then returns RESULT_OK with search and refresh extras and closes the activity.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SyncConfirmClickListener implements DialogInterface.OnClickListener {

	final SearchXlargeActivity activity;

	SyncConfirmClickListener(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// A fresh editor is stored on the activity, and commit writes the flag synchronously
		// before the favourites are cleared.
		activity.prefsEditor = activity.prefs.edit();
		activity.prefsEditor.putBoolean("PREF_DONGBO_ACC", true);
		activity.prefsEditor.commit();
		activity.localDataStore.clearFavorites();
		// The result is set before finish so the calling activity receives it.
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("search", "search 1")
				.putExtra("refresh", 1));
		activity.finish();
	}
}
