/*
 * Submits a coin payment for the user's group from SearchActivity. It hides the keyboard, reads
 * PREF_GROUPID_USER (empty if unset) and starts an AccountSyncTask on the payment address. The
 * request carries that group and a time value chosen by packageChoice.
 */
package mobile.sohaphim;

import android.view.View;

final class PayCoinClickListener implements View.OnClickListener 
{
	final SearchActivity activity;
	PayCoinClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
	@Override
	public final void onClick(View view) {
		SearchActivity.hideKeyboard(activity);
		String groupId = activity.prefs.getString("PREF_GROUPID_USER",
				"");
		// When packageChoice is 0, the time value is the duration spinner's selected item id plus
		// one, e.g. id 2 gives 3; any other choice sends a fixed 12.
		if (activity.packageChoice == 0) {
			AccountSyncTask thechuviecgi = new AccountSyncTask(
					activity, (byte) 0);
			String thechuilenh = "http://pay.movies.example/Handlers/Services/PaymentMobile.ashx?pay=paycoin&groupId=%s&timeAccept=%s";
			thechuviecgi
					.execute(new String[] { String
							.format(thechuilenh,
									new Object[] { groupId,
											Long.valueOf(activity.durationSpinner
													.getSelectedItemId() + 1L) }) });
		} else {
			AccountSyncTask thechuviecgi = new AccountSyncTask(
					activity, (byte) 0);
			String thechuilenh = "http://pay.movies.example/Handlers/Services/PaymentMobile.ashx?pay=paycoin&groupId=%s&timeAccept=%s";
			thechuviecgi
					.execute(new String[] { String
							.format(thechuilenh,
									new Object[] { groupId, Integer.valueOf(12) }) });
		}

	}
}
