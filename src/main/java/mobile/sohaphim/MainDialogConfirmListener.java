package mobile.sohaphim;

import android.content.DialogInterface;

final class MainDialogConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String link;

    /**
     * The link is fixed at construction, so each dialog needs its own listener.
     */
    MainDialogConfirmListener(MainActivity mainactivity, String link) {
        activity = mainactivity;
        this.link = link;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        activity.startDownload(link);
    }
}
