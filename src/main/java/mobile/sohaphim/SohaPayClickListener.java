/*
 * Handles the pay button of the Soha payment form. It starts an AccountSyncTask whose payment URL
 * is built from the code and phone fields, the stored group id and a duration. Unlike the
 * phone-card form, no field is checked for emptiness first, so empty values are sent as they are.
 */
package mobile.sohaphim;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

final class SohaPayClickListener implements View.OnClickListener
{
	/**
	 * Holds the form fields in the order code, phone.
	 */
	private final EditText[] texts;
	final SearchActivity	activity;

	SohaPayClickListener(SearchActivity searchactivity, EditText aedittext[])
	{
		super();
		activity = searchactivity;
		texts = aedittext;
	}

	public final void onClick(View view)
	{
		SearchActivity.hideKeyboard(activity);
		// Spinner ids start at 0, so the sent duration is one more than the selected position;
		// position 0 sends 1.
		int i = 1 + (int)activity.sohaDurationSpinner.getSelectedItemId();
		String s = activity.prefs.getString("PREF_GROUPID_GOICUOC", "");
		// packageChoice 0 sends the chosen duration; any other value sends a fixed 12.
		if (activity.packageChoice == 0)
			new AccountSyncTask(activity, (byte) 0).execute(new String[] {
				String.format("http://pay.movies.example/Handlers/Services/PaymentMobile.ashx?pay=paysoha&groupId=%s&code=%s&phone=%s&timeAccept=%s", new Object[] {
					s, Uri.encode(texts[0].getText().toString()), Uri.encode(texts[1].getText().toString()), Integer.valueOf(i)
				})
			});
		else
			new AccountSyncTask(activity, (byte) 0).execute(new String[] {
				String.format("http://pay.movies.example/Handlers/Services/PaymentMobile.ashx?pay=paysoha&groupId=%s&code=%s&phone=%s&timeAccept=%s", new Object[] {
					s, Uri.encode(texts[0].getText().toString()), Uri.encode(texts[1].getText().toString()), Integer.valueOf(12)
				})
			});
	}
}
