package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Handles the back button on a flip page.
 */
final class FlipBackClickListener implements View.OnClickListener {
	final FilmDetailAdapterXlarge adapter;

	FlipBackClickListener(final FilmDetailAdapterXlarge adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The "flipviewback" extra is returned to the caller before the activity finishes.
		this.adapter.activity
			.setResult(Activity.RESULT_OK, (new Intent()).putExtra("flipviewback", "flipview back"));
		this.adapter.activity.finish();
	}
}
