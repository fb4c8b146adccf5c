/*
 * Phone counterpart of BuyFilmClickListener, driven by a dialog button. It builds the same
 * buy_film request from the URI-encoded signed-in email and film id plus ApiUtils.randomNumber(),
 * and runs it on RegisterFilmTask for DetailActivity.
 */
package mobile.sohaphim;

import android.content.DialogInterface;
import android.net.Uri;

import unnamed.ApiUtils;

/**
 * Buys the film with the account's Scoin; RegisterFilmTask shows the server's answer.
 */
final class CoinPurchaseListener implements android.content.DialogInterface.OnClickListener {

	CoinPurchaseListener(DetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		new RegisterFilmTask(activity, (byte) 0).execute(new String[]{String.format(
				"http://api.movies.example/mobile_api/API/device_public_api.ashx?a=buy_film&email=%s&filmid=%s&ramdom=%s",
				new Object[]{Uri.encode(activity.prefs.getString("PREF_EMAIL_LOGIN", "")), Uri.encode(activity.film.getId()),
						ApiUtils.randomNumber()})});
	}

	final DetailActivity activity;
}
