/*
 * On confirm, sends the text SP 8888 by SMS to the number stored under PREF_SMSCenter, or to 8601
 * when none is stored.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class SmsConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final SearchActivity activity;

	SmsConfirmListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		SearchActivity searchactivity = activity;
		String s = activity.prefs.getString("PREF_SMSCenter", "8601");
		searchactivity.sendSms(s, "SP 8888");
	}
}
