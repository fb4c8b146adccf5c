/*
 * Switches a three-tab tablet layout to its first tab. The first icon is marked selected and its
 * content shown, and the other two icons are deselected and their content removed from the layout.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.ImageView;

final class FirstTabClickListenerXlarge implements View.OnClickListener {
   private final ImageView[] finalTabIconViews;
   final SearchXlargeActivity activity;
   private final View[] finalTabViews;

   FirstTabClickListenerXlarge(SearchXlargeActivity activity, ImageView[] tabIconViews, View[] tabViews) {
      this.activity = activity;
      this.finalTabIconViews = tabIconViews;
      this.finalTabViews = tabViews;
   }

   @Override
   public final void onClick(View view) {
      // Both arrays need at least three entries; shorter ones throw
      // ArrayIndexOutOfBoundsException.
      this.finalTabIconViews[0].setSelected(true);
      this.finalTabIconViews[1].setSelected(false);
      this.finalTabIconViews[2].setSelected(false);
      this.finalTabViews[0].setVisibility(View.VISIBLE);
      this.finalTabViews[1].setVisibility(View.GONE);
      this.finalTabViews[2].setVisibility(View.GONE);
   }
}
