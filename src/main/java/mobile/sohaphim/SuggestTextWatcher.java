/*
 * Drives live suggestions while the user types in SearchActivity's input. Each change shows the
 * list panel and hides the keyword and result panels. Once the text is longer than one character,
 * it cancels every task in activity.suggestionTasks, starts a SuggestionTask for the encoded text
 * and records it so the next keystroke can cancel it.
 */
package mobile.sohaphim;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import java.net.URLEncoder;

final class SuggestTextWatcher implements TextWatcher
{
	final SearchActivity activity;

	SuggestTextWatcher(SearchActivity activity0)
	{
		activity = activity0;
	}
	@Override
	public final void afterTextChanged(Editable editable) {
	}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		LinearLayout llSearchTukhoa = (LinearLayout) activity
				.findViewById(R.id.llSearchTukhoa);
		LinearLayout llSearchList = (LinearLayout) activity
				.findViewById(R.id.llSearchList);
		LinearLayout llkqSearch = (LinearLayout) activity
				.findViewById(R.id.llKetquatimkiem);
		llkqSearch.setVisibility(View.GONE);
		llSearchTukhoa.setVisibility(View.GONE);
		llSearchList.setVisibility(View.VISIBLE);
		// Empty or one-character text stops here after the panels have switched, so no request is
		// sent.
		if (charsequence.length() <= 1) {
			return;
		}
		// Cancel pending suggestion requests before starting a new one
		for (SuggestionTask task : activity.suggestionTasks) {
			// cancel(true) may interrupt a running fetch; for a task that has already finished it
			// returns false and changes nothing.
			task.cancel(true);
		}
		SuggestionTask searchTask = new SuggestionTask(activity, (byte) 0);
		searchTask.execute(new String[] { String
				.format("http://api.movies.example/suggestion/sug_device.ashx?key=%s&topfilm=5&topactor=3&version=2",
						new Object[] { URLEncoder.encode(charsequence
								.toString()) }) });
		activity.suggestionTasks.add(searchTask);
	}
}
