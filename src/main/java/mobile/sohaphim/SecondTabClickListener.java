/*
 * Selects the second of three tabs. Icon 1 is marked selected and view 1 is shown. Icons 0 and 2
 * are deselected and their views set to GONE. Both arrays need at least three entries, paired by
 * index.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.ImageView;

final class SecondTabClickListener implements View.OnClickListener {
	private final ImageView[] tabIcons;
    private final View[] tabViews;
    final SearchActivity activity;
	
   SecondTabClickListener(SearchActivity activity0, ImageView[] imageview, View[] view)
   {
	   activity = activity0;
	   tabIcons = imageview;
	   tabViews = view;
   }
   
    @Override
	public final void onClick(View view) {
    	tabIcons[1].setSelected(true);
		tabIcons[0].setSelected(false);
		tabIcons[2].setSelected(false);
		tabViews[1].setVisibility(View.VISIBLE);
		tabViews[0].setVisibility(View.GONE);
		tabViews[2].setVisibility(View.GONE);
	}
}
