/*
 * Opens ViewPictureActivity when an item in a DetailActivity list is tapped, passing the tapped
 * position and the current film's title as intent extras.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PictureItemClickListener implements AdapterView.OnItemClickListener {

	final DetailActivity activity;

	PictureItemClickListener(DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		Intent intent = new Intent(activity,
				ViewPictureActivity.class);
		intent.putExtra("position", position);
		// activity.film must already be set, because its title is read on every tap.
		intent.putExtra("title", this.activity.film.getTitle());
		this.activity.startActivity(intent);
	}
}
