/*
 * Dialog button listener tied to a DetailActivity; its onClick is empty, so a press runs no code
 * here.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class DetailDismissListener
	implements android.content.DialogInterface.OnClickListener
{
	final DetailActivity activity;

	DetailDismissListener(DetailActivity detailactivity)
	{
		super();
		activity = detailactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
