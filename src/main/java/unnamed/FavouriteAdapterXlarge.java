/*
 * Renders the tablet favourites list with one row per FilmPage. getView looks up the ten slot
 * views by id, fills the first getCount() slots with a title and thumbnail, and hides the rest. It
 * then applies either the edit look (margins and visible delete buttons) or the plain look through
 * resetItemViews. Finally it attaches new listeners to every frame and button, passing this
 * adapter, the row position and the page. The listeners call back through the package-private
 * activity field and the static helpers openDetail and resetItemViews.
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

import mobile.sohaphim.DetailXlargeActivity;
import mobile.sohaphim.FavouriteActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.FilmPage;
import vcc.mobile.sohaphim.object.Film;

/**
 * Each list item is one page of favourites (a FilmPage) drawn into ten fixed slots of one
 * layout. Slot k shows film index k-1.
 */
public final class FavouriteAdapterXlarge extends ArrayAdapter {

	/**
	 * Package-private so the listener classes can reach the hosting activity, as
	 * ExitEditModeListenerXlarge and openDetail do.
	 */
	FavouriteActivity activity;
	/**
	 * The same list handed to the ArrayAdapter superclass, so the row count and items.get here see
	 * the same pages. Row positions index into it.
	 */
	private ArrayList items;
	/**
	 * Static and overwritten by every constructor, so all instances use the inflater from the
	 * newest activity.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * Holds the same layout resource that getView inflates, though getView names that resource
	 * directly and never reads this field.
	 */
	int itemLayoutId;
	/**
	 * Built once per adapter. getView asks it for one ImageHolder per filled slot, keyed by that
	 * film's crop thumbnail.
	 */
	private ImageHolderFactory holderFactory;
	/**
	 * Read on every getView call. True gives the margins and visible delete buttons, and false
	 * restores the plain look.
	 */
	boolean editMode = false;

	/**
	 * pages is kept by reference, not copied. editMode decides the look of every row this adapter
	 * renders.
	 */
	public FavouriteAdapterXlarge(FavouriteActivity activity,
			ArrayList pages, boolean editMode) {
		super(activity, R.layout.itemfavourite_xlarge, pages);
		this.activity = activity;
		this.itemLayoutId = R.layout.itemfavourite_xlarge;
		this.items = pages;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.holderFactory = ImageHolderFactory.create(activity,
				R.drawable.reload_big);
		this.editMode = editMode;
	}

