/*
 * On click, asks requestPlayDevice to play the film's first episode with the same arguments as for
 * the current episode: login email, an "@" flag, film and episode ids, deviceId twice and a random
 * value. If the film or episode list is missing, it shows a long toast instead.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.Toast;

import unnamed.ApiUtils;
import vcc.mobile.sohaphim.object.Episode;

final class PlayFirstListener implements android.view.View.OnClickListener {

    PlayFirstListener(DetailXlargeActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Only null is checked; an empty episode list still reaches get(0), which throws.
        if (activity.film != null && activity.episodes != null) {

            DetailXlargeActivity.requestPlayDevice(
                    activity,
                    activity.prefs.getString("PREF_EMAIL_LOGIN", ""),
                    (new StringBuilder(String
                            .valueOf(activity.prefs.getString("PREF_EMAIL_LOGIN", "")
                                    .contains("@")))).toString(),
                    activity.film.getId(),
                    ((Episode) activity.episodes.get(0)).getId(),
                    activity.deviceId, activity.deviceId,
                    ApiUtils.randomNumber());
        } else {
            Toast.makeText(activity.getBaseContext(), "Phim không tồn tại",
                    Toast.LENGTH_LONG).show();
        }

    }

    final DetailXlargeActivity activity;
}
