/*
 * On confirming the dialog, sends the fixed text SP 8888 through activity.sendSms to the SMS
 * center number kept in the preferences.
 */
package mobile.sohaphim;

import android.content.DialogInterface;

final class SmsConfirmClickListener implements DialogInterface.OnClickListener {

	final SearchXlargeActivity activity;

	SmsConfirmClickListener(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		// The number falls back to 8601 when PREF_SMSCenter has not been saved.
		activity
				.sendSms(
						activity.prefs
								.getString("PREF_SMSCenter",
										"8601"),
						"SP 8888");
	}
}
