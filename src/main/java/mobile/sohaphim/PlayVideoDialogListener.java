/*
 * Handles the dialog button that plays a chosen link from DetailActivity. It records the film in
 * history, starts VideoPlayerActivity with the link's name as the play URL and the film title,
 * refreshes coins, and then reports a view statistic through a ViewStatisticsTask. The which
 * argument is ignored, so any button starts playback.
 */
package mobile.sohaphim;

import android.content.DialogInterface;
import android.content.Intent;

import vcc.mobile.sohaphim.object.Episode;
import vcc.mobile.sohaphim.object.NamedLink;

final class PlayVideoDialogListener implements DialogInterface.OnClickListener {
	private final NamedLink link;
	final DetailActivity activity;
	
	PlayVideoDialogListener(DetailActivity activity, NamedLink link)
	{
		this.activity = activity;
		this.link = link;
	}

		@Override
		public final void onClick(DialogInterface dialog,
				int which) {
			activity.savedStore.addToHistory(activity.film);
		      Intent intent = new Intent(activity, VideoPlayerActivity.class)
		        .putExtra("URLPLAY", link.getName())
		        .putExtra("FILM_NAME", activity.film.getTitle());
		      // The player's result comes back to DetailActivity tagged with request code 11.
		      activity.startActivityForResult(intent, 11);
		      activity.loadCoins();
		      // Report the view statistics for the chosen episode
		      String filmorder = activity.currentEpisode == 0 ? "1" : ((Episode) activity.episodes.get(activity.currentEpisode)).getOrder();
		      // Sends the stored login email (empty if unset), the film id, its getHd value and
		      // that order, with passTime fixed at 0.
		      new ViewStatisticsTask(activity, (byte) 0).execute(new String[] { String
		              .format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=staticticsInsertOrUpdate&email=%s&filmid=%s&filmobj=%s&filmtype=1&filmorder=%s&passTime=0",
		              		  new Object[]{activity.prefs.getString("PREF_EMAIL_LOGIN", ""),
		          		              activity.film.getId(),
		          		              activity.film.getHd(),
		          		              filmorder
		          		              })});
		} 
}
