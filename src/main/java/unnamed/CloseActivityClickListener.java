/*
 * Closes the picture viewer: a click finishes the activity held by the given ViewPictureAdapter.
 */
package unnamed;

import android.view.View;

final class CloseActivityClickListener implements View.OnClickListener {
	final ViewPictureAdapter adapter;

	CloseActivityClickListener(final ViewPictureAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.activity.finish();
	}
}
