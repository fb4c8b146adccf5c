/*
 * Turns each edit of the search box into a suggestion request. It switches the screen to the
 * suggestion list, and once the text has at least two characters it cancels earlier suggestion
 * tasks, starts a new SuggestionTaskXlarge for the URL-encoded text and records it in
 * suggestionTasks.
 */
package mobile.sohaphim;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import java.net.URLEncoder;
import java.util.Iterator;

final class SearchTextWatcher implements TextWatcher {
   final SearchXlargeActivity activity;

   SearchTextWatcher(SearchXlargeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      LinearLayout keywordsLayout = (LinearLayout)this.activity.findViewById(R.id.llSearchTukhoa);
      LinearLayout listLayout = (LinearLayout)this.activity.findViewById(R.id.llSearchList);
      LinearLayout resultsLayout = (LinearLayout)this.activity.findViewById(R.id.llKetquatimkiem);
      resultsLayout.setVisibility(View.GONE);
      keywordsLayout.setVisibility(View.GONE);
      listLayout.setVisibility(View.VISIBLE);
      // A single character only switches the view; typing "a" sends nothing, while "ab" sends a
      // request.
      if(text.length() > 1) {
         // cancel suggestion requests that are still running
         Iterator iterator = this.activity.suggestionTasks.iterator();

         // cancel(true) may interrupt a running task; tasks that have already finished are
         // unaffected, and none are removed from the list here.
         while(iterator.hasNext()) {
            ((SuggestionTaskXlarge)iterator.next()).cancel(true);
         }

         SuggestionTaskXlarge task = new SuggestionTaskXlarge(this.activity, (byte)0);
         String[] urls = new String[]{String.format("http://api.films.example/suggestion/sug_device.ashx?key=%s&topfilm=5&topactor=3&version=2", new Object[]{URLEncoder.encode(text.toString())})};
         task.execute(urls);
         this.activity.suggestionTasks.add(task);
      }

   }
}
