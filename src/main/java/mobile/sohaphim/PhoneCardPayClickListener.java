/*
 * Handles the pay button of a phone-card form. It checks that the card code, serial and phone
 * number are filled in. It then starts an AccountSyncTask whose request URL is built from those
 * fields, the chosen card type, a duration and the stored group id. texts holds the fields in the
 * order code, serial, phone.
 */
package mobile.sohaphim;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

final class PhoneCardPayClickListener implements View.OnClickListener
{
	private final EditText[] texts;
	final SearchActivity	activity;

	PhoneCardPayClickListener(SearchActivity searchactivity, EditText aedittext[])
	{
		super();
		activity = searchactivity;
		texts = aedittext;
	}

	public final void onClick(View view)
	{
		SearchActivity.hideKeyboard(activity);
		// The card spinner's item id is used as an index into activity.cardTypes, and that value
		// is sent as cardType.
		int i = (int)activity.dienthoaiCardSpinner.getSelectedItemId();
		// Duration spinner ids start at 0, so the first entry gives timeAccept 1 and the third
		// gives 3.
		int j = 1 + (int)activity.dtDurationSpinner.getSelectedItemId();
		// The group id is inserted as stored and is empty if it was never saved; the typed fields
		// are URL-encoded with Uri.encode.
		String s = activity.prefs.getString("PREF_GROUPID_GOICUOC", "");
		// Only the first empty field is reported, and no request is sent in that case. When all
		// three are filled, packageChoice 0 sends the spinner duration and any other choice sends
		// 12.
		if (texts[0].getText().toString().contentEquals("")) activity.showMessage("Mã thẻ không được rỗng");
		else if (texts[1].getText().toString().contentEquals("")) activity.showMessage("Số seri không được rỗng");
		else if (texts[2].getText().toString().contentEquals("")) activity.showMessage("Số điện thoại không được rỗng");
		else if (activity.packageChoice == 0) new AccountSyncTask(activity, (byte) 0).execute(new String[] {
			String.format("http://pay.movies.example/Handlers/Services/PaymentMobile.ashx?pay=payphonecard&groupId=%s&code=%s&phone=%s&timeAccept=%s&serial=%s&cardType=%s", new Object[] {
				s, Uri.encode(texts[0].getText().toString()), Uri.encode(texts[2].getText().toString()), Integer.valueOf(j), Uri.encode(texts[1].getText().toString()), Integer.valueOf(activity.cardTypes[i])
			})
		});
		else new AccountSyncTask(activity, (byte) 0).execute(new String[] {
			String.format("http://pay.movies.example/Handlers/Services/PaymentMobile.ashx?pay=payphonecard&groupId=%s&code=%s&phone=%s&timeAccept=%s&serial=%s&cardType=%s", new Object[] {
				s, Uri.encode(texts[0].getText().toString()), Uri.encode(texts[2].getText().toString()), Integer.valueOf(12), Uri.encode(texts[1].getText().toString()), Integer.valueOf(activity.cardTypes[i])
			})
		});
	}
}
