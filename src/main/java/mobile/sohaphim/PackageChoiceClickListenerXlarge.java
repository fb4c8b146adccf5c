/*
 * Handles taps in the package list on the tablet search screen. Positions 0 and 1 set
 * SearchXlargeActivity.packageChoice and pass it to the static updatePackageChoice; other
 * positions are ignored.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.AdapterView;

final class PackageChoiceClickListenerXlarge implements AdapterView.OnItemClickListener {

	final SearchXlargeActivity activity;

	PackageChoiceClickListenerXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView paramAdapterView,
			View view, int position, long id) {
		if (position == 0) {
			activity.packageChoice = 0;
			// packageChoice is written before this call, so the activity field already matches the
			// value passed in.
			SearchXlargeActivity.updatePackageChoice(activity,
					activity.packageChoice);
			return;
		}
		if (position == 1) {
			activity.packageChoice = 1;
			SearchXlargeActivity.updatePackageChoice(activity,
					activity.packageChoice);
			return;
		}
	}
}
