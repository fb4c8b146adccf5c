/*
 * On tap, clears the search text and returns the activity to its start view. The keyword container
 * is made focusable before clearFocus so focus has somewhere to move off the text field.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class ClearSearchClickListenerXlarge implements View.OnClickListener {
   private final EditText finalTxtSearch;
   final SearchXlargeActivity activity;
   private final LinearLayout finalKeywords;

   ClearSearchClickListenerXlarge(SearchXlargeActivity activity, LinearLayout keywords, EditText txtSearch) {
      this.activity = activity;
      this.finalKeywords = keywords;
      this.finalTxtSearch = txtSearch;
   }

   @Override
   public final void onClick(View view) {
      this.activity.hideKeyboard();
      this.finalKeywords.setFocusable(true);
      this.finalKeywords.setFocusableInTouchMode(true);
      this.finalTxtSearch.clearFocus();
      this.finalTxtSearch.setText("");
      // Runs after the text is emptied, so the start view is shown with a blank query.
      this.activity.showSearchStart();
   }
}
