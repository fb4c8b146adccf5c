/*
 * Shows FilmSearchItem results for SearchActivity as rows with a Vietnamese title, an English
 * title and a thumbnail. getView reuses the recycled row or inflates itemsearch. It fills both
 * text views and puts a holder for the item's thumb URL in the image's tag, built by a factory
 * with the reload_big placeholder. Then it hands the image view to SearchActivity's shared loader.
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
import vcc.mobile.sohaphim.object.FilmSearchItem;

public final class SearchItemAdapter extends ArrayAdapter {
	int itemLayout;
	SearchActivity activity;

	/**
	 * The inflater is static, so it is shared by all instances and the newest adapter's context
	 * replaces it.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList items;
	private ImageHolderFactory holderFactory;

	public SearchItemAdapter(final SearchActivity activity, final ArrayList items) {
		super(activity, R.layout.itemsearch, items);
		this.activity = activity;
		this.itemLayout = R.layout.itemsearch;
		this.items = items;
		inflater = (LayoutInflater) activity.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		FilmSearchItem filmData = (FilmSearchItem) this.items.get(position);
		View v = view;
		if(v == null) {
			// Inflating with a null parent gives a row that is not attached, and the list attaches
			// it after getView returns.
			v = inflater.inflate(R.layout.itemsearch, null);
		}

		TextView vi = (TextView) v.findViewById(R.id.item_tvphimViet);
		vi.setText(filmData.getTitle());
		TextView en = (TextView) v.findViewById(R.id.item_tvphimEng);
		en.setText(filmData.getTitleEn());
		ImageView img = (ImageView) v.findViewById(R.id.item_imgphim);
		// The thumb URL travels in the tag, because loadInto is given only the view.
		img.setTag(holderFactory.getHolder(filmData.getThumb()));

		SearchActivity.getImageLoader().getLoadStrategy().loadInto(img);
		return v;
	}
}
