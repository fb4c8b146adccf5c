/*
 * Dialog button listener tied to a SearchActivity; onClick is empty, so pressing the button runs
 * nothing here.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener
{
	final SearchActivity activity;

	DismissDialogListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
