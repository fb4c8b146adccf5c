/*
 * Menu adapter for SearchXlargeActivity over a list of BoxItem. getView reuses a recycled row or
 * inflates item_usertab, writes the item's name, hides the divider only under the last row and
 * picks the leading icon from the row index alone. The superclass is given itemphim as its layout,
 * but rows come from item_usertab because getView builds its own view.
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
import mobile.sohaphim.SearchXlargeActivity;
import vcc.mobile.sohaphim.object.BoxItem;

/**
 * Menu adapter that shows a name, a divider line and a position-based icon on each row.
 */
public final class UserTabAdapterXlarge extends ArrayAdapter <BoxItem>
{
	/**
	 * This is the same list object handed to the superclass, so an item added to it reaches both
	 * getCount and this field.
	 */
	private ArrayList items;
	/**
	 * The field is static, so each new adapter replaces the inflater used by all instances.
	 */
	private static LayoutInflater inflater = null;
	SearchXlargeActivity activity;
	/**
	 * layoutId records itemphim, but nothing in getView reads it.
	 */
	int layoutId;

	public UserTabAdapterXlarge(SearchXlargeActivity activity, ArrayList items)
	{
		super(activity, R.layout.itemphim, items);
		this.activity = activity;
		this.layoutId = R.layout.itemphim;
		this.items = items;
		// set inflater
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// position indexes items directly, so it must be below items.size(), as the list view's
		// count from the superclass ensures.
		BoxItem i = (BoxItem) items.get(position);

		View vi = convertView;

		// Inflating with a null root drops the layout params declared on the row's root element,
		// so the list view applies its default params.
		if (vi == null)
			vi = inflater.inflate(R.layout.item_usertab, null);

		((TextView) vi.findViewById(R.id.item_tvphim)).setText(i.getName());

		// line image
		ImageView line_image = (ImageView) vi.findViewById(R.id.imgLine);
		// The divider is set both ways because a recycled view may still carry the last row's
		// hidden line.
		if (position == items.size() - 1)
			line_image.setVisibility(View.GONE);
		else
			line_image.setVisibility(View.VISIBLE);

		// icon in front
		ImageView icon = (ImageView) vi.findViewById(R.id.item_imgphim);
		// The icon depends only on row position, and rows from index 4 on leave the layout's or
		// recycled view's icon unchanged.
		switch (position)
		{
			case 0:
				{
					// Row 0 checks for the id "555" and row 1 for "444", and any other id gets the
					// row's alternative drawable.
					if (i.getId().contentEquals("555"))
						icon.setImageResource(R.drawable.bg_mua_scoin);
					else
						icon.setImageResource(R.drawable.bg_muagoicuoc);
				}
				break;
			case 1:
				{
					if (i.getId().contentEquals("444"))
						icon.setImageResource(R.drawable.bg_mua_scoin);
					else
						icon.setImageResource(R.drawable.bg_avatar_none);
				}
				break;
			// Rows 2 and 3 get fixed icons whatever the item's id, so only rows 0 and 1 look at
			// getId.
			case 2:
				icon.setImageResource(R.drawable.bg_cat_history1);
				break;
			case 3:
				icon.setImageResource(R.drawable.bg_cat_favorite1);
				break;
			// Example: a row at position 4 that reuses row 2's view keeps showing row 2's icon.
			default:
				break;
		}

		return vi;
	}
}
