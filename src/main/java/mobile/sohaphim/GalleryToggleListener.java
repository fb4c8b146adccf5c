/*
 * On click, reveals the episode gallery layout and moves the gallery selection to the activity's
 * currentEpisodeIndex. The gallery therefore opens at the chosen episode.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.LinearLayout;

import vcc.mobile.sohaphim.galleryview.InfiniteGallery;

final class GalleryToggleListener implements android.view.View.OnClickListener {

    GalleryToggleListener(DetailXlargeActivity activity,
                          LinearLayout linearlayout, InfiniteGallery infinitegallery) {
        this.activity = activity;
        this.layout = linearlayout;
        this.gallery = infinitegallery;
    }

    public final void onClick(View view) {
        layout.setVisibility(View.VISIBLE);
        // The index is read at click time, so the gallery follows any episode change made since
        // this listener was created.
        gallery.setSelection(activity.currentEpisodeIndex);
    }

    private final InfiniteGallery gallery;
    private final LinearLayout layout;
    final DetailXlargeActivity activity;
}
