/*
 * On click, asks requestPlayDevice to play the currently selected episode. It passes the stored
 * login email and the text "true" or "false" for whether that email contains "@". It also passes
 * the film id, the selected episode's id, deviceId twice and a value from ApiUtils.randomNumber.
 */
package mobile.sohaphim;

import android.view.View;

import unnamed.ApiUtils;
import vcc.mobile.sohaphim.object.Episode;

final class PlayCurrentListener implements android.view.View.OnClickListener {
    PlayCurrentListener(DetailXlargeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Nothing here checks film, episodes or the index, so they must be set and in range before
        // a click. With no stored email the default empty string gives the flag "false".
        DetailXlargeActivity.requestPlayDevice(
                activity,
                activity.prefs.getString("PREF_EMAIL_LOGIN", ""),
                (new StringBuilder(String
                        .valueOf(activity.prefs.getString("PREF_EMAIL_LOGIN", "")
                                .contains("@")))).toString(),
                activity.film.getId(),
                ((Episode) activity.episodes
                        .get(activity.currentEpisodeIndex)).getId(),
                activity.deviceId, activity.deviceId, ApiUtils.randomNumber());
    }

    final DetailXlargeActivity activity;
}
