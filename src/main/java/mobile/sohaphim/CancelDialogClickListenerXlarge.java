/*
 * Dialog click listener for SearchXlargeActivity. Its onClick takes no action of its own.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class CancelDialogClickListenerXlarge implements DialogInterface.OnClickListener {

	final SearchXlargeActivity activity;

	CancelDialogClickListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
