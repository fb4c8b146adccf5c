/*
 * Makes the same requestPlayDevice call as the episode button, but always for the first episode,
 * and only when both film and episodes are set. Otherwise it shows a toast.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.Toast;

import unnamed.ApiUtils;
import vcc.mobile.sohaphim.object.Episode;

final class PlayFilmClickListener implements android.view.View.OnClickListener {

	PlayFilmClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		// A non-null but empty episodes list still reaches get(0), which throws
		// IndexOutOfBoundsException.
		if (activity.film != null && activity.episodes != null) {
			String email = activity.prefs.getString("PREF_EMAIL_LOGIN", "");
			DetailActivity.requestPlayDevice(activity, email, String.valueOf(email.contains("@")), activity.film.getId(),
					((Episode) activity.episodes.get(0)).getId(),
					activity.deviceId, activity.deviceId, ApiUtils.randomNumber());
		} else {
			Toast.makeText(activity.getBaseContext(), "Phim không tồn tại", Toast.LENGTH_LONG).show();
		}
	}

	final DetailActivity activity;
}
