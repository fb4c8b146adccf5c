/*
 * Hands each click to SearchActivity.showCoinPanel for the activity given at construction.
 */
package mobile.sohaphim;

import android.view.View;

final class CoinPanelClickListener implements View.OnClickListener
{
	
	final SearchActivity activity;
	CoinPanelClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
	@Override
	public final void onClick(View view) {
		SearchActivity.showCoinPanel(activity);
	}

}
