/*
 * Refresh handler for FlipMainAdapter's screen. It reaches loadHomeBoxes through the adapter's
 * activity field, read at click time.
 */
package unnamed;

import android.view.View;

/**
 * Each click asks the activity to reload the home boxes, and this listener keeps no state.
 */
final class RefreshClickListenerXlarge implements View.OnClickListener {
	final FlipMainAdapter controller;

	RefreshClickListenerXlarge(FlipMainAdapter controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(View v) {
		this.controller.activity.loadHomeBoxes();
	}
}
