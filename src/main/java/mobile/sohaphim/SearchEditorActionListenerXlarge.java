/*
 * Handles the editor action of the search box on the large-screen activity. On the IME search
 * action it starts a search task with the URL-encoded keyword, switches the layout from the
 * keyword tabs to the result list and hides the keyboard.
 */
package mobile.sohaphim;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

final class SearchEditorActionListenerXlarge implements TextView.OnEditorActionListener {
   final SearchXlargeActivity activity;
   private final EditText txtSearch;

   SearchEditorActionListenerXlarge(SearchXlargeActivity activity, EditText text) {
      this.activity = activity;
      this.txtSearch = text;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      boolean handled;
      if(actionId == EditorInfo.IME_ACTION_SEARCH) {
         // Asks for page 1 with up to 50 results; the task runs off the UI thread while the layout
         // below switches at once.
         new SearchTaskXlarge(this.activity, (byte)0).execute(new String[]{String.format("http://api.films.example/mobile_api/API/device_public_api.ashx?a=search&v=mobile&keyword=%s&site=5&page=1&size=50&thumbsize=95_140", new Object[]{URLEncoder.encode(this.txtSearch.getText().toString())})});
         LinearLayout keywordsLayout = (LinearLayout)this.activity.findViewById(R.id.llSearchTukhoa);
         LinearLayout listLayout = (LinearLayout)this.activity.findViewById(R.id.llSearchList);
         LinearLayout resultsLayout = (LinearLayout)this.activity.findViewById(R.id.llKetquatimkiem);
         resultsLayout.setVisibility(View.VISIBLE);
         keywordsLayout.setVisibility(View.GONE);
         listLayout.setVisibility(View.VISIBLE);
         this.activity.hideKeyboard();
         handled = true;
      } else {
         handled = false;
      }

      // Returning false for any other action leaves it to the default editor handling.
      return handled;
   }
}
