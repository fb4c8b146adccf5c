/*
 * Builds a pay-by-code request from two text fields, a saved group id and a month count, and hands
 * the URL to ParseLoginJsonTask with mode byte 0. The activity supplies the month spinner, the
 * preferences and packageChoice, and texts must hold at least two fields.
 */
package mobile.sohaphim;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

final class CodePaymentClickListener implements View.OnClickListener {

	final SearchXlargeActivity activity;
	private final EditText[] texts;

	CodePaymentClickListener(SearchXlargeActivity activity, EditText[] texts) {
		this.activity = activity;
		this.texts = texts;
	}

	@Override
	public final void onClick(View paramView) {
		// The keyboard is hidden before the request starts, whichever package branch runs.
		activity.hideKeyboard();
		// Spinner item ids start at zero, so selecting id 2 yields a month count of 3.
		int month = (int) activity.spinnerCodeCards
				.getSelectedItemId() + 1;
		// The group id falls back to an empty string when the preference has never been saved.
		String groupid = activity.prefs.getString("PREF_GROUPID_GOICUOC",
				"");

		// packageChoice 0 pays for the selected number of months, otherwise a full year
		if (activity.packageChoice == 0) {
			// texts[0] goes in as the code and texts[1] as the phone, each URI-encoded so spaces
			// or ampersands cannot break the query string.
			new ParseLoginJsonTask(activity, (byte) 0).execute(new String[] { String.format(
					"http://payment.movies.example/Handlers/Services/PaymentMobile.ashx?pay=paycode&groupId=%s&code=%s&phone=%s&timeAccept=%s",
					groupid, Uri.encode(texts[0]
							.getText().toString()), Uri.encode(texts[1]
							.getText().toString()), month) });
		} else {
			// Same request, except timeAccept is fixed at 12 and the spinner's month value is not
			// used.
			new ParseLoginJsonTask(activity, (byte) 0).execute(new String[] { String.format(
					"http://payment.movies.example/Handlers/Services/PaymentMobile.ashx?pay=paycode&groupId=%s&code=%s&phone=%s&timeAccept=%s",
					groupid, Uri.encode(texts[0]
							.getText().toString()), Uri.encode(texts[1]
							.getText().toString()), 12) });
		}
	}
}
