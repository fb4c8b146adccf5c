package mobile.sohaphim;

import android.content.DialogInterface;

final class ThongBaoDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    private final String message;

    ThongBaoDialogListener(MainActivity mainactivity, String s) {
        activity = mainactivity;
        message = s;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // Stores the message under PREF_SHOW_DIALOG_THONGBAO; commit writes to disk before
        // returning, on the UI thread.
        activity.prefsEditor = activity.prefs.edit();
        activity.prefsEditor.putString("PREF_SHOW_DIALOG_THONGBAO", message);
        activity.prefsEditor.commit();
    }
}
