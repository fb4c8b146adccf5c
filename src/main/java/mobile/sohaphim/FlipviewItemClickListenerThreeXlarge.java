/*
 * Opens FlipviewDetailActivity for the box tapped in an adapter view. The box's id, type, name,
 * thumbnail and exist flag are passed as extras, and the result is awaited under request code 12.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vcc.mobile.sohaphim.object.BoxItem;

final class FlipviewItemClickListenerThreeXlarge implements AdapterView.OnItemClickListener {

	final SearchXlargeActivity activity;

	FlipviewItemClickListenerThreeXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The adapter must supply BoxItem objects, or this cast throws.
		BoxItem localBoxItem = (BoxItem) paramAdapterView
				.getAdapter().getItem(paramInt);
		Intent localIntent = new Intent(activity, FlipviewDetailActivity.class);
		localIntent.putExtra("boxID", localBoxItem.getId());
		localIntent.putExtra("boxType", localBoxItem.getType());
		localIntent.putExtra("boxName", localBoxItem.getName());
		localIntent.putExtra("boxThumb", localBoxItem.getThumb());
		localIntent.putExtra("boxExist", localBoxItem.getExist());
		activity.startActivityForResult(localIntent, 12);
	}
}
