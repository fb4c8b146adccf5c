/*
 * Records which of the two payment packages was tapped in SearchActivity, 0 or 1, and reloads the
 * package page for that choice. Taps at any other position change nothing.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;

final class PackageChoiceClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;

	PackageChoiceClickListener(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if (position == 0)
		{
			activity.packageChoice = 0;
			activity.loadPackagePage(activity.packageChoice);
		} else
		if (position == 1)
		{
			activity.packageChoice = 1;
			activity.loadPackagePage(activity.packageChoice);
		}
	}
}
