/*
 * Sends a click to SearchActivity.showPhoneCardPanel and passes the activity, because that method
 * is static.
 */
package mobile.sohaphim;

import android.view.View;

final class PhoneCardPanelClickListener implements View.OnClickListener
{
	
	final SearchActivity activity;
	
	PhoneCardPanelClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
    @Override
	public final void onClick(View view) {
		SearchActivity.showPhoneCardPanel(activity);
	}

}
