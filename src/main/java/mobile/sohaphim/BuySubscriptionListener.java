/*
 * Dialog button handler shared by the phone and tablet detail screens. The constructor picks
 * SearchActivity or SearchXlargeActivity, and onClick starts that class for a result with the
 * extra "activity" set to "goicuoc".
 */
package mobile.sohaphim;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the search screen of the phone or the tablet on its subscription page.
 */
final class BuySubscriptionListener implements android.content.DialogInterface.OnClickListener {

	BuySubscriptionListener(DetailActivity activity) {
		this.activity = activity;
		this.searchClass = SearchActivity.class;
	}

	BuySubscriptionListener(DetailXlargeActivity activity) {
		this.activity = activity;
		this.searchClass = SearchXlargeActivity.class;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent(activity, searchClass);
		intent.putExtra("activity", "goicuoc");
		// The answer returns to this activity's onActivityResult under request code 12.
		activity.startActivityForResult(intent, 12);
	}

	final Activity activity;
	private final Class searchClass;
}
