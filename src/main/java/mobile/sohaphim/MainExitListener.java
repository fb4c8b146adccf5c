/*
 * Dialog click listener that finishes MainActivity for any button index passed in, closing that
 * screen.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class MainExitListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.finish();
    }
}
