/*
 * Selects the first of three tabs. Icon 0 is marked selected and view 0 is shown. Icons 1 and 2
 * are deselected and their views set to GONE, which also frees their layout space. Both arrays
 * need at least three entries, paired by index.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.ImageView;

final class FirstTabClickListener implements View.OnClickListener {
	private final ImageView[] tabIcons;
    private final View[] tabViews;
    final SearchActivity activity;
    
    FirstTabClickListener(SearchActivity activity0, ImageView[] imageview, View[] view)
    {
    	activity = activity0;
    	tabIcons = imageview;
    	tabViews = view;
    }
    
	@Override
	public final void onClick(View view) {
		tabIcons[0].setSelected(true);
		tabIcons[1].setSelected(false);
		tabIcons[2].setSelected(false);
		tabViews[0].setVisibility(View.VISIBLE);
		tabViews[1].setVisibility(View.GONE);
		tabViews[2].setVisibility(View.GONE);
	}
}
