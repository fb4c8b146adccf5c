/*
 * Binds each page of favourite films to a fixed grid of nine slots, each made of a frame,
 * thumbnail, title and delete button, and attaches the click handlers for opening, deleting,
 * editing and searching. The adapter holds the host activity and an edit-mode flag; slot listeners
 * read the flag when clicked and call back into the activity, whose loadFavourites and
 * removeFavourite calls drive any change. Two static helpers are shared with the listeners:
 * openDetail builds the detail-screen intent and resetItemLayout takes a row out of edit mode.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mobile.sohaphim.DetailActivity;
import mobile.sohaphim.FavouriteActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmPage;

/**
 * Each item in the backing list is a FilmPage, so one list row shows a whole page of up to nine
 * films.
 */
public final class FavouriteAdapter extends ArrayAdapter {
	/**
	 * Builds the row for page i: finds the nine slot views, fills the first page.getCount() slots,
	 * hides the rest, and installs fresh listeners on every call, so a recycled row never keeps
	 * handlers bound to the page it showed before.
	 */
	public final View getView(int i, View viewL, final ViewGroup parent) {
		final FilmPage page = (FilmPage) items.get(i);
		View v = viewL;
		// Inflated without a parent, so the inflater applies none of the root's layout attributes;
		// a recycled view skips inflation and is refilled below.
		if (v == null)
			v = inflater.inflate(
					mobile.sohaphim.R.layout.itemfavourite, null);
		// Entry k of each of these five arrays belongs to slot k+1 of the layout, and the
		// listeners rely on that pairing; the arrays are rebuilt on every call, not cached on the
		// view.
		final LinearLayout[] layout = new LinearLayout[9];
		final FrameLayout[] flItem = new FrameLayout[9];
		final ImageView[] ivItem = new ImageView[9];
		TextView[] tvItem = new TextView[9];
		final Button[] btnItem = new Button[9];

		layout[0] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame1);
		layout[1] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame2);
		layout[2] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame3);
		layout[3] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame4);
		layout[4] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame5);
		layout[5] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame6);
		layout[6] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame7);
		layout[7] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame8);
		layout[8] = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemFrame9);

		flItem[0] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview1);
		flItem[1] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview2);
		flItem[2] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview3);
		flItem[3] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview4);
		flItem[4] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview5);
		flItem[5] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview6);
		flItem[6] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview7);
		flItem[7] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview8);
		flItem[8] = (FrameLayout) v
				.findViewById(mobile.sohaphim.R.id.llitemview9);

		ivItem[0] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum1);
		ivItem[1] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum2);
		ivItem[2] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum3);
		ivItem[3] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum4);
		ivItem[4] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum5);
		ivItem[5] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum6);
		ivItem[6] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum7);
		ivItem[7] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum8);
		ivItem[8] = (ImageView) v
				.findViewById(mobile.sohaphim.R.id.imgitemThum9);

		tvItem[0] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView1);
		tvItem[1] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView2);
		tvItem[2] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView3);
		tvItem[3] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView4);
		tvItem[4] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView5);
		tvItem[5] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView6);
		tvItem[6] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView7);
		tvItem[7] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView8);
		tvItem[8] = (TextView) v
				.findViewById(mobile.sohaphim.R.id.tvitemView9);

		btnItem[0] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete1);
		btnItem[1] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete2);
		btnItem[2] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete3);
		btnItem[3] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete4);
		btnItem[4] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete5);
		btnItem[5] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete6);
		btnItem[6] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete7);
		btnItem[7] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete8);
		btnItem[8] = (Button) v
				.findViewById(mobile.sohaphim.R.id.btnitemDelete9);
		// Films on this page; it must not exceed nine, the number of slots the arrays hold.
		int size = page.getCount();
		System.out.println("sizepage>>>" + size);
		// One params object is shared by all nine slot layouts and by the long-click and
		// first-slot delete listeners, so a later margin change reaches every slot of this row.
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		// Number of pages, used as the counter total and passed to the first-slot delete listener
		// to detect the last favourite.
		final int iSize = items.size();
		TextView tvPage = (TextView) v
				.findViewById(mobile.sohaphim.R.id.item_tvPage);
		// One-based page counter: the third of five pages reads 3/5.
		tvPage.setText((i + 1) + "/" + items.size());
		// Each filled slot is made visible and titled, and its image view gets an ImageHolder for
		// the film's cropped thumbnail as its tag before the shared image loader's strategy loads
		// into that view.
		for (int k = 0; k < size; ++k) {
			// display info
			flItem[k].setVisibility(View.VISIBLE);
			tvItem[k].setText(((Film) page.getItems().get(k)).getTitle());
			ImageHolder ihImg = holderFactory.getHolder(((Film) page
					.getItems().get(k)).getCropThumb());
			ivItem[k].setTag(ihImg);
			FavouriteActivity.getImageLoader().getLoadStrategy()
					.loadInto(ivItem[k]);

			// mode button delete
			if (editMode) {

				// Edit mode gives every slot a 5-pixel margin and shows all nine delete buttons,
				// empty slots included; otherwise resetItemLayout clears the margins and hides the
				// buttons.
				params.setMargins(5, 5, 5, 5);
				layout[0].setLayoutParams(params);
				layout[1].setLayoutParams(params);
				layout[2].setLayoutParams(params);
				layout[3].setLayoutParams(params);
				layout[4].setLayoutParams(params);
				layout[5].setLayoutParams(params);
				layout[6].setLayoutParams(params);
				layout[7].setLayoutParams(params);
				layout[8].setLayoutParams(params);

				btnItem[0].setVisibility(View.VISIBLE);
				btnItem[1].setVisibility(View.VISIBLE);
				btnItem[2].setVisibility(View.VISIBLE);
				btnItem[3].setVisibility(View.VISIBLE);
				btnItem[4].setVisibility(View.VISIBLE);
				btnItem[5].setVisibility(View.VISIBLE);
				btnItem[6].setVisibility(View.VISIBLE);
				btnItem[7].setVisibility(View.VISIBLE);
				btnItem[8].setVisibility(View.VISIBLE);
			} else {
				// reset mode
				resetItemLayout(params, layout, btnItem);
			}
			// long click to change mode
			layout[k].setOnLongClickListener(new ItemLongClickListener(this,
					params, layout, btnItem, i));
		}
		// Slots past the film count become INVISIBLE rather than GONE, so they keep their space
		// and the grid does not reflow; with nine films this loop does nothing.
		for (int j = size; j < 9; j++) {
			flItem[j].setVisibility(View.INVISIBLE);
		}

		LinearLayout lln = (LinearLayout) v
				.findViewById(mobile.sohaphim.R.id.llFavouriteMain);
		// A click on the row background leaves edit mode for this page.
		lln.setOnClickListener(new ExitEditModeListener(this, i));
		// Each of the nine slot listeners has its film index fixed by its class, so slot k+1
		// always maps to index k of the page.
		layout[0].setOnClickListener(new FilmSlot1ClickListener(this, i, page));
		layout[1].setOnClickListener(new FilmSlot2ClickListener(this, i, page));
		layout[2].setOnClickListener(new FilmSlot3ClickListener(this, i, page));
		layout[3].setOnClickListener(new FilmSlot4ClickListener(this, i, page));
		layout[4].setOnClickListener(new FilmSlot5ClickListener(this, i, page));
		layout[5].setOnClickListener(new FilmSlot6ClickListener(this, i, page));
		layout[6].setOnClickListener(new FilmSlot7ClickListener(this, i, page));
		layout[7].setOnClickListener(new FilmSlot8ClickListener(this, i, page));
		layout[8].setOnClickListener(new FilmSlot9ClickListener(this, i, page));
		// Only the first-slot delete listener gets the counts, params and view arrays, as it alone
		// resets the layout before removing the last remaining favourite.
		btnItem[0].setOnClickListener(new DeleteFirstFilmListener(this, iSize,
				size, params, layout, btnItem, page, i));
		btnItem[1].setOnClickListener(new DeleteFilmSlot2ClickListener(this, page, i));
		btnItem[2].setOnClickListener(new DeleteFilmSlot3ClickListener(this, page, i));
		btnItem[3].setOnClickListener(new DeleteFilmSlot4ClickListener(this, page, i));
		btnItem[4].setOnClickListener(new DeleteFilmSlot5ClickListener(this, page, i));
		btnItem[5].setOnClickListener(new DeleteFilmSlot6ClickListener(this, page, i));
		btnItem[6].setOnClickListener(new DeleteFilmSlot7ClickListener(this, page, i));
		btnItem[7].setOnClickListener(new DeleteFilmSlot8ClickListener(this, page, i));
		btnItem[8].setOnClickListener(new DeleteFilmSlot9ClickListener(this, page, i));
		// button back
		ImageView iv_btnBack = (ImageView) v
				.findViewById(R.id.item_btnBack);
		iv_btnBack.setOnClickListener(new FavouriteBackClickListener(this));
		// button Search
		ImageView iv_btnSearch = (ImageView) v
				.findViewById(R.id.item_btnSearch);
		iv_btnSearch.setOnClickListener(new ShowSearchListener(this, i));
		return v;
	}

	public FavouriteAdapter(FavouriteActivity favouriteActivity, ArrayList data,
			boolean mode) {
		// The superclass gets the same layout and list, so its count and item lookups see the same
		// pages that getView reads through items.
		super(favouriteActivity, R.layout.itemfavourite, data);
		layoutResID = R.layout.itemfavourite;
		activity = favouriteActivity;
		items = data;
		// inflater is static, so each new adapter replaces it for every instance.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Image holders from this factory are created with the reload_big drawable resource.
		holderFactory = ImageHolderFactory.create(
				favouriteActivity, R.drawable.reload_big);
		// Edit mode is fixed here for this adapter; the listeners request a change by calling
		// loadFavourites with true or false.
		editMode = mode;

	}

	private static LayoutInflater inflater = null;

	/**
	 * Host activity; the listeners reach it through this field for loadFavourites, removeFavourite
	 * and starting other screens.
	 */
	FavouriteActivity activity;
	private ImageHolderFactory holderFactory;
	private ArrayList items;
	/**
	 * Read by the slot listeners at click time: true makes a slot click leave edit mode, false
	 * makes it open the detail screen.
	 */
	boolean editMode = false;
	int layoutResID;

	// opens the detail screen for the film at the given slot of a page
	static void openDetail(FavouriteAdapter adapter, FilmPage page, int index) {
		// Copies the film's fields into extras for the detail screen, with an empty boxName; index
		// is the slot's position within the page.
		Intent intent = new Intent(adapter.activity, DetailActivity.class);
		intent.putExtra("boxName", "");
		intent.putExtra("filmId", ((Film) page.getItems().get(index)).getId());
		intent.putExtra("filmHD", ((Film) page.getItems().get(index)).getHd());
		intent.putExtra("filmTitle", ((Film) page.getItems().get(index))
				.getTitle());
		intent.putExtra("filmTitleEn", ((Film) page.getItems().get(index))
				.getTitleEn());
		intent.putExtra("filmActor", ((Film) page.getItems().get(index))
				.getActor());
		intent.putExtra("filmDirector", ((Film) page.getItems().get(index))
				.getDirector());
		intent.putExtra("filmImdb", ((Film) page.getItems().get(index))
				.getImdb());
		intent.putExtra("filmDesc", ((Film) page.getItems().get(index))
				.getDesc());
		intent.putExtra("filmSapo", ((Film) page.getItems().get(index))
				.getSapo());
		intent.putExtra("filmCropThumb", ((Film) page.getItems().get(index))
				.getCropThumb());
		intent.putExtra("filmThumb", ((Film) page.getItems().get(index))
				.getThumb());
		intent.putExtra("filmYear", ((Film) page.getItems().get(index))
				.getYear());
		intent.putExtra("filmSub", ((Film) page.getItems().get(index))
				.getSub());
		intent.putExtra("film_hd_free", ((Film) page.getItems().get(index))
				.getHdFree());
		intent.putExtra("collections", ((Film) page.getItems().get(index))
				.getCollections());
		FavouriteActivity activity = adapter.activity;
		// Started for a result with request code 13, so the activity's result handling sees that
		// code when the detail screen closes.
		activity.startActivityForResult(intent, 13);
	}

	/**
	 * Takes one row out of edit mode: zero margins on the shared params, reapplied to all nine
	 * slots, and every delete button set to GONE so it takes no space; getView calls it outside
	 * edit mode, and so does the first-slot delete listener.
	 */
	static void resetItemLayout(LinearLayout.LayoutParams params, LinearLayout[] layout, Button[] btnItem) {
		params.setMargins(0, 0, 0, 0);
		layout[0].setLayoutParams(params);
		layout[1].setLayoutParams(params);
		layout[2].setLayoutParams(params);
		layout[3].setLayoutParams(params);
		layout[4].setLayoutParams(params);
		layout[5].setLayoutParams(params);
		layout[6].setLayoutParams(params);
		layout[7].setLayoutParams(params);
		layout[8].setLayoutParams(params);
		btnItem[0].setVisibility(View.GONE);
		btnItem[1].setVisibility(View.GONE);
		btnItem[2].setVisibility(View.GONE);
		btnItem[3].setVisibility(View.GONE);
		btnItem[4].setVisibility(View.GONE);
		btnItem[5].setVisibility(View.GONE);
		btnItem[6].setVisibility(View.GONE);
		btnItem[7].setVisibility(View.GONE);
		btnItem[8].setVisibility(View.GONE);
	}
}
