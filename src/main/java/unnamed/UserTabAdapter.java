/*
 * Shows BoxItem entries as user-tab rows for SearchActivity, each with a name, a divider line and
 * an icon chosen by position. The rows are inflated from item_usertab when no recycled view is
 * given. The last row hides its divider. Positions 0 to 2 get fixed drawables, and at position 0
 * the choice depends on the item's id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.R;
import mobile.sohaphim.SearchActivity;
import vcc.mobile.sohaphim.object.BoxItem;

public final class UserTabAdapter extends ArrayAdapter {
	int itemLayout;
	SearchActivity activity;

	private static LayoutInflater inflater = null;
	private ArrayList items;

	public UserTabAdapter(final SearchActivity activity, final ArrayList items2) {
		super(activity, R.layout.itemphim, items2);
		this.activity = activity;
		this.itemLayout = R.layout.itemphim;
		this.items = items2;
		inflater = (LayoutInflater) activity.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		BoxItem filmData = (BoxItem) this.items.get(position);
		View v = view;
		if(v == null) {
			v = inflater.inflate(R.layout.item_usertab, null);
		}

		TextView vi = (TextView) v.findViewById(R.id.item_tvphim);
		vi.setText(filmData.getName());
		ImageView lineTop = (ImageView) v.findViewById(R.id.imgLine);
		// Both branches set visibility, because a recycled row may come from the last position
		// with its line hidden; with three items, only position 2 hides it.
		if(position == this.items.size() - 1) {
			lineTop.setVisibility(View.GONE);
		} else {
			lineTop.setVisibility(View.VISIBLE);
		}

		ImageView img = (ImageView) v.findViewById(R.id.item_imgphim);
		// Rows at position 3 or later get no image here, so they keep the layout's image or the
		// one left by a recycled row.
		switch(position) {
			case 0:
				// The icon at position 0 depends on whether the id is exactly "555".
				if(filmData.getId().contentEquals("555")) {
					img.setImageResource(R.drawable.bg_mualuotxem);
				} else {
					img.setImageResource(R.drawable.bg_muagoicuoc);
				}
				break;
			case 1:
				img.setImageResource(R.drawable.bg_cat_history1);
				break;
			case 2:
				img.setImageResource(R.drawable.bg_cat_favorite1);
				break;
		}

		return v;
	}
}
