/*
 * Opens FlipviewDetailActivity for the BoxItem tapped in a list and copies its id, type, name,
 * thumbnail and exist value into the intent. Its behaviour matches FlipviewItemClickListener.
 */
package mobile.sohaphim;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vcc.mobile.sohaphim.object.BoxItem;

final class FlipviewItemClickListenerTwo implements android.widget.AdapterView.OnItemClickListener
{
	final SearchActivity activity;

	FlipviewItemClickListenerTwo(SearchActivity searchactivity)
	{
		super();
		activity = searchactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		BoxItem boxitem = (BoxItem)adapterview.getAdapter().getItem(i);
		Intent intent = new Intent(activity, FlipviewDetailActivity.class);
		intent.putExtra("boxID", boxitem.getId());
		intent.putExtra("boxType", boxitem.getType());
		intent.putExtra("boxName", boxitem.getName());
		intent.putExtra("boxThumb", boxitem.getThumb());
		intent.putExtra("boxExist", boxitem.getExist());
		// Uses the same request code 12 as the other flipview listeners, so their results cannot
		// be told apart by code.
		activity.startActivityForResult(intent, 12);
	}
}
