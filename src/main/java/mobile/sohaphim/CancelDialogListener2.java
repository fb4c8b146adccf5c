package mobile.sohaphim;

import android.content.DialogInterface;

final class CancelDialogListener2 implements android.content.DialogInterface.OnClickListener
{
	final SearchActivity activity;

	CancelDialogListener2(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
