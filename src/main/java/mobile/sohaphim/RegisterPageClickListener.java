/*
 * Sends any click on the view it is attached to SearchActivity.showRegisterPage.
 */
package mobile.sohaphim;

import android.view.View;

final class RegisterPageClickListener implements View.OnClickListener
{
	final SearchActivity activity;
	RegisterPageClickListener(SearchActivity activity0)
	{
		activity = activity0;
	}
	@Override
	public final void onClick(View view) {
		activity.showRegisterPage();
	}
}
