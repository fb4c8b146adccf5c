package mobile.sohaphim;

import android.view.View;

final class SimpleClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	SimpleClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	@Override
	public final void onClick(View view) {
		activity.showRegisterPage();
	}
}
