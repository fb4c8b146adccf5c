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
			View paramView, int paramInt, long paramLong) {
		if (paramInt == 0) {
			activity.packageChoice = 0;
			SearchXlargeActivity.updatePackageChoice(activity,
					activity.packageChoice);
			return;
		}
		if (paramInt == 1) {
			activity.packageChoice = 1;
			SearchXlargeActivity.updatePackageChoice(activity,
					activity.packageChoice);
			return;
		}
	}
}
