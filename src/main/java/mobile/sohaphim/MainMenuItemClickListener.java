/*
 * Routes taps on the first four rows of a menu list. Rows 3 and 2 open FavouriteActivity and
 * HistoryActivity, while rows 0 and 1 pick an activity screen by checking the id of the BoxItem at
 * the same index in list. Taps on positions above 3 do nothing.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import vcc.mobile.sohaphim.object.BoxItem;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	final SearchXlargeActivity activity;
	private final ArrayList list;

	MainMenuItemClickListener(SearchXlargeActivity activity, ArrayList list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View view, int position, long id) {
		if (position == 3) {
			Intent localIntent = new Intent(activity,
					FavouriteActivity.class);
			activity.startActivity(localIntent);
			return;
		}
		if (position == 2) {
			Intent localIntent = new Intent(activity,
					HistoryActivity.class);
			activity.startActivity(localIntent);
			return;
		}
		// Row 0 shows the buy-view page when its item id is 555, otherwise the package purchase
		// screen; list must hold a BoxItem at index 0.
		if (position == 0)
			if (((BoxItem) this.list.get(0)).getId()
					.contentEquals("555")) {
				activity.showBuyViewPage();
				return;
			} else {
				activity.showBuyPackage();
				return;
			}
		// Row 1 shows the buy-view page for id 444 and the login screen for any other id.
		if (position == 1) {
			if (((BoxItem) this.list.get(1)).getId().contentEquals(
					"444")) {
				activity.showBuyViewPage();
				return;
			}
			activity.showLogin();
		}
	}
}
