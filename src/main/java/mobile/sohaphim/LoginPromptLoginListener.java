/*
 * Handles a dialog button on the tablet detail screen by starting SearchXlargeActivity for a
 * result, with extras activity "one" and dangnhap true.
 */
package mobile.sohaphim;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the search screen on its login page.
 */
final class LoginPromptLoginListener implements android.content.DialogInterface.OnClickListener {

	LoginPromptLoginListener(DetailXlargeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent(activity, SearchXlargeActivity.class);
		intent.putExtra("activity", "one");
		intent.putExtra("dangnhap", true);
		// Request code 12 is the code the result comes back to DetailXlargeActivity under.
		activity.startActivityForResult(intent, 12);
	}

	final DetailXlargeActivity activity;
}
