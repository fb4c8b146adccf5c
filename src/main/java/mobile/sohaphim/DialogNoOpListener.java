/*
 * A dialog click listener whose onClick is empty, for a button that needs no extra action. The
 * stored activity is never read here.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class DialogNoOpListener implements android.content.DialogInterface.OnClickListener {
    DialogNoOpListener(DetailXlargeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }

    final DetailXlargeActivity activity;
}
