/*
 * Toggles a LinearLayout between GONE and VISIBLE and keeps an ImageView's selected state in step
 * with it.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Opens or closes the share panel; the button shows as selected while the panel is open.
 */
final class PanelToggleListener implements android.view.View.OnClickListener {

	PanelToggleListener(DetailXlargeActivity activity, LinearLayout panel, ImageView button) {
		this.activity = activity;
		this.panel = panel;
		this.button = button;
	}

	public final void onClick(View view) {
		// isShown is false when any ancestor is hidden, so a panel inside a hidden parent counts
		// as closed and the click makes it VISIBLE.
		if (panel.isShown()) {
			button.setSelected(false);
			panel.setVisibility(View.GONE);
		} else {
			button.setSelected(true);
			panel.setVisibility(View.VISIBLE);
		}
	}

	final DetailXlargeActivity activity;
	private final LinearLayout panel;
	private final ImageView button;
}
