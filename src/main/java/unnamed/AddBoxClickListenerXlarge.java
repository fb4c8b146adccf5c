/*
 * Tablet add-button handler: a tap stores the row's box in the adapter's FilmDatabase and asks
 * SearchXlargeActivity to add it to the home screen.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import vcc.mobile.sohaphim.object.BoxItem;

final class AddBoxClickListenerXlarge implements View.OnClickListener {

	AddBoxClickListenerXlarge(BoxListAdapterXlarge owner, ImageView button, BoxItem boxItem) {
		super();
		this.owner = owner;
		this.button = button;
		// Fixed per listener; getView makes a new one for each bind, so a recycled row never adds
		// a stale box.
		box = boxItem;
	}

	@Override
	public final void onClick(View v) {
		System.out.println("This is button Add>>>");
		// Hiding first gives immediate feedback and matches getView, which keeps the button
		// invisible once hasHomeBox finds the box.
		button.setVisibility(View.INVISIBLE);
		owner.favouriteDb.insertBox(box);
		owner.activity.addBoxToHome(box.getId(), box.getName(), box.getType(),
				box.getThumb());

	}

	final BoxListAdapterXlarge owner;
	private final ImageView button;
	private final BoxItem box;

}
