/*
 * Asks MainActivity's flipView to refresh the page that holds an ImageView. The refresh happens
 * only when the view sits directly inside the page's root LinearLayout (llflipviewmainparent); a
 * view nested deeper is ignored.
 */
package mobile.sohaphim;

import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class MainFlipPageRefresher {
    final MainActivity activity;
    MainFlipPageRefresher(MainActivity mainactivity) {
        activity = mainactivity;
    }

	public final void display(ImageView imageview) {
		ViewParent viewparent = imageview.getParent();
		// Only a LinearLayout parent with id llflipviewmainparent is passed on; instanceof also
		// rules out a null parent.
		if ((viewparent instanceof LinearLayout) && ((LinearLayout) viewparent).getId() == R.id.llflipviewmainparent) {
			activity.flipView.refreshPage((LinearLayout) viewparent);
		}
	}
}
