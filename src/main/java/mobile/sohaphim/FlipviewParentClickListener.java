package mobile.sohaphim;

import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class FlipviewParentClickListener {
    final MainActivity activity;

    FlipviewParentClickListener(MainActivity mainactivity) {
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
