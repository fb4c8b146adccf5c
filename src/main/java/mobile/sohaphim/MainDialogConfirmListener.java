package mobile.sohaphim;

import android.content.DialogInterface;

final class MainDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String message;

    /**
     * The message is fixed at construction, so each dialog needs its own listener.
     */
    MainDialogConfirmListener(MainActivity mainactivity, String s) {
        activity = mainactivity;
        message = s;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.startDownload(message);
    }
}
