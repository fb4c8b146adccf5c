/*
 * Runs once after the next layout pass to size the episode grid to its content and scroll the
 * enclosing detail view to the top.
 */
package mobile.sohaphim;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

final class ScrollToBottomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   private final GridView gridEpisodes;
   final DetailActivity activity;

   ScrollToBottomLayoutListener(DetailActivity activity, GridView grid) {
      this.activity = activity;
      this.gridEpisodes = grid;
   }

   @Override
   public final void onGlobalLayout() {
      ViewTreeObserver observer = this.gridEpisodes.getViewTreeObserver();
      // Removing itself first matters because setLayoutParams below requests another layout, which
      // would otherwise call this listener again.
      observer.removeGlobalOnLayoutListener(this);
      if(this.gridEpisodes.getChildCount() > 0) {
         ((ScrollView)this.activity.findViewById(R.id.scrollDetail)).fullScroll(ScrollView.FOCUS_UP);
         // For example, a last child ending at 480 px makes the grid 480 px tall, so every row
         // shows inside the outer ScrollView.
         View lastChild = this.gridEpisodes.getChildAt(this.gridEpisodes.getChildCount() - 1);
         // stretch the grid to the bottom of its last child
         this.gridEpisodes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lastChild.getBottom()));
      } else {
         ((ScrollView)this.activity.findViewById(R.id.scrollDetail)).fullScroll(ScrollView.FOCUS_UP);
         // An empty grid is kept at a fixed 10 px.
         this.gridEpisodes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 10));
      }
   }
}
