/*
 * Handles the add-to-library button. It shows a confirmation toast and disables the button so this
 * button cannot send the film twice. It then inserts the film into the activity's local favorites
 * store and sends the add-to-library request with the stored login email and the film id. The
 * local insert happens before the request is even started.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

final class AddToLibraryListener implements android.view.View.OnClickListener {

    AddToLibraryListener(DetailXlargeActivity activity,
                         ImageButton imagebutton) {
        this.activity = activity;
        this.button = imagebutton;
    }

    public final void onClick(View view) {

        Toast.makeText(
                activity.getBaseContext(),
                "Phim đã được thêm vào thư viện để xem sau",
                Toast.LENGTH_SHORT).show();
        button.setEnabled(false);
        activity.favoriteStore.insertFavorite(activity.film);
        (new FetchTextTaskXlarge(activity, (byte) 0))
                .execute(new String[]{String
                        .format("http://api.movieapp.example/mobile_api/API/device_public_api.ashx?a=addlib&email=%s&filmid=%s", new Object[]{
                                activity.prefs.getString("PREF_EMAIL_LOGIN",
                                        ""), activity.film.getId()})});
    }

    final DetailXlargeActivity activity;
    private final ImageButton button;
}
