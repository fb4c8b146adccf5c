/*
 * Selects the third of three tabs. Icon 2 is marked selected and view 2 is shown. Icons 0 and 1
 * are deselected and their views set to GONE. Both arrays need at least three entries, paired by
 * index.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.ImageView;

final class ThirdTabClickListener implements View.OnClickListener {
	private final ImageView[] tabIcons;
    private final View[] tabViews;
    final SearchActivity activity;
	
   ThirdTabClickListener(SearchActivity activity0, ImageView[] imageview, View[] view)
   {
	   activity = activity0;
	   tabIcons = imageview;
	   tabViews = view;
   }
   
    @Override
	public final void onClick(View view) {
    	tabIcons[2].setSelected(true);
		tabIcons[1].setSelected(false);
		tabIcons[0].setSelected(false);
		tabViews[2].setVisibility(View.VISIBLE);
		tabViews[1].setVisibility(View.GONE);
		tabViews[0].setVisibility(View.GONE);
	}
}
