/*
 * Reveals the episode gallery on click. It makes the container layout visible and moves the
 * InfiniteGallery to DetailActivity's currentEpisode, so the current episode is selected when the
 * gallery appears.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.LinearLayout;

import vcc.mobile.sohaphim.galleryview.InfiniteGallery;

final class GalleryRevealListener implements android.view.View.OnClickListener {

	GalleryRevealListener(DetailActivity activity, LinearLayout linearlayout, InfiniteGallery infinitegallery) {
		this.activity = activity;
		this.layout = linearlayout;
		this.gallery = infinitegallery;
	}

	public final void onClick(View view) {
		layout.setVisibility(View.VISIBLE);
		gallery.setSelection(activity.currentEpisode);
	}

	private final InfiniteGallery gallery;
	private final LinearLayout layout;
	final DetailActivity activity;
}
