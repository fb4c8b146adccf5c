/*
 * Builds rows for FilmSearchItem suggestions. Each row reuses or inflates itemsearch and sets the
 * title and English title. It tags the ImageView with a holder for the item's plain thumbnail, not
 * a cropped one, before the activity's shared loader fills it.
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
import vcc.mobile.sohaphim.object.FilmSearchItem;

public final class SearchSuggestionAdapter extends ArrayAdapter <FilmSearchItem>
{
	private ArrayList items;
	/**
	 * Static and shared by all instances; each constructor replaces it with one from its own
	 * activity.
	 */
	private static LayoutInflater inflater = null;
	SearchXlargeActivity activity;
	int layoutId;
	private ImageHolderFactory holderFactory;	

	public SearchSuggestionAdapter(SearchXlargeActivity activity, ArrayList items)
	{
		super(activity, R.layout.itemsearch, items);
		this.activity = activity;
		this.layoutId = R.layout.itemsearch;
		this.items = items;
		// set inflater
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Để load ảnh và cho cache, gồm 2 tham số: context, id image ko tồn tại
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		FilmSearchItem i = (FilmSearchItem) items.get(position);

		View vi = convertView;

		// Rows are reused as they are, so every field below must be set again on each call.
		if (vi == null)
			vi = inflater.inflate(R.layout.itemsearch, null);

		// set 3 views
		((TextView) vi.findViewById(R.id.item_tvphimViet)).setText(i.getTitle());
		((TextView) vi.findViewById(R.id.item_tvphimEng)).setText(i.getTitleEn());

		ImageView imageView = (ImageView) vi.findViewById(R.id.item_imgphim);	
		
		// The holder is keyed by the thumbnail string. loadInto receives only the view, so the tag
		// goes first.
		imageView.setTag(holderFactory.getHolder(i.getThumb()));
		SearchXlargeActivity.getImageLoader().getLoadStrategy().loadInto(imageView);			
		return vi;
	}
}
