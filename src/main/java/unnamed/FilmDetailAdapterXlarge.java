/*
 * Drives an extra-large flip view of one film box. getView fills up to four slots from the
 * MovieList at its position and binds the buttons. While fewer pages are held than pageCount, it
 * also starts an HttpFetchTaskXlarge for the next server page. That task calls parseFilms on the
 * UI thread, which turns the response into pages on the list the adapter was built with. The
 * fields nextPage, pageCount and tasks are state shared between these calls, and a constructor
 * must set the static inflater before getView runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.MovieList;

/**
 * Each entry is a MovieList page of up to four films. More pages are appended as they load.
 */
public final class FilmDetailAdapterXlarge extends ArrayAdapter {
	int itemLayout;
	FlipviewDetailActivity activity;

	/**
	 * Static and reassigned by each constructor, so all instances share the latest activity's
	 * inflater.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * The same list handed to ArrayAdapter, so the pages parseFilms appends become adapter items.
	 */
	private ArrayList films;
	boolean addEnabled;
	BoxItem box;
	/**
	 * Server page last requested; it starts at 1 and getView raises it before each request.
	 */
	int nextPage;
	String boxName;
	FilmDatabase dbHelper;
	int page;
	boolean loading;
	ArrayList<HttpFetchTaskXlarge> tasks;
	/**
	 * Total pages the box fills at four films each; it caps fetching and is the denominator of the
	 * page label.
	 */
	int pageCount;
	private ImageHolderFactory holderFactory;

	/**
	 * items becomes films and is the adapter's backing list; boxCount is used only to derive
	 * pageCount.
	 */
	public FilmDetailAdapterXlarge(FlipviewDetailActivity activity, ArrayList items, final String boxName, final boolean addEnabled, final BoxItem box, final int boxCount) {
		super(activity, R.layout.itemflipdetail_xlarge, items);
		this.page = 1;
		this.nextPage = 1;
		this.loading = false;
		this.activity = activity;
		this.itemLayout = R.layout.itemflipdetail_xlarge;
		this.films = items;
		this.boxName = boxName;
		this.addEnabled = addEnabled;
		this.box = box;
		// Opened once here and consulted in getView to decide the add button.
		this.dbHelper = new FilmDatabase(activity);
		// True when boxCount divides evenly by four.
		boolean fullPagesOnly = boxCount % 4 == 0;
		// pageCount is boxCount / 4 rounded up. For example, 10 films give 3 pages, 8 give 2 and 0
		// give 0.
		this.pageCount = fullPagesOnly?boxCount / 4:boxCount / 4 + 1;
		this.tasks = new ArrayList();
		inflater = (LayoutInflater) activity.getSystemService(
			Context.LAYOUT_INFLATER_SERVICE);
		// Every slot image gets its tag from this factory, so all share the reload_big
		// placeholder.
		holderFactory = ImageHolderFactory.create(activity, R.drawable.reload_big);
	}

