/*
 * Starts playback of the episode at currentEpisode through DetailActivity.requestPlayDevice. It
 * passes the stored email, "true" or "false" for whether that email contains @, the film and
 * episode ids, deviceId twice and a random number.
 */
package mobile.sohaphim;

import android.view.View;

import unnamed.ApiUtils;
import vcc.mobile.sohaphim.object.Episode;

final class PlayEpisodeClickListener implements android.view.View.OnClickListener {
	PlayEpisodeClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		String email = activity.prefs.getString("PREF_EMAIL_LOGIN", "");
		DetailActivity.requestPlayDevice(activity, email, String.valueOf(email.contains("@")), activity.film.getId(),
				((Episode) activity.episodes.get(activity.currentEpisode)).getId(),
				activity.deviceId, activity.deviceId, ApiUtils.randomNumber());
	}

	final DetailActivity activity;
}