	/**
	 * Rebuilds all slot content and creates new listeners on every call, whether the row is
	 * freshly inflated or recycled. position is both the index into items and the value handed to
	 * every listener.
	 */
	@SuppressWarnings("unchecked")
	public final View getView(final int position, View v, ViewGroup parent) {
		// Throws IndexOutOfBoundsException for a position past the list, and ClassCastException if
		// the entry is not a FilmPage.
		FilmPage p = (FilmPage) items.get(position);
		
		View vi = v;
		// A recycled row keeps its previous slot state. Every slot is set again below, so no stale
		// film stays on screen.
		if (v == null) {
			// Inflated with a null parent, so layout params declared on the xml root are not
			// applied to the returned view.
			vi = inflater.inflate(R.layout.itemfavourite_xlarge, null);
		}

		// The array size 10 matches the ten slots in the layout. A page with more than ten films
		// overruns these arrays in the loop below.
		LinearLayout[] llitemFrame = new LinearLayout[10];
		FrameLayout[] llitemView = new FrameLayout[10];
		ImageView[] imgitemThum = new ImageView[10];
		TextView[] tvitemView = new TextView[10];
		Button[] btnitemDelete = new Button[10];

		// Root container of the row, looked up here only so that it can receive the page click
		// listener.
		LinearLayout llFavouriteMain = (LinearLayout) vi
				.findViewById(R.id.llFavouriteMain);

		// Array index k holds the view whose id ends in k+1. The five arrays follow the same
		// mapping, so index 0 of each belongs to the same slot.
		llitemFrame[0] = (LinearLayout) vi.findViewById(R.id.llitemFrame1);
		llitemFrame[1] = (LinearLayout) vi.findViewById(R.id.llitemFrame2);
		llitemFrame[2] = (LinearLayout) vi.findViewById(R.id.llitemFrame3);
		llitemFrame[3] = (LinearLayout) vi.findViewById(R.id.llitemFrame4);
		llitemFrame[4] = (LinearLayout) vi.findViewById(R.id.llitemFrame5);
		llitemFrame[5] = (LinearLayout) vi.findViewById(R.id.llitemFrame6);
		llitemFrame[6] = (LinearLayout) vi.findViewById(R.id.llitemFrame7);
		llitemFrame[7] = (LinearLayout) vi.findViewById(R.id.llitemFrame8);
		llitemFrame[8] = (LinearLayout) vi.findViewById(R.id.llitemFrame9);
		llitemFrame[9] = (LinearLayout) vi.findViewById(R.id.llitemFrame10);

		// These FrameLayouts are the parts of each slot that get shown or hidden. The llitemFrame
		// views carry the click listeners and the shared layout params.
		llitemView[0] = (FrameLayout) vi.findViewById(R.id.llitemview1);
		llitemView[1] = (FrameLayout) vi.findViewById(R.id.llitemview2);
		llitemView[2] = (FrameLayout) vi.findViewById(R.id.llitemview3);
		llitemView[3] = (FrameLayout) vi.findViewById(R.id.llitemview4);
		llitemView[4] = (FrameLayout) vi.findViewById(R.id.llitemview5);
		llitemView[5] = (FrameLayout) vi.findViewById(R.id.llitemview6);
		llitemView[6] = (FrameLayout) vi.findViewById(R.id.llitemview7);
		llitemView[7] = (FrameLayout) vi.findViewById(R.id.llitemview8);
		llitemView[8] = (FrameLayout) vi.findViewById(R.id.llitemview9);
		llitemView[9] = (FrameLayout) vi.findViewById(R.id.llitemview10);

		imgitemThum[0] = (ImageView) vi.findViewById(R.id.imgitemThum1);
		imgitemThum[1] = (ImageView) vi.findViewById(R.id.imgitemThum2);
		imgitemThum[2] = (ImageView) vi.findViewById(R.id.imgitemThum3);
		imgitemThum[3] = (ImageView) vi.findViewById(R.id.imgitemThum4);
		imgitemThum[4] = (ImageView) vi.findViewById(R.id.imgitemThum5);
		imgitemThum[5] = (ImageView) vi.findViewById(R.id.imgitemThum6);
		imgitemThum[6] = (ImageView) vi.findViewById(R.id.imgitemThum7);
		imgitemThum[7] = (ImageView) vi.findViewById(R.id.imgitemThum8);
		imgitemThum[8] = (ImageView) vi.findViewById(R.id.imgitemThum9);
		imgitemThum[9] = (ImageView) vi.findViewById(R.id.imgitemThum10);

		tvitemView[0] = (TextView) vi.findViewById(R.id.tvitemView1);
		tvitemView[1] = (TextView) vi.findViewById(R.id.tvitemView2);
		tvitemView[2] = (TextView) vi.findViewById(R.id.tvitemView3);
		tvitemView[3] = (TextView) vi.findViewById(R.id.tvitemView4);
		tvitemView[4] = (TextView) vi.findViewById(R.id.tvitemView5);
		tvitemView[5] = (TextView) vi.findViewById(R.id.tvitemView6);
		tvitemView[6] = (TextView) vi.findViewById(R.id.tvitemView7);
		tvitemView[7] = (TextView) vi.findViewById(R.id.tvitemView8);
		tvitemView[8] = (TextView) vi.findViewById(R.id.tvitemView9);
		tvitemView[9] = (TextView) vi.findViewById(R.id.tvitemView10);

		btnitemDelete[0] = (Button) vi.findViewById(R.id.btnitemDelete1);
		btnitemDelete[1] = (Button) vi.findViewById(R.id.btnitemDelete2);
		btnitemDelete[2] = (Button) vi.findViewById(R.id.btnitemDelete3);
		btnitemDelete[3] = (Button) vi.findViewById(R.id.btnitemDelete4);
		btnitemDelete[4] = (Button) vi.findViewById(R.id.btnitemDelete5);
		btnitemDelete[5] = (Button) vi.findViewById(R.id.btnitemDelete6);
		btnitemDelete[6] = (Button) vi.findViewById(R.id.btnitemDelete7);
		btnitemDelete[7] = (Button) vi.findViewById(R.id.btnitemDelete8);
		btnitemDelete[8] = (Button) vi.findViewById(R.id.btnitemDelete9);
		btnitemDelete[9] = (Button) vi.findViewById(R.id.btnitemDelete10);

		// The holders live only for this call. Each one stays reachable afterwards through the tag
		// set on its ImageView.
		ImageHolder[] holders = new ImageHolder[10];

		// Number of films on this page. Slots 0 to sizepage-1 are filled and the rest are hidden.
		int sizepage = p.getCount();
		// Prints the film count to standard output on every bind.
		System.out.println("sizepage>>>" + sizepage);
		// One params object is shared by all ten frames and by the listeners below. Changing its
		// margins later changes every frame that holds it.
		LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// Number of pages. Delete button 1 uses it to spot the last remaining favourite.
		int size = items.size();

		// Set Page layout
		TextView tvPage = (TextView) vi.findViewById(R.id.item_tvPage);
		// The label is one-based. For example, position 0 of 3 pages shows "1/3".
		tvPage.setText((position + 1) + "/" + items.size());

		// With sizepage 0 the body never runs, so neither the edit look nor resetItemViews is
		// applied, and the second loop hides all ten slots.
		for (int i = 0; i < sizepage; i++) {
			// Set back to VISIBLE because a recycled row may have had this slot hidden by the
			// second loop.
			llitemView[i].setVisibility(View.VISIBLE);
			// The title comes from the page entry cast to Film, and a non-Film entry throws
			// ClassCastException.
			tvitemView[i].setText(((Film) p.getItems().get(i)).getTitle());
			// Keyed by getCropThumb, not getThumb. openDetail later passes both values on to the
			// detail screen.
			holders[i] = holderFactory.getHolder(((Film) p.getItems().get(i)).getCropThumb());
			imgitemThum[i].setTag(holders[i]);
			// The holder is set as the tag first, then the shared displayer is called for the same
			// view.
			FavouriteActivity.getImageLoader().getLoadStrategy()
					.loadInto(imgitemThum[i]);

			// The edit or plain look applies to all ten frames, not just slot i. It is repeated on
			// each pass with the same result.
			if (editMode) {

				// Set Margin layout to show button delete
				lllp.setMargins(15, 15, 15, 15);
				// Margins of 15 on every side make room around each frame for its delete button.
				llitemFrame[0].setLayoutParams(lllp);
				llitemFrame[1].setLayoutParams(lllp);
				llitemFrame[2].setLayoutParams(lllp);
				llitemFrame[3].setLayoutParams(lllp);
				llitemFrame[4].setLayoutParams(lllp);
				llitemFrame[5].setLayoutParams(lllp);
				llitemFrame[6].setLayoutParams(lllp);
				llitemFrame[7].setLayoutParams(lllp);
				llitemFrame[8].setLayoutParams(lllp);
				llitemFrame[9].setLayoutParams(lllp);

				// Set Visible button delete
				btnitemDelete[0].setVisibility(View.VISIBLE);
				btnitemDelete[1].setVisibility(View.VISIBLE);
				btnitemDelete[2].setVisibility(View.VISIBLE);
				btnitemDelete[3].setVisibility(View.VISIBLE);
				btnitemDelete[4].setVisibility(View.VISIBLE);
				btnitemDelete[5].setVisibility(View.VISIBLE);
				btnitemDelete[6].setVisibility(View.VISIBLE);
				btnitemDelete[7].setVisibility(View.VISIBLE);
				btnitemDelete[8].setVisibility(View.VISIBLE);
				btnitemDelete[9].setVisibility(View.VISIBLE);

			} else {

				// Set No Margin layout
				FavouriteAdapterXlarge.resetItemViews(lllp, llitemFrame, btnitemDelete);

			}

			// Set LongClick List Item
			llitemFrame[i].setOnLongClickListener(new ItemLongClickListenerXlarge(
					this, lllp, llitemFrame, btnitemDelete, position));

		}
		// INVISIBLE rather than GONE, so empty slots keep their space and filled slots stay in
		// place.
		for (int i = sizepage; i < 10; i++) {
			// Starts at sizepage, so a page of 4 films hides slots 4 to 9. Only llitemView is
			// hidden, and the llitemFrame views keep their listeners.
			llitemView[i].setVisibility(View.INVISIBLE);
		}

		// Click on the page leaves edit mode
		llFavouriteMain.setOnClickListener(new ExitEditModeListenerXlarge(this, position));

		// SET EVENT FOR CLICK ITEM
		llitemFrame[0].setOnClickListener(new ItemFrame1ClickListener(this, position, p));
		// Every slot gets a click listener, even an empty one. Each listener reads its own fixed
		// index from the page.
		llitemFrame[1].setOnClickListener(new ItemFrame2ClickListener(this, position, p));
		llitemFrame[2].setOnClickListener(new ItemFrame3ClickListener(this, position, p));
		llitemFrame[3].setOnClickListener(new ItemFrame4ClickListener(this, position, p));
		llitemFrame[4].setOnClickListener(new ItemFrame5ClickListener(this, position, p));
		llitemFrame[5].setOnClickListener(new ItemFrame6ClickListener(this, position, p));
		llitemFrame[6].setOnClickListener(new ItemFrame7ClickListener(this, position, p));
		llitemFrame[7].setOnClickListener(new ItemFrame8ClickListener(this, position, p));
		llitemFrame[8].setOnClickListener(new ItemFrame9ClickListener(this, position, p));
		llitemFrame[9].setOnClickListener(new ItemFrame10ClickListener(this, position, p));

		// REMOVE FAVOURITE ITEM
		btnitemDelete[0].setOnClickListener(new FirstButtonClickListener(this, size, sizepage, lllp, llitemFrame, btnitemDelete, p, position));
		// Delete buttons 2 to 10 remove film indexes 1 to 9. Only button 1 gets the page count and
		// film count for its last-item check.
		btnitemDelete[1].setOnClickListener(new ItemButton2ClickListener(this, p, position));
		// These listeners hold the page object p itself, so any later change to that page is what
		// they see at click time.
		btnitemDelete[2].setOnClickListener(new ItemButton3ClickListener(this, p, position));
		btnitemDelete[3].setOnClickListener(new ItemButton4ClickListener(this, p, position));
		btnitemDelete[4].setOnClickListener(new ItemButton5ClickListener(this, p, position));
		btnitemDelete[5].setOnClickListener(new ItemButton6ClickListener(this, p, position));
		btnitemDelete[6].setOnClickListener(new ItemButton7ClickListener(this, p, position));
		btnitemDelete[7].setOnClickListener(new ItemButton8ClickListener(this, p, position));
		btnitemDelete[8].setOnClickListener(new ItemButton9ClickListener(this, p, position));
		btnitemDelete[9].setOnClickListener(new ItemButton10ClickListener(this, p, position));

		// BUTTON FINISH
		vi.findViewById(R.id.item_btnBack).setOnClickListener(new FinishClickListener(this));

		// BUTTON OPEN SEARCH
		vi.findViewById(R.id.item_btnSearch).setOnClickListener(new OpenSearchClickListener(this, position));

		// Returns the inflated or recycled row, with every slot and listener set again by this
		// call.
		return vi;
	}

