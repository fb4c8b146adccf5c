/*
 * Hands each click to SearchActivity.showCodePanel for the activity given at construction.
 */
package mobile.sohaphim;

import android.view.View;

final class CodePanelClickListener implements View.OnClickListener
{
	
	final SearchActivity activity;
	
	CodePanelClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
@Override
	public final void onClick(View view) {
		SearchActivity.showCodePanel(activity);
	}

}
