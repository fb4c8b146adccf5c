/*
 * Dialog button listener for FlipviewDetailActivity whose onClick does nothing; it keeps the
 * activity reference but never reads it.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class FlipviewDetailDismissListener implements android.content.DialogInterface.OnClickListener {
    final FlipviewDetailActivity activity;

    FlipviewDetailDismissListener(FlipviewDetailActivity flipviewdetailactivity) {
        activity = flipviewdetailactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