	// opens the tablet detail screen for the film at the given slot of a page
	static void openDetail(FavouriteAdapterXlarge adapter, FilmPage page, int index) {
		// The film at index must exist on the page. The box name is sent empty when the detail
		// screen is opened from favourites.
		Intent intent = new Intent(adapter.activity, DetailXlargeActivity.class);
		intent.putExtra("boxName", "");
		// The extra keys are the same fifteen names, in the same order, as the columns listed in
		// FilmDatabase's FILM_COLUMNS.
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
		// Uses request code 13, the same code the other detail launch uses.
		adapter.activity.startActivityForResult(intent, 13);
	}

	/**
	 * Returns the page to its plain look: margins are set to zero on the shared params and all ten
	 * delete buttons are set to GONE. Also called from FirstButtonClickListener.
	 */
	static void resetItemViews(LinearLayout.LayoutParams lllp, LinearLayout[] llitemFrame, Button[] btnitemDelete) {
		// This changes the shared params, so every frame that holds them loses its margins.
		lllp.setMargins(0, 0, 0, 0);

		// Applying the params again to each frame requests a new layout, so the zero margins take
		// effect on screen.
		llitemFrame[0].setLayoutParams(lllp);
		llitemFrame[1].setLayoutParams(lllp);
		llitemFrame[2].setLayoutParams(lllp);
		llitemFrame[3].setLayoutParams(lllp);
		llitemFrame[4].setLayoutParams(lllp);
		llitemFrame[5].setLayoutParams(lllp);
		llitemFrame[6].setLayoutParams(lllp);
		llitemFrame[7].setLayoutParams(lllp);
		llitemFrame[8].setLayoutParams(lllp);
		llitemFrame[9].setLayoutParams(lllp);
		// GONE frees the buttons' space in the layout, unlike the INVISIBLE used for empty slots.
		btnitemDelete[0].setVisibility(View.GONE);
		btnitemDelete[1].setVisibility(View.GONE);
		btnitemDelete[2].setVisibility(View.GONE);
		btnitemDelete[3].setVisibility(View.GONE);
		btnitemDelete[4].setVisibility(View.GONE);
		btnitemDelete[5].setVisibility(View.GONE);
		btnitemDelete[6].setVisibility(View.GONE);
		btnitemDelete[7].setVisibility(View.GONE);
		btnitemDelete[8].setVisibility(View.GONE);
		btnitemDelete[9].setVisibility(View.GONE);
	}
}
