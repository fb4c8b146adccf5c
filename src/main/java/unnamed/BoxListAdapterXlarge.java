/*
 * Tablet version of the box list. getView binds the name and queues the thumbnail through
 * SearchXlargeActivity's shared image loader, using a holder set as the image tag. It shows the
 * divider on all but the last row and sets the add button from showAddButton and
 * favouriteDb.hasHomeBox. Each bind attaches a new AddBoxClickListenerXlarge holding that row's
 * button and box. The database helper is closed once per getView call, after its lookup.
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
 * One row per BoxItem; the add button shows only when enabled and the box is not yet in the
 * database.
 */
public final class BoxListAdapterXlarge extends ArrayAdapter {

	public BoxListAdapterXlarge(final SearchXlargeActivity activity,
			final ArrayList items, final boolean showAddButton) {
		// The list given to ArrayAdapter is the same object as items, so getCount and getView stay
		// in step.
		super(activity, R.layout.itemphim, items);
		this.activity = activity;
		layoutId = R.layout.itemphim;
		this.items = items;
		// inflater is static; each new adapter replaces the one all instances share.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.showAddButton = showAddButton;
		favouriteDb = new FilmDatabase(activity);
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	@Override
	public final View getView(final int position, final View view,
			final ViewGroup parent) {
		// A non-BoxItem element throws ClassCastException here.
		BoxItem boxItem = (BoxItem) items.get(position);
		View convertView = view;
		// A recycled row is reused as is, so every field below must be set on each call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.itemphim, null);
		final TextView tvPhim = (TextView) convertView
				.findViewById(R.id.item_tvphim);
		tvPhim.setText(boxItem.getName());
		final ImageView imgPhim = (ImageView) convertView
				.findViewById(R.id.item_imgphim);
		// Set before loadInto, so the queued view already carries this row's holder.
		imgPhim.setTag(holderFactory.getHolder(boxItem.getThumb()));
		SearchXlargeActivity.getImageLoader().getLoadStrategy()
				.loadInto(imgPhim);
		final ImageView imgAdd = (ImageView) convertView
				.findViewById(R.id.item_phimadd);
		// With 4 items, position 3 hides the line and positions 0 to 2 show it.
		ImageView line = (ImageView) convertView
				.findViewById(R.id.imgLine);
		// The last row hides its divider line; other rows set it visible again because recycled
		// rows may carry GONE.
		if (position == items.size() - 1)
			line.setVisibility(View.GONE);
		else
			line.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the button's space, so rows line up whether it shows or
		// not.
		if (!showAddButton)
			imgAdd.setVisibility(View.INVISIBLE);
		else if (favouriteDb.hasHomeBox(boxItem))
			imgAdd.setVisibility(View.INVISIBLE);
		else
			imgAdd.setVisibility(View.VISIBLE);
		// A fresh listener per bind keeps a recycled row's button tied to the box now shown.
		imgAdd.setOnClickListener(new AddBoxClickListenerXlarge(this, imgAdd, boxItem));
		// Closed after this row's lookup; the listener later inserts through this same favouriteDb
		// object.
		favouriteDb.close();
		return convertView;
	}

	SearchXlargeActivity activity;
	private static LayoutInflater inflater = null;
	private ArrayList items;
	FilmDatabase favouriteDb;
	private ImageHolderFactory holderFactory;
	/**
	 * Stored only; getView inflates itemphim directly.
	 */
	int layoutId;
	boolean showAddButton;
}
