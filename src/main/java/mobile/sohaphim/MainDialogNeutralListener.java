/*
 * Dialog click listener that holds a MainActivity reference; its onClick body is empty, so a click
 * triggers no app action.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class MainDialogNeutralListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogNeutralListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
