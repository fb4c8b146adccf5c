/*
 * Submits a phone-card payment from the tablet search screen. It reads the card type and period
 * spinners, the package group id from preferences and three text fields. It stops with a message
 * dialog at the first empty field. Otherwise it starts ParseLoginJsonTask with a payphonecard
 * request.
 */
package mobile.sohaphim;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

final class PhoneCardPayClickListenerXlarge implements View.OnClickListener {

	final SearchXlargeActivity activity;
	/**
	 * Index 0 is the card code, 1 the serial and 2 the phone number. The checks below and the
	 * code, serial and phone parameters of the request rely on this order.
	 */
	private final EditText[] texts;

	PhoneCardPayClickListenerXlarge(SearchXlargeActivity activity, EditText[] texts) {
		this.activity = activity;
		this.texts = texts;
	}

	@Override
	public final void onClick(View paramView) {
		activity.hideKeyboard();
		// The selected item id indexes cardTypes, so the spinner and the array must list card
		// types in the same order.
		int type = (int) activity.spinnerPhoneCards
				.getSelectedItemId();
		// Item ids start at 0, so the first period row sends one month.
		int month = (int) activity.spinnerPhonePeriod
				.getSelectedItemId() + 1;
		String groupid = activity.prefs.getString("PREF_GROUPID_GOICUOC",
				"");

		// Only an exactly empty field is rejected; a field holding spaces passes the check.
		if (texts[0].getText().toString().contentEquals("")) {
			activity.showMessageDialog("Mã thẻ không được rỗng");
			return;
		}
		if (texts[1].getText().toString().contentEquals("")) {
			activity.showMessageDialog("Số seri không được rỗng");
			return;
		}
		if (texts[2].getText().toString().contentEquals("")) {
			activity.showMessageDialog("Số điện thoại không được rỗng");
			return;
		}
		// packageChoice 0 pays for the selected number of months, otherwise a full year
		if (activity.packageChoice == 0) {
			// Uri.encode percent-escapes the user's text, so characters such as & or spaces cannot
			// split the query parameters.
			new ParseLoginJsonTask(activity, (byte) 0).execute(new String[] { String.format(
					"http://payment.movies.example/Handlers/Services/PaymentMobile.ashx?pay=payphonecard&groupId=%s&code=%s&phone=%s&timeAccept=%s&serial=%s&cardType=%s",
					groupid, Uri.encode(texts[0]
							.getText().toString()), Uri.encode(texts[2]
							.getText().toString()), month, Uri.encode(texts[1]
							.getText().toString()),
					activity.cardTypes[type]) });
		} else {
			new ParseLoginJsonTask(activity, (byte) 0).execute(new String[] { String.format(
					"http://payment.movies.example/Handlers/Services/PaymentMobile.ashx?pay=payphonecard&groupId=%s&code=%s&phone=%s&timeAccept=%s&serial=%s&cardType=%s",
					groupid, Uri.encode(texts[0]
							.getText().toString()), Uri.encode(texts[2]
							.getText().toString()), 12, Uri.encode(texts[1]
							.getText().toString()),
					activity.cardTypes[type]) });
		}
	}
}
