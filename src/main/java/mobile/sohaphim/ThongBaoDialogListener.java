package mobile.sohaphim;

import android.content.DialogInterface;

final class ThongBaoDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String action;

    ThongBaoDialogListener(MainActivity mainactivity, String action) {
        activity = mainactivity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Stores the action under PREF_SHOW_DIALOG_THONGBAO; commit writes to disk before
        // returning, on the UI thread.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("PREF_SHOW_DIALOG_THONGBAO", action);
        activity.prefsEditor.commit();
    }
}
