/*
 * Flips one view between VISIBLE and GONE on every click, whichever view fired the click.
 */
package mobile.sohaphim;

import android.view.View;

/**
 * Opens or closes the comment panel.
 */
final class ToggleViewListener implements android.view.View.OnClickListener {

	ToggleViewListener(DetailActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	public final void onClick(View v) {
		// Only the view's own flag is checked, so INVISIBLE counts as closed and the next click
		// shows it.
		if (view.getVisibility() == View.VISIBLE) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

	final DetailActivity activity;
	private final View view;
}
