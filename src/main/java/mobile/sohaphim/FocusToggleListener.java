/*
 * Toggles a button's visibility on every focus change of the watched view, whether focus is gained
 * or lost, and then calls updateSearchFocus.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.Button;

final class FocusToggleListener implements View.OnFocusChangeListener {
	
	final SearchActivity activity;
	private final Button button;
	
	FocusToggleListener(SearchActivity activity0, Button button0)
	{
		activity = activity0;
		button = button0;
	}
	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		// isShown also checks ancestors, so a button under a hidden parent is set VISIBLE rather
		// than GONE.
		if (!button.isShown())
			button.setVisibility(View.VISIBLE);
		else
			button.setVisibility(View.GONE);
		SearchActivity.updateSearchFocus(activity);
	}

}
