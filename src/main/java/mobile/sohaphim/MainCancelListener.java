/*
 * Dialog button listener for MainActivity whose onClick does nothing; the stored activity is never
 * read.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class MainCancelListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MainCancelListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
