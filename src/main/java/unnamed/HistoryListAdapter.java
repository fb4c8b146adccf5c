/*
 * Fills the list rows of HistoryActivity, where each list item is a HistoryPage holding up to ten
 * films. getView inflates or reuses an itemhistory_xlarge row and writes a page counter. It then
 * fills one slot per film with its two titles and an image loaded through HistoryActivity's shared
 * image loader, and hides the unused slots. Last it wires the back and search buttons and one
 * click listener per slot; those listeners reach back through the activity field to start other
 * screens or act on it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.HistoryActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.HistoryPage;
import vcc.mobile.sohaphim.object.FilmItem;

public final class HistoryListAdapter extends ArrayAdapter {

	public HistoryListAdapter(final HistoryActivity activity, final ArrayList items) {
		// The holder factory is built once here with reload_big, so every row of this adapter
		// draws its image holders from the same factory.
		super(activity, R.layout.itemhistory_xlarge, items);
		this.activity = activity;
		layoutId = R.layout.itemhistory_xlarge;
		this.items = items;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	/**
	 * Rebuilds one row fully on every call, so a recycled view never keeps text, visibility or
	 * listeners from the page it showed before.
	 */
	@Override
	public final View getView(final int position, final View view,
			final ViewGroup parent) {
		// Every entry of items must be a HistoryPage, or this cast throws.
		HistoryPage parentList = (HistoryPage) items.get(position);
		View convertView = view;
		if (convertView == null)
			convertView = inflater.inflate(R.layout.itemhistory_xlarge, null);
		// Index i in this array and the next three addresses the same slot, whose ids end in i+1:
		// slot 0 is lldetailview1 with tvdetailText11, tvdetailText12 and imgdetailflip1.
		FrameLayout detailViews[] = {
				(FrameLayout) convertView.findViewById(R.id.lldetailview1),
				(FrameLayout) convertView.findViewById(R.id.lldetailview2),
				(FrameLayout) convertView.findViewById(R.id.lldetailview3),
				(FrameLayout) convertView.findViewById(R.id.lldetailview4),
				(FrameLayout) convertView.findViewById(R.id.lldetailview5),
				(FrameLayout) convertView.findViewById(R.id.lldetailview6),
				(FrameLayout) convertView.findViewById(R.id.lldetailview7),
				(FrameLayout) convertView.findViewById(R.id.lldetailview8),
				(FrameLayout) convertView.findViewById(R.id.lldetailview9),
				(FrameLayout) convertView.findViewById(R.id.lldetailview10) };
		TextView tvdetailTexts1[] = {
				(TextView) convertView.findViewById(R.id.tvdetailText11),
				(TextView) convertView.findViewById(R.id.tvdetailText21),
				(TextView) convertView.findViewById(R.id.tvdetailText31),
				(TextView) convertView.findViewById(R.id.tvdetailText41),
				(TextView) convertView.findViewById(R.id.tvdetailText51),
				(TextView) convertView.findViewById(R.id.tvdetailText61),
				(TextView) convertView.findViewById(R.id.tvdetailText71),
				(TextView) convertView.findViewById(R.id.tvdetailText81),
				(TextView) convertView.findViewById(R.id.tvdetailText91),
				(TextView) convertView.findViewById(R.id.tvdetailText101) };
		TextView tvdetailTexts2[] = {
				(TextView) convertView.findViewById(R.id.tvdetailText12),
				(TextView) convertView.findViewById(R.id.tvdetailText22),
				(TextView) convertView.findViewById(R.id.tvdetailText32),
				(TextView) convertView.findViewById(R.id.tvdetailText42),
				(TextView) convertView.findViewById(R.id.tvdetailText52),
				(TextView) convertView.findViewById(R.id.tvdetailText62),
				(TextView) convertView.findViewById(R.id.tvdetailText72),
				(TextView) convertView.findViewById(R.id.tvdetailText82),
				(TextView) convertView.findViewById(R.id.tvdetailText92),
				(TextView) convertView.findViewById(R.id.tvdetailText102) };
		ImageView imgdetailflips[] = {
				(ImageView) convertView.findViewById(R.id.imgdetailflip1),
				(ImageView) convertView.findViewById(R.id.imgdetailflip2),
				(ImageView) convertView.findViewById(R.id.imgdetailflip3),
				(ImageView) convertView.findViewById(R.id.imgdetailflip4),
				(ImageView) convertView.findViewById(R.id.imgdetailflip5),
				(ImageView) convertView.findViewById(R.id.imgdetailflip6),
				(ImageView) convertView.findViewById(R.id.imgdetailflip7),
				(ImageView) convertView.findViewById(R.id.imgdetailflip8),
				(ImageView) convertView.findViewById(R.id.imgdetailflip9),
				(ImageView) convertView.findViewById(R.id.imgdetailflip10) };
		TextView tvpageh = (TextView) convertView
				.findViewById(R.id.item_tvpageh);
		// Shows the one-based page number over the total, e.g. position 0 in a list of 3 pages
		// gives "1/3".
		tvpageh.setText((new StringBuilder(String.valueOf(position + 1))).append(
				"/").append(items.size()).toString());
		// count must be at most 10, since it indexes the ten-slot arrays; with count 0 the fill
		// loop does nothing and every slot stays hidden.
		int count = parentList.getCount();
		int i;
		// hide the slots this page does not fill
		for (i = count; i < 10; i++)
			detailViews[i].setVisibility(View.INVISIBLE);

		for (i = 0; i < count; i++) {
			// Needed because a recycled row may still have this slot hidden from an earlier page
			// with fewer films.
			detailViews[i].setVisibility(View.VISIBLE);
			tvdetailTexts1[i]
					.setText(((FilmItem) parentList.getItems().get(i)).getTitle());
			tvdetailTexts2[i]
					.setText(((FilmItem) parentList.getItems().get(i)).getTitleEn());
			// One holder per film, keyed by its image URL; it is set as the view's tag before
			// loadInto, so the view already carries this film's holder when loading starts.
			ImageHolder imageHolder = holderFactory
					.getHolder(((FilmItem) parentList.getItems().get(i))
							.getImageUrl());
			imgdetailflips[i].setTag(imageHolder);
			HistoryActivity.getImageLoader().getLoadStrategy()
					.loadInto(imgdetailflips[i]);
		}

		((ImageView) convertView.findViewById(R.id.item_btnBack))
				.setOnClickListener(new HistoryBackClickListenerXlarge(this));
		ImageView imgSearch = (ImageView) convertView
				.findViewById(R.id.item_btnSearch);
		imgSearch.setOnClickListener(new ShowSearchClickListenerXlarge(this, position));
		// Listeners go on all ten slots, even hidden ones; each listener class reads its own fixed
		// index from parentList, so slot i and listener i must stay paired.
		detailViews[0].setOnClickListener(new HistoryFilm0ClickListener(this, parentList));
		detailViews[1].setOnClickListener(new HistoryFilm1ClickListener(this, parentList));
		detailViews[2].setOnClickListener(new HistoryFilm2ClickListener(this, parentList));
		detailViews[3].setOnClickListener(new HistoryFilm3ClickListener(this, parentList));
		detailViews[4].setOnClickListener(new HistoryFilm4ClickListener(this, parentList));
		detailViews[5].setOnClickListener(new HistoryFilm5ClickListener(this, parentList));
		detailViews[6].setOnClickListener(new HistoryFilm6ClickListener(this, parentList));
		detailViews[7].setOnClickListener(new HistoryFilm7ClickListener(this, parentList));
		detailViews[8].setOnClickListener(new HistoryFilm8ClickListener(this, parentList));
		detailViews[9].setOnClickListener(new HistoryFilm9ClickListener(this, parentList));
		return convertView;
	}

	HistoryActivity activity;
	/**
	 * Static, so all instances share it and each constructor call replaces it.
	 */
	private static LayoutInflater inflater = null;
	private ArrayList items;
	private ImageHolderFactory holderFactory;
	int layoutId;
}