	/**
	 * Parses the "listfilm" array, groups the films four to a page and appends the pages to films.
	 * Bad JSON is only printed.
	 */
	public final void parseFilms(final String content) {
		try {
			// The listfilm value is read as text and then parsed again into a JSONArray.
			JSONObject json = new JSONObject(content);
			JSONArray list = new JSONArray(json.getString("listfilm"));

			ArrayList parsedFilms = new ArrayList();
			for(int i = 0; i < list.length(); ++i) {
				JSONObject filmJson = list.getJSONObject(i);
				// All fifteen keys are required. getString throws if one is missing, so no page
				// from this response is added.
				Film item = new Film(filmJson.getString("filmId"), filmJson.getString("filmHD"), filmJson.getString("filmTitle"), filmJson.getString("filmTitleEn"), filmJson.getString("filmActor"), filmJson.getString("filmDirector"), filmJson.getString("filmImdb"), filmJson.getString("filmDesc"), filmJson.getString("filmSapo"), filmJson.getString("filmCropThumb"), filmJson.getString("filmThumb"), filmJson.getString("filmYear"), filmJson.getString("filmSub"), filmJson.getString("film_hd_free"), filmJson.getString("collections"));
				parsedFilms.add(item);
			}

			// Pages go after those already held, in the order groupByFour returns them.
			Iterator<MovieList> pages = FlipviewDetailActivity.groupByFour(parsedFilms).iterator();
			while(pages.hasNext()) {
				MovieList page = pages.next();
				this.films.add(page);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		// One item per page: position indexes films directly.
		MovieList filmData = (MovieList) this.films.get(position);
		View v = view;
		// A recycled view keeps its old content; the slot loops below rewrite the visible slots
		// and hide the rest.
		if(v == null) {
			v = inflater.inflate(R.layout.itemflipdetail_xlarge, null);
		}

		// Slot arrays hold four entries indexed 0 to 3, matching the four films a page can hold.
		LinearLayout[] ll = new LinearLayout[]{(LinearLayout) v.findViewById(R.id.lldetailflip1), (LinearLayout) v.findViewById(R.id.lldetailflip2), (LinearLayout) v.findViewById(R.id.lldetailflip3), (LinearLayout) v.findViewById(R.id.lldetailflip4)};
		TextView[] vi = new TextView[]{(TextView) v.findViewById(R.id.tvdetailText11), (TextView) v.findViewById(R.id.tvdetailText21), (TextView) v.findViewById(R.id.tvdetailText31), (TextView) v.findViewById(R.id.tvdetailText41)};
		TextView[] en = new TextView[]{(TextView) v.findViewById(R.id.tvdetailText12), (TextView) v.findViewById(R.id.tvdetailText22), (TextView) v.findViewById(R.id.tvdetailText32), (TextView) v.findViewById(R.id.tvdetailText42)};
		TextView[] imdb = new TextView[]{(TextView) v.findViewById(R.id.tvdetailText13), (TextView) v.findViewById(R.id.tvdetailText23), (TextView) v.findViewById(R.id.tvdetailText33), (TextView) v.findViewById(R.id.tvdetailText43)};
		TextView[] text = new TextView[]{(TextView) v.findViewById(R.id.tvdetailText14), (TextView) v.findViewById(R.id.tvdetailText24), (TextView) v.findViewById(R.id.tvdetailText34), (TextView) v.findViewById(R.id.tvdetailText44)};
		ImageView[] img = new ImageView[]{(ImageView) v.findViewById(R.id.imgdetailflip1), (ImageView) v.findViewById(R.id.imgdetailflip2), (ImageView) v.findViewById(R.id.imgdetailflip3), (ImageView) v.findViewById(R.id.imgdetailflip4)};
		// Only entries below filmCount are filled.
		ImageHolder[] imgUrl = new ImageHolder[4];
		TextView tv = (TextView) v.findViewById(R.id.item_tvpageh);
		// The label is 1-based. For example, position 0 of 3 pages reads "1/3".
		tv.setText(position + 1 + "/" + this.pageCount);
		TextView viewTitle = (TextView) v.findViewById(R.id.itemdetailtitle);
		viewTitle.setText(this.boxName);
		// The count must lie between 0 and 4, since the slot arrays have four entries.
		int filmCount = filmData.getCount();
		int index = filmCount;

		// Hide the unused slots of a page holding fewer than four films
		for(; index < 4; ++index) {
			// Starting at filmCount, a page of 2 films hides slots 2 and 3, and a full page hides
			// none.
			ll[index].setVisibility(View.INVISIBLE);
		}

		for(index = 0; index < filmCount; ++index) {
			// Set to VISIBLE again because a recycled page may have slots hidden.
			ll[index].setVisibility(View.VISIBLE);
			vi[index].setText(((Film) filmData.getItems().get(index)).getTitle());
			en[index].setText(((Film) filmData.getItems().get(index)).getTitleEn());
			imdb[index].setText("IMDB: " + ((Film) filmData.getItems().get(index)).getImdb());
			text[index].setText(((Film) filmData.getItems().get(index)).getSub());
			imgUrl[index] = holderFactory.getHolder(((Film) filmData.getItems().get(index)).getCropThumb());
			// The holder goes on the tag before loadInto, since the image request is read from the
			// view's tag.
			img[index].setTag(imgUrl[index]);

			FlipviewDetailActivity.getImageLoader().getLoadStrategy().loadInto(img[index]);
		}

		ImageView btnBack = (ImageView) v.findViewById(R.id.item_btnBack);
		// New listeners are made on every call, replacing those a recycled view carried.
		btnBack.setOnClickListener(new FlipBackClickListener(this));
		ImageView btnSearch = (ImageView) v.findViewById(R.id.item_btnSearch);
		// The search listener is given this page's position.
		btnSearch.setOnClickListener(new SearchClickListenerXlarge(this, position));
		// Listeners are bound on all four slots, including hidden ones. Each reads its film from
		// the page's MovieList.
		ll[0].setOnClickListener(new FirstFilmClickListener(this, filmData));
		ll[1].setOnClickListener(new SecondFilmClickListener(this, filmData));
		ll[2].setOnClickListener(new FlipviewFilm3ClickListener(this, filmData));
		ll[3].setOnClickListener(new FlipviewFilm4ClickListener(this, filmData));
		ImageView imgAdd = (ImageView) v.findViewById(R.id.item_btnAdd);
		// The add button shows only when adding is enabled, the box is not the one with this name,
		// and hasHomeBox reports false.
		if(!this.addEnabled) {
			imgAdd.setVisibility(View.GONE);
		} else {
			// This local is the box's own name, not the boxName field shown as the title.
			String boxName = this.box.getName();
			if(boxName.contentEquals("PHIM N\u1ed4I B\u1eacT")) {
				imgAdd.setVisibility(View.GONE);
			} else if(this.dbHelper.hasHomeBox(this.box)) {
				imgAdd.setVisibility(View.GONE);
			} else {
				imgAdd.setVisibility(View.VISIBLE);
			}
		}

		// Bound even when the button is hidden.
		imgAdd.setOnClickListener(new FlipviewAddButtonClickListener(this, imgAdd));
		// Closed after hasHomeBox has run.
		this.dbHelper.close();
		// Request the next page of films in this box, while fewer pages are loaded than its films fill
		if (this.films.size() < this.pageCount) {
			// Raised before the URL is built, so the first request from a fresh adapter asks for
			// page 2.
			++this.nextPage;
			HttpFetchTaskXlarge task = new HttpFetchTaskXlarge(this);
			// Each request names the box id and type and asks for 20 films, which parseFilms
			// splits into up to five pages.
			String url = String.format("http://api.videos.example/mobile_api/API/device_public_api.ashx?a=get_film_into_box&v=mobile&box_id=%s&box_type=%s&page=%s&size=20&thumbsize=95_140", this.box.getId(), this.box.getType(), Integer.valueOf(this.nextPage));
			// The task runs in the background and returns its body through parseFilms.
			task.execute(new String[]{url});
			// Kept so the film click listeners can cancel pending loads.
			this.tasks.add(task);
		}
		return v;
	}
}
