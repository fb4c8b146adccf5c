package unnamed;

import android.view.View;
import android.widget.ImageView;

import vcc.mobile.sohaphim.object.BoxItem;

final class AddFilmClickListener2 implements View.OnClickListener
{
    AddFilmClickListener2(MovieSearchAdapter owner, ImageView addButton, BoxItem box)
    {
        adapter = owner;
        button = addButton;
        film = box;
    }

    @Override
    public final void onClick(View view)
    {
        System.out.println("This is button Add>>>");
        // The button is hidden first so it is not tapped again. Then the film is saved locally and
        // passed to the activity.
        button.setVisibility(4);
        adapter.favorites.insertBox(film);
        adapter.activity.addFilm(film.getId(), film.getName(), film.getType(), film.getThumb());
    }

    final MovieSearchAdapter adapter;
    private final ImageView button;
    private final BoxItem film;
}
