/*
 * Routes taps on the first three rows of a menu list. Row 2 opens favourites and row 1 opens
 * history. Row 0 opens one of two purchase screens, and any other position does nothing.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import vcc.mobile.sohaphim.object.BoxItem;

final class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final SearchActivity activity;
	/**
	 * Box list passed in by the activity; only its first entry is read, so it must not be empty
	 * when row 0 is tapped.
	 */
	private final ArrayList items;

	MenuItemClickListener(SearchActivity searchactivity, ArrayList arraylist)
	{
		super();
		activity = searchactivity;
		items = arraylist;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Row 2 opens favourites.
		if (position == 2)
		{
			Intent intent2 = new Intent(activity, FavouriteActivity.class);
			activity.startActivity(intent2);
		} else
		if (position == 1)
		{
			Intent intent1 = new Intent(activity, HistoryActivity.class);
			activity.startActivity(intent1);
		} else
		if (position == 0)
			if (((BoxItem)items.get(0)).getId().contentEquals("555"))
			{
				activity.showBuyViewPage();
			} else
			{
				activity.showBuyPackage();
			}
	}
}
