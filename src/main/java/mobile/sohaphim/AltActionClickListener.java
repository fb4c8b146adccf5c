package mobile.sohaphim;

import android.view.View;

final class AltActionClickListener implements View.OnClickListener
{
	
	final SearchActivity activity;
	
	AltActionClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
    @Override
	public final void onClick(View view) {
		SearchActivity.handleAltAction(activity);
	}

}
