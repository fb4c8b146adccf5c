/*
 * Handles declining the sync prompt: it records PREF_DONGBO_ACC as false and leaves local
 * favourites in place, then returns RESULT_OK with the same search and refresh extras and
 * finishes.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class SyncDeclineClickListener implements DialogInterface.OnClickListener {

	final SearchXlargeActivity activity;

	SyncDeclineClickListener(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// commit writes the flag synchronously, so it is stored before the activity closes.
		activity.prefsEditor = activity.prefs.edit();
		this.activity.prefsEditor.putBoolean("PREF_DONGBO_ACC",
				false);
		this.activity.prefsEditor.commit();
		// RESULT_OK is returned here too, so the result code and extras match the accept path;
		// only the saved flag and the favourites differ.
		this.activity
				.setResult(Activity.RESULT_OK,
						new Intent().putExtra("search",
								"search 1").putExtra("refresh",
								1));
		this.activity.finish();
	}
}
