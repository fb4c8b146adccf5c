/*
 * Clears the search input and returns SearchActivity to its start view by hiding the keyboard,
 * dropping focus from the input, emptying it and calling showSearchStart.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class ClearSearchClickListener  implements View.OnClickListener {
	private final LinearLayout layout;
    private final EditText searchInput;
    final SearchActivity activity;
    
	ClearSearchClickListener(SearchActivity activity0, LinearLayout layout1, EditText editttext)
	{
		activity = activity0;
		layout = layout1;
		searchInput = editttext;
	}
	@Override
	public final void onClick(View view) {
		SearchActivity.hideKeyboard(activity);
		// Making the layout focusable, in touch mode too, gives the focus released by clearFocus a
		// place to land other than the input.
		layout.setFocusable(true);
		layout.setFocusableInTouchMode(true);
		searchInput.clearFocus();
		searchInput.setText("");
		activity.showSearchStart();
	}
}
