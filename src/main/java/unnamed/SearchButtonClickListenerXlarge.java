/*
 * Starts the search screen for a result, carrying position as PutPosition and the activity marker
 * "one", then removes this listener from the tapped button. Another launch needs the listener set
 * again.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import mobile.sohaphim.SearchXlargeActivity;

final class SearchButtonClickListenerXlarge implements View.OnClickListener {
	final FlipMainAdapter controller;
	/**
	 * position is fixed at construction, so every launch from this listener sends the same
	 * PutPosition.
	 */
	private final int position;
	private final Button button;

	SearchButtonClickListenerXlarge(FlipMainAdapter controller, int index, Button button) {
		this.controller = controller;
		this.position = index;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.controller.activity, SearchXlargeActivity.class);
		intent.putExtra("PutPosition", this.position);
		// The other search listeners in this package send "two" instead, so this extra is what
		// sets this launch apart.
		intent.putExtra("activity", "one");
        // Request code 11 is what the activity's result callback sees for this search.
        this.controller.activity.startActivityForResult(intent, this.controller.activity.REQUEST_SEARCH);
        // Detaching the listener after launch keeps further taps from starting another search
        // until a listener is set again.
        this.button.setOnClickListener(null);
	}
}
