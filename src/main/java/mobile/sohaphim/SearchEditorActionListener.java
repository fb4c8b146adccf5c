/*
 * Runs a keyword search when the keyboard's search action fires on SearchActivity's input. It
 * starts a SearchTask for the URL-encoded text, page 1 with size 50. It then shows the results and
 * list panels, hides the keyword panel and closes the keyboard.
 */
package mobile.sohaphim;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;

final class SearchEditorActionListener implements TextView.OnEditorActionListener
{
	private final EditText searchInput;
	final SearchActivity activity;
	
	SearchEditorActionListener(SearchActivity activity1, EditText edittext)
	{
		activity = activity1;
		searchInput = edittext;
	}
	
	
	@Override
	public final boolean onEditorAction(TextView view, int actionId,
			KeyEvent event) {
		// Only the search action is consumed. Returning false for any other action lets the input
		// apply its default handling, such as moving focus.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			SearchTask searchTask = new SearchTask(
					activity, (byte) 0);
			// The one-argument URLEncoder.encode uses the platform default charset, and spaces
			// become "+".
			searchTask.execute(new String[] { String
					.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=search&v=mobile&keyword=%s&site=5&page=1&size=50&thumbsize=95_140",
							new Object[] { URLEncoder.encode(searchInput
									.getText().toString()) }) });
			LinearLayout llSearchTukhoa = (LinearLayout) activity
					.findViewById(R.id.llSearchTukhoa);
			LinearLayout llSearchList = (LinearLayout) activity
					.findViewById(R.id.llSearchList);
			LinearLayout llkqSearch = (LinearLayout) activity
					.findViewById(R.id.llKetquatimkiem);
			llkqSearch.setVisibility(View.VISIBLE);
			llSearchTukhoa.setVisibility(View.GONE);
			llSearchList.setVisibility(View.VISIBLE);
			SearchActivity.hideKeyboard(activity);
			return true;
		}
		return false;
	}
}
