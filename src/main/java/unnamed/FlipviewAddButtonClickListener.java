/*
 * Click handler for the flip view's add button. It hides the button, stores the host adapter's box
 * through its dbHelper, and then has the activity add a home box built from that box's id, name,
 * type and thumbnail.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

final class FlipviewAddButtonClickListener implements View.OnClickListener {

	final FilmDetailAdapterXlarge host;
	private final ImageView addButton;

	FlipviewAddButtonClickListener(FilmDetailAdapterXlarge adapter,
			ImageView add_button) {
		super();
		this.host = adapter;
		this.addButton = add_button;
	}

	public final void onClick(View v) {

		System.out.println("This is button Add>>>");

		// Hide the add-to-home button
		addButton.setVisibility(View.GONE);

		// Save to Database
		host.dbHelper.insertBox(host.box);

		// Live change home box
		host.activity.addBoxToHome(host.box.getId(),
				host.box.getName(), host.box.getType(),
				host.box.getThumb());
	}

}
