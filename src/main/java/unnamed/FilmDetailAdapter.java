/*
 * Feeds a flip-style list in which each item is a MovieList of one or two films. getView fills
 * both film slots, attaches navigation and add-to-home listeners, and starts an HttpFetchTask for
 * the next page while fewer rows are loaded than pageCount. loadFilms parses a JSON response,
 * groups the films in pairs through the activity, and appends them to the same list the adapter
 * displays.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import mobile.sohaphim.FlipviewDetailActivity;
import mobile.sohaphim.R;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.MovieList;

public final class FilmDetailAdapter extends ArrayAdapter {

	private static LayoutInflater inflater = null;
	/**
	 * Number of the last page requested; it starts at 1 and is incremented before each fetch.
	 */
	int page=1;
	int pageStep=1;
	/**
	 * Total rows the box needs at two films per row.
	 */
	int pageCount;
	boolean finished=false;
	FlipviewDetailActivity activity;
	int layoutId;
	vcc.mobile.sohaphim.object.BoxItem box;
	private ArrayList films;
	private ImageHolderFactory holderFactory;
	String boxName;
	boolean showAddButton;
	FilmDatabase favorites;
	/**
	 * Every HttpFetchTask started by getView is collected here.
	 */
	ArrayList tasks;
	public FilmDetailAdapter(FlipviewDetailActivity a, ArrayList result,
			String boxName, boolean showAddButton,
			vcc.mobile.sohaphim.object.BoxItem box, int countfilm) {
		super(a, R.layout.itemflipviewmain, result);
		activity = a;
		layoutId = R.layout.itemflipviewmain;
		films = result;
		this.boxName = boxName;
		this.showAddButton = showAddButton;
		this.box = box;
		favorites = new FilmDatabase(a);
		// Rounds up: 7 films need 4 rows, and 6 films need 3.
		if(countfilm%2==0){
			pageCount=countfilm/2;
		}else {
			pageCount=countfilm/2+1;
		}
		tasks=new ArrayList();
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		holderFactory = ImageHolderFactory.create(a, R.drawable.reload_big);
	}
	/**
	 * Any missing key or malformed JSON is caught and printed. Films are appended only after the
	 * whole array parses, so a failure adds nothing.
	 */
	public final void loadFilms(String a) {
		try {
			
			JSONObject jsondata = new JSONObject(a);

			JSONArray jsonListFlip = new JSONArray(
					jsondata.getString("listfilm"));
			ArrayList<Film> listFilm = new ArrayList<Film>();
			for (int i = 0; i < jsonListFlip.length(); i++) {
				JSONObject jsonFlip = jsonListFlip.getJSONObject(i);
				listFilm.add(new Film(jsonFlip.getString("filmId"), jsonFlip
						.getString("filmHD"),
						jsonFlip.getString("filmTitle"), jsonFlip
								.getString("filmTitleEn"), jsonFlip
								.getString("filmActor"), jsonFlip
								.getString("filmDirector"), jsonFlip
								.getString("filmImdb"), jsonFlip
								.getString("filmDesc"), jsonFlip
								.getString("filmSapo"), jsonFlip
								.getString("filmCropThumb"), jsonFlip
								.getString("filmThumb"), jsonFlip
								.getString("filmYear"),
						jsonFlip.getString("filmSub"), jsonFlip
								.getString("film_hd_free"), jsonFlip
								.getString("collections")));

			}
			// Appending to films modifies the list backing this ArrayAdapter, so the new rows
			// become part of the data it reports.
			for (MovieList call : (ArrayList<MovieList>) activity.groupByTwo(listFilm)) {
				films.add(call);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		MovieList film = (MovieList) films.get(position);
		if (convertView == null) {
			view = (inflater.inflate(R.layout.item_flipviewdetail, null));
		}
		LinearLayout[] llviewlist = new LinearLayout[2];
		llviewlist[0] = (LinearLayout) view.findViewById(R.id.lldetailview1);
		llviewlist[1] = (LinearLayout) view.findViewById(R.id.lldetailview2);

		TextView[] tvlist1 = new TextView[4];
		tvlist1[0] = (TextView) view.findViewById(R.id.tvdetailText11);
		tvlist1[1] = (TextView) view.findViewById(R.id.tvdetailText12);
		tvlist1[2] = (TextView) view.findViewById(R.id.tvdetailText13);
		tvlist1[3] = (TextView) view.findViewById(R.id.tvdetailText14);

		TextView[] tvlist2 = new TextView[4];
		tvlist2[0] = (TextView) view.findViewById(R.id.tvdetailText21);
		tvlist2[1] = (TextView) view.findViewById(R.id.tvdetailText22);
		tvlist2[2] = (TextView) view.findViewById(R.id.tvdetailText23);
		tvlist2[3] = (TextView) view.findViewById(R.id.tvdetailText24);

		Button[] bntlist = new Button[2];
		bntlist[0] = (Button) view.findViewById(R.id.btnitemPlay1);
		bntlist[1] = (Button) view.findViewById(R.id.btnitemlPlay2);

		ImageView[] ivlist = new ImageView[2];
		ivlist[0] = (ImageView) view.findViewById(R.id.imgdetailflip1);
		ivlist[1] = (ImageView) view.findViewById(R.id.imgdetailflip2);
		

		TextView tvpageh = (TextView) view.findViewById(R.id.item_tvpageh);
		// Shows the page indicator, for example "3/4" for the third row of a 7-film box.
		tvpageh.setText((position + 1) + "/" + pageCount);
		
		llviewlist[0].setVisibility(View.VISIBLE);
		// The first slot is always filled, so every MovieList must hold at least one film.
		tvlist1[0]
				.setText(((Film) film.getItems().get(0)).getTitle());
		tvlist1[1].setText(((Film) film.getItems().get(0)).getTitleEn());
		tvlist1[2].setText("IMDB: "
				+ ((Film) film.getItems().get(0)).getImdb());
		tvlist1[3].setText(((Film) film.getItems().get(0)).getSub());
		ImageHolder imageHolder1 = holderFactory
				.getHolder(((Film) film.getItems().get(0))
						.getThumb());
		ivlist[0].setTag(imageHolder1);
		FlipviewDetailActivity.getImageLoader().getLoadStrategy().loadInto(ivlist[0]);
		
		// INVISIBLE rather than GONE keeps the second slot's space, so single-film rows line up
		// with full ones.
		if (film.getCount() == 2) {
			llviewlist[1].setVisibility(View.VISIBLE);
			tvlist2[0]
					.setText(((Film) film.getItems().get(1))
							.getTitle());
			tvlist2[1].setText(((Film) film.getItems().get(1))
					.getTitleEn());
			tvlist2[2].setText("IMDB: "
					+ ((Film) film.getItems().get(1)).getImdb());
			tvlist2[3]
					.setText(((Film) film.getItems().get(1))
							.getSub());
			ImageHolder imageHolder2 = holderFactory
					.getHolder(((Film) film.getItems().get(1))
							.getThumb());
			ivlist[1].setTag(imageHolder2);
			FlipviewDetailActivity.getImageLoader().getLoadStrategy().loadInto(ivlist[1]);
		} else {
			llviewlist[1].setVisibility(View.INVISIBLE);
		}

		ImageView btnBack = (ImageView) view.findViewById(R.id.item_btnBack);
		// Listeners are recreated on every bind because recycled views may now show a different
		// position or row.
		btnBack.setOnClickListener(new BackClickListener(this));
		ImageView btnSearch = (ImageView) view.findViewById(R.id.item_btnSearch);
		btnSearch.setOnClickListener(new SearchClickListener(this, position));
		llviewlist[0].setOnClickListener(new FirstFilmDetailClickListener(this, film));
		// The two slots use different listener types, and both receive the whole row.
		llviewlist[1].setOnClickListener(new CancelAndOpenDetailListener(this, film));

		TextView titleTv = (TextView) view.findViewById(R.id.itemdetailtitle);
		titleTv.setText(boxName);

		ImageView imgaddbtn = (ImageView) view.findViewById(R.id.item_btnAdd);
		
		// The add button is hidden when adding is disabled, for the featured box, or when the box
		// is already saved as a home box.
		if (!showAddButton) {
			imgaddbtn.setVisibility(View.GONE);
		}else {
			if(box.getName().contentEquals("PHIM NỔI BẬT")){
				imgaddbtn.setVisibility(View.GONE);
			}else {
				
			if (favorites.hasHomeBox(box)) {
				imgaddbtn.setVisibility(View.GONE);
			} else {
				imgaddbtn.setVisibility(View.VISIBLE);
			}
			}
		}

		imgaddbtn.setOnClickListener(new AddBoxToHomeClickListener(this, imgaddbtn));
		favorites.close();
		// While fewer pages are loaded than the box's films fill, each bind requests the next page,
		// starting with page 2.
		if (films.size() < pageCount) {
			// The counter advances before the request finishes, so several binds in quick
			// succession request pages 2, 3 and so on without waiting for results.
			this.page++;
			// auto load
			HttpFetchTask asyncLoadMovieList = new HttpFetchTask(this);
			// For page 2, for example, the query ends with page=2&size=20&thumbsize=95_140, using
			// the box's id and type.
			asyncLoadMovieList
					.execute(new String[] { "http://api.films.example/mobile_api/API/device_public_api.ashx?a=get_film_into_box&v=mobile&box_id="
							+ String.format("%s&box_type=%s&page=%s&size=20&thumbsize=95_140",
									box.getId(), box.getType(),
									this.page) });
			// Tasks are kept so FirstFilmDetailClickListener can cancel them before leaving this screen.
			tasks.add(asyncLoadMovieList);
		}
		return view;
	}

	

}
