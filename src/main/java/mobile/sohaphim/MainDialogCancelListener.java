/*
 * Click listener for a MainActivity dialog; onClick is empty, so pressing the button runs no app
 * code.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class MainDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogCancelListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
