/*
 * Adds the current film to the user's library. On click it shows a confirmation toast, disables
 * the button so it cannot be pressed twice, stores the film locally through savedStore and sends
 * an addlib request with FetchTextTask.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

final class FilmActionClickListener implements android.view.View.OnClickListener {

	FilmActionClickListener(DetailActivity activity, ImageButton imagebutton) {
		this.activity = activity;
		this.button = imagebutton;
	}

	public final void onClick(View view) {
		Toast.makeText(activity.getBaseContext(), "Phim đã được thêm vào thư viện để xem sau",
				Toast.LENGTH_SHORT).show();
		button.setEnabled(false);
		activity.savedStore.insertFavorite(activity.film);
		new FetchTextTask(activity, (byte) 0).execute(new String[]{String.format(
				"http://api.movieapp.example/mobile_api/API/device_public_api.ashx?a=addlib&email=%s&filmid=%s",
				new Object[]{activity.prefs.getString("PREF_EMAIL_LOGIN", ""), activity.film.getId()})});
	}

	final DetailActivity activity;
	private final ImageButton button;
}
