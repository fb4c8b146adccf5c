/*
 * Add-to-home handler for the film detail adapter, which supplies the box, its database and the
 * activity.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

final class AddBoxToHomeClickListener implements View.OnClickListener {

	AddBoxToHomeClickListener(final FilmDetailAdapter presenter,
			final ImageView imageView) {
		this.presenter = presenter;
		this.imageView = imageView;
	}

	private final ImageView imageView;
	final FilmDetailAdapter presenter;

	@Override
	public final void onClick(final android.view.View view) {
		System.out.println("This is button Add>>>");
		// The button is hidden first; a GONE view takes no clicks, so the same box cannot be added
		// twice.
		imageView.setVisibility(android.view.View.GONE);
		// presenter.box is read at click time, not at construction, so the click adds whatever box
		// the adapter holds at that moment.
		presenter.favorites.insertBox(presenter.box);
		presenter.activity.addBoxToHome(presenter.box.getId(),
				presenter.box.getName(), presenter.box.getType(),
				presenter.box.getThumb());
	}
}
