package unnamed;

import android.view.View;
import android.widget.ImageView;

import vcc.mobile.sohaphim.object.BoxItem;

final class AddFavouriteClickListener implements View.OnClickListener {

	AddFavouriteClickListener(FavouriteListAdapter owner, ImageView button, BoxItem boxItem) {
		super();
		this.owner = owner;
		this.button = button;
		film = boxItem;
	}

	@Override
	public final void onClick(View v) {
		System.out.println("This is button Add>>>");
		// Hiding first gives immediate feedback and matches getView, which keeps the button
		// invisible once hasHomeBox finds the box.
		button.setVisibility(View.INVISIBLE);
		owner.favouriteDb.insertBox(film);
		owner.activity.addBoxToHome(film.getId(), film.getName(), film.getType(),
				film.getThumb());

	}

	final FavouriteListAdapter owner;
	private final ImageView button;
	private final BoxItem film;

}
