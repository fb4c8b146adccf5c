/*
 * Lets an image ask MainActivity's flipView to redraw the page that holds it, by handing the
 * image's parent layout to refreshPage.
 */
package mobile.sohaphim;

import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Handles no click: display(ImageView) redraws the main flip page that holds the image.
 * Nothing calls it.
 */
final class FlipviewPageRefresher {
    final MainActivity activity;

    FlipviewPageRefresher(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public final void display(ImageView imageview) {
		ViewParent viewparent = imageview.getParent();
		// Acts only when the image's direct parent is the llflipviewmainparent layout; a null or
		// other parent is ignored.
		if ((viewparent instanceof LinearLayout) && ((LinearLayout) viewparent).getId() == R.id.llflipviewmainparent) {
			activity.flipView.refreshPage((LinearLayout) viewparent);
		}
    }
}
