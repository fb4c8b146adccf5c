package mobile.sohaphim;

import android.view.View;

final class DefaultClickListener implements View.OnClickListener
{
	
	final SearchActivity activity;
	DefaultClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
	@Override
	public final void onClick(View view) {
		SearchActivity.handleDefaultAction(activity);
	}

}
