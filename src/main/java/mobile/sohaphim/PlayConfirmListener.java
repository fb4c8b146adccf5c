/*
 * Runs when the user confirms playback on the tablet detail screen. It records the film in history
 * and starts VideoPlayerActivity for result code 11, passing the link's name as URLPLAY and the
 * film title. It then refreshes the coin info and reports a view statistic in the background.
 */
package mobile.sohaphim;

import android.content.DialogInterface;
import android.content.Intent;

import vcc.mobile.sohaphim.object.Episode;
import vcc.mobile.sohaphim.object.NamedLink;

final class PlayConfirmListener implements DialogInterface.OnClickListener {
	private final NamedLink link;
	final DetailXlargeActivity activity;

	PlayConfirmListener(DetailXlargeActivity activity, NamedLink link) {
		this.activity = activity;
		this.link = link;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.favoriteStore.addToHistory(activity.film);
		Intent intent = new Intent(activity, VideoPlayerActivity.class)
				.putExtra("URLPLAY", link.getName())
				.putExtra("FILM_NAME", activity.film.getTitle());
		activity.startActivityForResult(intent, 11);
		activity.loadCoinInfo();
		// Report the view statistics for the chosen episode
		String filmorder = activity.currentEpisodeIndex == 0 ? "1" : ((Episode) activity.episodes.get(activity.currentEpisodeIndex)).getOrder();
		// The email is empty when no login is stored, and passTime is always 0.
		new ViewStatisticsTaskXlarge(activity, (byte) 0).execute(new String[]{String.format(
				"http://api.movies.example/mobile_api/API/device_public_api.ashx?a=staticticsInsertOrUpdate&email=%s&filmid=%s&filmobj=%s&filmtype=1&filmorder=%s&passTime=0",
				new Object[]{activity.prefs.getString("PREF_EMAIL_LOGIN", ""), activity.film.getId(), activity.film.getHd(), filmorder})});
	}
}
