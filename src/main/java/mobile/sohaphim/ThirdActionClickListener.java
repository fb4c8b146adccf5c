package mobile.sohaphim;

import android.view.View;

final class ThirdActionClickListener implements View.OnClickListener
{
	
	final SearchActivity activity;
	
	ThirdActionClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	
@Override
	public final void onClick(View view) {
		SearchActivity.handleThirdAction(activity);
	}

}
