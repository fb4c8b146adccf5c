/*
 * Dialog button listener tied to a SearchActivity; its click handler has an empty body, so
 * pressing the button runs no code of its own.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class CancelDialogClickListener implements android.content.DialogInterface.OnClickListener
{
	final SearchActivity activity;

	CancelDialogClickListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
