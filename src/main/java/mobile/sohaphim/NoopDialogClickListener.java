/*
 * Dialog button listener holding a SearchXlargeActivity; its click handler has an empty body, so
 * the button triggers no extra code.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class NoopDialogClickListener implements DialogInterface.OnClickListener {
	
	final SearchXlargeActivity activity;
	
	NoopDialogClickListener(SearchXlargeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	}
}
