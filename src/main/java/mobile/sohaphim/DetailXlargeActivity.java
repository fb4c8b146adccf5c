/*
 * Shows one film's details in landscape on large screens. onCreate reads the filmId and boxName
 * extras and starts background requests for the details, the episode list and the pictures.
 * loadFilmDetail, loadEpisodes, loadThumbnails and loadComments each parse JSON text into model
 * objects and fill views, adapters and click listeners. loadFilmDetail sets the film field that
 * sharing, favorites, history and statistics all read. A play request goes out through
 * requestPlayDevice, and handlePlayResponse branches on the returned result code to start the
 * player, ask about 3G, offer a purchase or report an error. The static helpers take the activity
 * explicitly and work on its prefs and fields.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.share.ConnectFBMainXlarge;
import com.facebook.android.share.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CommentAdapter;
import unnamed.FacebookAppSession;
import unnamed.FacebookSessionHelper;
import unnamed.FilmDatabase;
import unnamed.FilmPictureAdapter;
import unnamed.ImageManager;
import unnamed.ImageHolderFactory;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.NetworkUtils;
import unnamed.ApiUtils;
import unnamed.TabFilmAdapter;
import unnamed.UserList;

import vcc.mobile.sohaphim.object.Category;
import vcc.mobile.sohaphim.object.Comment;
import vcc.mobile.sohaphim.object.Episode;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmDetail;
import vcc.mobile.sohaphim.object.ImageUrls;
import vcc.mobile.sohaphim.object.NamedLink;

import vcc.mobile.sohaphim.galleryview.InfiniteGallery;

/**
 * Implements OnClickListener itself, so onCreate can route both back buttons and both mail-share
 * views to the single onClick switch.
 */
public class DetailXlargeActivity extends Activity implements OnClickListener {
	/**
	 * Index into episodes of the chosen episode. At 0, handlePlayResponse reports episode code "1"
	 * to statistics instead of reading an episode's order.
	 */
	public int								currentEpisodeIndex	= 0;
	public final int						pageSize			= 12;
	
	/**
	 * loadEpisodes replaces this list outright, so references taken earlier keep the old list. It
	 * starts empty, so size checks made before any load see zero.
	 */
	ArrayList<Episode>						episodes			= new ArrayList<Episode>();
	/**
	 * showProgressDialog reassigns this on every call, so only the latest dialog is referenced
	 * here.
	 */
	ProgressDialog							progressDialog;
	
	/**
	 * Set in onCreate to "android_" followed by the platform ANDROID_ID.
	 */
	String									deviceId;
	/**
	 * Static, so one loader is built on the first onCreate in the process and shared by every
	 * instance. getImageLoader returns null until then.
	 */
	private static ImageManager				imageLoader			= null;
	/**
	 * Null until loadFilmDetail parses a response. onClick checks it before sharing by mail, while
	 * handlePlayResponse uses it inside its catch.
	 */
	Film									film;
	private CoinFeedTask					coinInfoTask;
	
	public SharedPreferences				prefs;
	public SharedPreferences.Editor			prefsEditor;
	/**
	 * Made per activity in onCreate with the default drawable. loadFilmDetail tags the poster view
	 * with a holder from it before asking the shared loader to fill that view.
	 */
	private ImageHolderFactory					thumbnailCache;
	View									viewProgressDialog;
	String									flagValue			= "false";
	String									filmText			= "";
	
	/**
	 * Opened in onCreate and closed in onDestroy. It answers the favorite check and records
	 * history when playback starts.
	 */
	FilmDatabase							favoriteStore;
	
	/**
	 * True only when the boxName extra, upper-cased, equals the free-box label. loadEpisodes reads
	 * it to choose the notice shown to users who are not logged in.
	 */
	boolean									freeBox				= false;
	
	/**
	 * Format string with one %s, filled in onCreate with Build.VERSION.RELEASE and shown in its
	 * own text view.
	 */
	String									versionMessage	=   "Bạn đang sử dụng Android version %s. "
																+ "Hiện tại 1 số phim không xem được, chúng tôi sẽ khắc phục sớm mong bạn thông cảm.";
	
	/**
	 * Permission names passed to the Facebook share button's init in loadFilmDetail.
	 */
	String[] 								facebookPermissions	= new String[] { "offline_access", "publish_stream" };
	
	final Runnable loadRunnable = new FacebookPostedRunnable(this);
	
	/**
	 * Assigned by loadCoinInfo to the coin query for the stored login email, before the coin task
	 * is created.
	 */
	String									coinUrl				= "";
	
	public UserList							dataStore			= new UserList();
	
	/**
	 * Returns the process-wide loader, which is null before any instance has run onCreate.
	 */
	public static final ImageManager getImageLoader() {
		return imageLoader;
	}
	
	/**
	 * Builds a send intent with an empty recipient array, the given subject, and the body passed
	 * through Html.fromHtml. Tags are therefore rendered as styled text rather than sent raw. The
	 * user then picks the mail app from the system chooser.
	 */
	private void sendEmail(String subject, String body) {
		final String[] to = new String[0];
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/html");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, to);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(body));
		startActivity(Intent.createChooser(emailIntent, "Send Email"));
	}
	
	/**
	 * Fills the SMS text from three stored preferences, each with a fallback. The device SMS id
	 * defaults to empty, and the centre and price both default to 8601. With no prefs stored, the
	 * message holds an empty id, then the given code, then 8601 twice.
	 */
	static void showSmsInstructions(DetailXlargeActivity activity, String title, String code) {
		AlertDialog.Builder adb = new AlertDialog.Builder(activity);
		adb.setTitle(title);
		adb.setMessage(String.format("Soạn tin: SP2 %s %s gửi %s. Giá %svnđ xem trong vòng 48h", activity.prefs.getString("PREF_ID_DEVICE_SMS", ""), code, activity.prefs.getString("PREF_SMSCenter", "8601"), activity.prefs.getString("PREF_SMSPrice", "8601")));
		adb.setNegativeButton("OK", new DialogNoOpListener(activity));
		adb.show();
	}
	
	/**
	 * Inserts the seven arguments into the play-device query in the order given, without URL
	 * encoding, and runs the query on a new DetailLoadTask2.
	 */
	static void requestPlayDevice(DetailXlargeActivity activity, String email, String signin, String filmId, String episodeId, String device, String mac, String random) {
		new DetailLoadTask2(activity, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=requestplaydevice&email=%s&signin=%s&filmid=%s&epsid=%s&device=%s&mac=%s&v=mobile&appKey=5&ramdom=%s", email, signin, filmId, episodeId, device, mac, random) });
	}
	
	/**
	 * Creates, shows and stores a new cancelable dialog, replacing the earlier reference held in
	 * progressDialog.
	 */
	static void showProgressDialog(DetailXlargeActivity activity) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}
	
	/**
	 * Close is wired to the no-op listener and the login button to LoginPromptLoginListener, which
	 * gets the activity.
	 */
	static void showLoginPrompt(DetailXlargeActivity activity, String message) {
		AlertDialog.Builder adb = new AlertDialog.Builder(activity);
		adb.setTitle("Thông báo");
		adb.setMessage(message);
		adb.setPositiveButton("Close", new DialogNoOpListener(activity));
		adb.setNegativeButton("Đăng nhập", new LoginPromptLoginListener(activity));
		adb.show();
	}
	
	/**
	 * Counts any stored login email containing @ as logged in. The empty default, or any text
	 * without @, returns false.
	 */
	final boolean isLoggedIn() {
		String email = prefs.getString("PREF_EMAIL_LOGIN", "");
		return email.contains("@");
	}
	
	/**
	 * Collapses the share panel and clears the share icon's selected state. It then installs a
	 * fresh PanelToggleListener on the icon on every call, so the icon keeps toggling this same
	 * panel.
	 */
	final void hideShareDialog() {
		LinearLayout llDialogShare = (LinearLayout) findViewById(R.id.lldialogshare);
		ImageView imgShare = (ImageView) findViewById(R.id.imgdialogshare);
		imgShare.setSelected(false);
		llDialogShare.setVisibility(View.GONE);
		
		OnClickListener listener = new PanelToggleListener(this, llDialogShare, imgShare);
		imgShare.setOnClickListener(listener);
	}
	
	/**
	 * YES hands the activity to BuySubscriptionListener, and NO only closes the dialog.
	 */
	static void showNotEnoughMoneyDialog(DetailXlargeActivity activity) {
		AlertDialog.Builder adb = new AlertDialog.Builder(activity);
		adb.setTitle("Thông báo");
		adb.setMessage("Bạn không đủ tiền để xem phim. Chọn YES để thực hiện mua thuê bao xem phim?");
		adb.setPositiveButton("YES", new BuySubscriptionListener(activity));
		adb.setNegativeButton("NO", new DialogNoOpListener(activity));
		adb.show();
	}
	
	final void showMessage(String message) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle("Thông báo");
		adb.setMessage(message);
		adb.setPositiveButton("OK", new DialogNoOpListener(this));
		adb.show();
	}
	
	/**
	 * Does nothing when no view has focus, because the window token comes from the focused view.
	 */
	static void hideKeyboard(DetailXlargeActivity activity) {
		View currentFocus = activity.getCurrentFocus();
		if (currentFocus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * Every key is read with getString, so the first missing key throws. The single catch at the
	 * end then skips all later steps, including the share, comment, favorite and poster setup.
	 */
	public final void loadFilmDetail(String response) {
		try {
			JSONObject jObj = new JSONObject(response);
			
			ArrayList<Category> categories = new ArrayList<Category>();
			// The collections value is read as text and parsed again, so it must be the text of a
			// JSON array of objects with categoryId and categoryName.
			JSONArray collectionsArray = new JSONArray(jObj.getString("collections"));
			for (int i = 0; i < collectionsArray.length(); i++) {
				JSONObject collectionObj = collectionsArray.getJSONObject(i);
				Category collection = new Category(collectionObj.getString("categoryId"), collectionObj.getString("categoryName"));
				categories.add(collection);
			}
			
			// Two objects are built from the same fields. fDetail stays local and supplies the
			// actor, director, categories and thumbnail URL. film is stored in the field, with an
			// empty final argument, for the rest of the activity.
			FilmDetail fDetail = new FilmDetail(jObj.getString("filmId"), jObj.getString("filmHD"), jObj.getString("filmTitle"), jObj.getString("filmTitleEn"), jObj.getString("filmActor"), jObj.getString("filmDirector"), jObj.getString("filmImdb"), jObj.getString("filmDesc"), jObj.getString("filmSapo"), jObj.getString("filmCropThumb"),
			jObj.getString("filmThumb"), jObj.getString("filmYear"), jObj.getString("filmSub"), jObj.getString("film_hd_free"), categories);
			
			film = new Film(jObj.getString("filmId"), jObj.getString("filmHD"), jObj.getString("filmTitle"), jObj.getString("filmTitleEn"), jObj.getString("filmActor"), jObj.getString("filmDirector"), jObj.getString("filmImdb"), jObj.getString("filmDesc"), jObj.getString("filmSapo"), jObj.getString("filmCropThumb"),
			jObj.getString("filmThumb"), jObj.getString("filmYear"), jObj.getString("filmSub"), jObj.getString("film_hd_free"), "");
			
			// Facebook
			Utility.session = new FacebookAppSession("YOUR_FACEBOOK_APP_ID");
			// A new session and helper go into the shared Utility fields each time details load.
			// The session is then passed to SessionStore.restore with this activity.
			Utility.sessionHelper = new FacebookSessionHelper(Utility.session);
			com.facebook.android.share.SessionStore.restore(Utility.session, DetailXlargeActivity.this);
			
			final String title = film.getTitle();
			final String description = film.getDesc();
			final String thumb = film.getThumb();
			com.facebook.android.share.SessionStore.restore(Utility.session, DetailXlargeActivity.this);
			// The share button is initialized with the session, the permissions and a login
			// listener. Its click listener carries the title, description and thumbnail captured
			// just above.
			FacebookLoginListener facebookLoginListener = new FacebookLoginListener(this);
			ConnectFBMainXlarge cfb = (ConnectFBMainXlarge) this.findViewById(R.id.imgShareFacebook);
			cfb.init(this, Utility.session, facebookPermissions, facebookLoginListener);
			cfb.setOnClickListener(new ShareClickListener(this, description, thumb, title));
			
			// Requests the first page of up to 50 comments for the film's HD id and the stored
			// email. The random number makes each request URL distinct.
			new LoadCommentsTask(DetailXlargeActivity.this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=filmcomment&hd=%s&email=%s&page=1&size=50&ramdom=%s", film.getHd(), prefs.getString("PREF_EMAIL_LOGIN", ""), ApiUtils.randomNumber()) });
			// Starts the share panel closed and binds its toggle once the share button is set up.
			hideShareDialog();
			
			// Add comment listener
			final EditText editText = (EditText) findViewById(R.id.editComment);
			Button btnComment = (Button) findViewById(R.id.btnComment);
			btnComment.setOnClickListener(new CommentSubmitListener(DetailXlargeActivity.this, editText));
			
			ImageButton addToFavorite = (ImageButton) this.findViewById(R.id.btn_DetailFavorite);
			// A film already in the favorite store gets a disabled button, so its add listener
			// cannot fire from this screen.
			if (favoriteStore.isFavorite(film)) {
				addToFavorite.setEnabled(false);
			} else {
				addToFavorite.setEnabled(true);
			}
			addToFavorite.setOnClickListener(new AddToLibraryListener(DetailXlargeActivity.this, addToFavorite));
			
			TextView tvlldetailtext1 = (TextView) this.findViewById(R.id.tvlldetailtext1);
			TextView tvlldetailtext3 = (TextView) this.findViewById(R.id.tvlldetailtext3);
			TextView tvlldetailtext5 = (TextView) this.findViewById(R.id.tvlldetailtext5);
			
			TextView tvlldetailtext6 = (TextView) this.findViewById(R.id.tvlldetailtext6);
			TextView tvlldetailtext7 = (TextView) this.findViewById(R.id.tvlldetailtext7);
			
			TextView tvlldetailtext8 = (TextView) this.findViewById(R.id.tvlldetailtext8);
			TextView tvlldetailtext0 = (TextView) this.findViewById(R.id.tvlldetailtext0);
			TextView tvlldetailtext31 = (TextView) this.findViewById(R.id.tvlldetailtext31);
			
			tvlldetailtext8.setText(film.getDesc());
			tvlldetailtext0.setText(film.getTitleEn());
			tvlldetailtext1.setText(film.getTitle());
			tvlldetailtext3.setText(" " + film.getImdb());
			
			// parseInt throws for non-numeric text, which ends the method before the actors,
			// categories and poster are set. Values outside 0 to 4 leave the subtitle label
			// unchanged.
			int subtitle = Integer.parseInt(film.getSub());
			if (subtitle >= 0 && subtitle <= 4) {
				tvlldetailtext31.setText(ApiUtils.SUBTITLE_LABELS[subtitle]);
			}
			
			TextView tvlldetailtext6b = (TextView) findViewById(R.id.tvlldetailtext6);
			TextView tvlldetailtext7b = (TextView) findViewById(R.id.tvlldetailtext7);
			tvlldetailtext6b.setText("" + fDetail.getActor());
			tvlldetailtext7b.setText(fDetail.getDirector());
			
			// Joins the category names, keeping a trailing separator. Action and Drama give
			// "Action, Drama, ", and an empty list gives an empty label.
			String collectionString = "";
			for (Object c : fDetail.getCategories()) {
				collectionString += ((Category) c).getName() + ", ";
			}
			TextView tv = (TextView) this.findViewById(R.id.tvlldetailtext5);
			tv.setText(collectionString);
			
			// The holder goes into the view's tag first, because loadInto receives only the view.
			String imageUrl = fDetail.getThumbUrl();
			ImageView imgFilm = (ImageView) findViewById(R.id.imglldetail);
			imgFilm.setTag(this.thumbnailCache.getHolder(imageUrl));
			imageLoader.getLoadStrategy().loadInto(imgFilm);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds coinUrl from the current login email, then creates and runs a new CoinFeedTask,
	 * replacing the previous task reference.
	 */
	public final void loadCoinInfo() {
		coinUrl = String.format("http://payment.coins.example/coins/GetCoinInfo?emails=%s&sitekey=YOUR_SITE_KEY&format=xml", prefs.getString("PREF_EMAIL_LOGIN", ""));
		coinInfoTask = new CoinFeedTask(this, DetailXlargeActivity.this, (byte) 0);
		coinInfoTask.execute(new Void[0]);
	}
	
	/**
	 * episodes is replaced before the loop. A missing key midway therefore leaves it holding only
	 * the entries parsed so far and skips all the view setup below.
	 */
	public final void loadEpisodes(String response) {
		try {
			JSONArray jArray = new JSONArray(response);
			episodes = new ArrayList<Episode>();
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jObj = jArray.getJSONObject(i);
				
				Episode tap = new Episode(jObj.getString("ID"), jObj.getString("FilmVersionID"), jObj.getString("Order"), jObj.getString("FilePath"), jObj.getString("BitRate"), jObj.getString("Duration"), jObj.getString("PublicDate"), jObj.getString("DateCreate"), jObj.getString("LastUpdate"), jObj.getString("SubVn"), jObj.getString("SubEn"), jObj.getString("EpsViewName"));
				episodes.add(tap);
			}
			
			InfiniteGallery galleryTapphim = (InfiniteGallery) findViewById(R.id.galleryTapphim);
			
			// Shift the gallery left by half the screen width plus a fixed offset
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			// For a 1280-pixel-wide display, left is -(640 + 240) = -880, which pushes the
			// gallery's left edge well past the screen.
			int left = -((width / 2) + 240);
			
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) galleryTapphim.getLayoutParams();
			mlp.setMargins(left, mlp.topMargin, mlp.rightMargin, mlp.bottomMargin);
			
			galleryTapphim.setAdapter(new TabFilmAdapter(this, episodes));
			
			FrameLayout btnTapChieu = (FrameLayout) findViewById(R.id.btnlldetailPlay);
			LinearLayout btnChonTap = (LinearLayout) findViewById(R.id.btnllchontap);
			LinearLayout llGallery = (LinearLayout) findViewById(R.id.llgallery);
			LinearLayout llChonTap = (LinearLayout) findViewById(R.id.llchontap);
			final TextView tvtapphim1 = (TextView) findViewById(R.id.tvtapphim1);
			final TextView tvtapphim2 = (TextView) findViewById(R.id.tvtapphim2);
			final TextView tvlldetailtext55 = (TextView) findViewById(R.id.tvlldetailtext55);
			
			// The counter starts at the first episode. With 8 episodes it reads 1 and /8.
			tvtapphim1.setText("1");
			tvtapphim2.setText("/" + episodes.size());
			
			// More than one episode shows the picker, a gallery toggle, and a play button bound to
			// the current choice. One episode or none hides both panels and binds play to the
			// first episode.
			if (episodes.size() > 1) {
				llGallery.setVisibility(View.GONE);
				llChonTap.setVisibility(View.VISIBLE);
				
				// Logged-in users see no notice. Others see the free-box text, or else the note
				// that first episodes are free.
				if (isLoggedIn()) {
					tvlldetailtext55.setVisibility(View.GONE);
				} else {
					tvlldetailtext55.setVisibility(View.VISIBLE);
					if (freeBox) {
						tvlldetailtext55.setText("Bạn đang xem một phim miễn phí của MovieBox");
					} else {
						tvlldetailtext55.setText("MovieBox miễn phí tất cả các tập đầu của phim bộ nhiều tập");
					}
				}
				
				btnChonTap.setOnClickListener(new GalleryToggleListener(DetailXlargeActivity.this, llGallery, galleryTapphim));
				btnTapChieu.setOnClickListener(new PlayCurrentListener(DetailXlargeActivity.this));
			} else {
				
				if (isLoggedIn()) {
					tvlldetailtext55.setVisibility(View.GONE);
				} else {
					tvlldetailtext55.setVisibility(View.VISIBLE);
					if (freeBox) {
						tvlldetailtext55.setText("Bạn đang xem một phim miễn phí của MovieBox");
					} else {
						// A single film outside the free box shows an empty notice to guests.
						tvlldetailtext55.setText("");
					}
				}
				llGallery.setVisibility(View.GONE);
				llChonTap.setVisibility(View.GONE);
				btnTapChieu.setOnClickListener(new PlayFirstListener(DetailXlargeActivity.this));
			}
			
			// Both gallery listeners are attached in either branch, including when the gallery is
			// hidden.
			galleryTapphim.setOnItemSelectedListener(new EpisodeSelectedListener(DetailXlargeActivity.this));
			galleryTapphim.setOnItemClickListener(new EpisodeClickListener(DetailXlargeActivity.this, llGallery, tvtapphim1, tvtapphim2, tvlldetailtext55));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads Url and ResultCode into a NamedLink and treats the getUrl value as the result code. 1
	 * plays, 2 and 3 report a missing film or episode, 4 and 8 open the options dialog, 5 offers a
	 * purchase, and 6 reports an unsuitable plan. Any other code does nothing.
	 */
	public final void handlePlayResponse(String response) {
		try {
			JSONObject jObj = new JSONObject(response);
			NamedLink link = new NamedLink(jObj.getString("Url"), jObj.getString("ResultCode"));
			String code = link.getUrl();
			if (code.contentEquals("1")) {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				
				// Asks first only when Wi-Fi is absent or down, mobile data is up, and
				// PREF_3G_CONNECT is on. In every other case it plays at once.
				if ((wifi == null || !wifi.isConnectedOrConnecting()) && mobile != null && mobile.isConnectedOrConnecting() && prefs.getBoolean("PREF_3G_CONNECT", false)) {
					AlertDialog.Builder adb = new AlertDialog.Builder(this);
					adb.setTitle("Xem phim bằng 3G");
					adb.setMessage("Bạn có muốn xem phim bằng 3G không?. Chọn YES để xem.");
					adb.setPositiveButton("YES", new PlayConfirmListener(DetailXlargeActivity.this, link));
					adb.setNegativeButton("NO", new DialogNoOpListener(this));
					adb.show();
				} else {
					// Records history, then starts the player with the getName value and request
					// code 11. It then refreshes coin info and posts a view statistic.
					favoriteStore.addToHistory(film);
					Intent intent = new Intent(this, VideoPlayerActivity.class);
					intent = intent.putExtra("URLPLAY", link.getName());
					intent = intent.putExtra("FILM_NAME", film.getTitle());
					startActivityForResult(intent, 11);
					loadCoinInfo();
					
					// Index 0 always reports "1". Any other index reports that episode's Order,
					// and an index outside episodes throws into the catch after the player has
					// already started.
					String episodeCode = "1";
					if (currentEpisodeIndex != 0) {
						episodeCode = episodes.get(currentEpisodeIndex).getOrder();
					}
					new ViewStatisticsTaskXlarge(DetailXlargeActivity.this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=staticticsInsertOrUpdate&email=%s&filmid=%s&filmobj=%s&filmtype=1&filmorder=%s&passTime=0", new Object[] { prefs.getString("PREF_EMAIL_LOGIN", ""), film.getId(), film.getHd(), episodeCode }) });
				}
			} else if (code.contentEquals("2")) {
				Toast.makeText(getBaseContext(), "Film không tồn tại", Toast.LENGTH_SHORT).show();
			} else if (code.contentEquals("3")) {
				Toast.makeText(getBaseContext(), "Tập phim không tồn tại", Toast.LENGTH_SHORT).show();
			} else if (code.contentEquals("4") || code.contentEquals("8")) {
				(new FilmOptionsDialog(this, this)).show();
			} else if (code.contentEquals("5")) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setTitle("Thuê phim qua SMS");
				// The price shown comes from PREF_FilmPrice, defaulting to 6.
				String message = String.format("Mua gói cước xem phim không giới hạn. Hoặc chọn YES mua phim này(giá %s Scoin, xem trong 48h)?", prefs.getString("PREF_FilmPrice", "6"));
				alertDialogBuilder.setMessage(message);
				alertDialogBuilder.setPositiveButton("YES", new BuyFilmClickListener(this));
				alertDialogBuilder.setNegativeButton("NO", new DialogNoOpListener(this));
				alertDialogBuilder.show();
				
			} else if (code.contentEquals("6")) {
				Toast.makeText(getBaseContext(), "Gói cước không phù hợp", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The Comments value is read as text and parsed as an array. Every entry needs all nine keys,
	 * or the list adapter is not replaced.
	 */
	public final void loadComments(String response) {
		try {
			JSONObject jObj = new JSONObject(response);
			JSONArray commentsArray = new JSONArray(jObj.getString("Comments"));
			ArrayList<Comment> comments = new ArrayList<Comment>();
			for (int i = 0; i < commentsArray.length(); i++) {
				JSONObject commentObj = commentsArray.getJSONObject(i);
				comments.add(new Comment(commentObj.getString("comm_id"), commentObj.getString("comm_user"), commentObj.getString("comm_item"), commentObj.getString("comm_content"), commentObj.getString("comm_date"), commentObj.getString("email"), commentObj.getString("avatar"), commentObj.getString("islike"), commentObj.getString("comm_like_total")));
			}
			((ListView) findViewById(R.id.listCommment)).setAdapter(new CommentAdapter(this, comments));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 11 is the player started by handlePlayResponse and only logs. Code 0 goes to the
		// Facebook session, and 12 only logs. A cancelled result is logged even when data is null.
		if (requestCode == 11) {
			if (resultCode == Activity.RESULT_CANCELED) {
				System.out.println(">>>GET_CODE_FILM_DETAIL cancel");
			} else if (data != null) {
				System.out.println(">>>GET_CODE_FILM_DETAIL");
			}
		} else if (requestCode == 0) {
			Utility.session.handleActivityResult(requestCode, resultCode, data);
		} else if (requestCode == 12) {
			if (resultCode == Activity.RESULT_CANCELED) {
				System.out.println(">>>GET_CODE_SEARCH cancel");
			} else if (data != null) {
				System.out.println(">>>GET_CODE_SEARCH");
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LinearLayout llDialogShare;
		ImageView imgShare;
		boolean isDispatched = false;
		llDialogShare = (LinearLayout) findViewById(R.id.lldialogshare);
		imgShare = (ImageView) findViewById(R.id.imgdialogshare);
		
		// Back closes a visible share panel and consumes the key, so the activity stays open. Any
		// other key, or back with the panel hidden, goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && llDialogShare.isShown()) {
			imgShare.setSelected(false);
			llDialogShare.setVisibility(View.GONE);
			isDispatched = true;
		} else {
			isDispatched = super.onKeyDown(keyCode, event);
		}
		return isDispatched;
	}
	
	@Override
	public void onClick(View v) {
		
		// Both back buttons finish with RESULT_OK and the same extra. Both mail entries close the
		// share panel and send mail only once film is loaded.
		switch (v.getId()) {
			case R.id.btn_DetailBack: {
				setResult(RESULT_OK, new Intent().putExtra("setting", "setting 1"));
				finish();
				break;
			}
			
			case R.id.imgShareMail:
				hideShareDialog();
				if (film != null)
					sendEmail(film.getTitle(), film.getDesc());
				break;
			
			case R.id.llimgShareMail:
				hideShareDialog();
				if (film != null)
					sendEmail(film.getTitle(), film.getDesc());
				break;
			
			case R.id.btnBackProgressFilm: {
				setResult(RESULT_OK, new Intent().putExtra("setting", "setting 1"));
				finish();
				break;
			}
			
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.lldetail_xlarge);
		Context context = this.getApplicationContext();
		// Built only on the first creation in the process, from the application context, which
		// outlives any single activity.
		if (imageLoader == null) {
			LoaderConfig thumbConfig = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);
			imageLoader = new ImageManager(context, thumbConfig);
		}
		
		int defaultResource = R.drawable.bg_defaul;
		this.thumbnailCache = ImageHolderFactory.create(this.getApplicationContext(), defaultResource);
		
		// ANDROID_ID is read per creation and prefixed to form deviceId.
		String deviceName = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		deviceId = "android_" + deviceName;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		favoriteStore = new FilmDatabase(this);
		viewProgressDialog = this.findViewById(R.id.viewprogressdialog);
		((ImageView) findViewById(R.id.btn_DetailBack)).setOnClickListener(this);
		((ImageView) findViewById(R.id.btnBackProgressFilm)).setOnClickListener(this);
		TextView tvlldetailtext1 = (TextView) this.findViewById(R.id.tvlldetailtext1);
		TextView tvlldetailtext3 = (TextView) this.findViewById(R.id.tvlldetailtext3);
		TextView tvlldetailtext5 = (TextView) this.findViewById(R.id.tvlldetailtext5);
		
		TextView tvlldetailtext6 = (TextView) this.findViewById(R.id.tvlldetailtext6);
		TextView tvlldetailtext7 = (TextView) this.findViewById(R.id.tvlldetailtext7);
		
		TextView tvlldetailtext8 = (TextView) this.findViewById(R.id.tvlldetailtext8);
		TextView tvlldetailtext0 = (TextView) this.findViewById(R.id.tvlldetailtext0);
		TextView tvlldetailtext31 = (TextView) this.findViewById(R.id.tvlldetailtext31);
		
		TextView tvlldetailtext56 = (TextView) this.findViewById(R.id.tvlldetailtext56);
		
		String androidVersion = Build.VERSION.RELEASE;
		tvlldetailtext56.setText(String.format(versionMessage, androidVersion));
		
		// Without extras, nothing is requested and the mail-share views get no click listener.
		if (getIntent().getExtras() != null) {
			Bundle mBundle = getIntent().getExtras();
			String boxName = mBundle.getString("boxName");
			// Whenever extras are present, they must include boxName, because toUpperCase is
			// called on it directly.
			freeBox = boxName.toUpperCase().contentEquals("MIỄN PHÍ");
			// Offline, only a message is shown. Online, the detail, episode and picture requests
			// are started one after another without waiting on each other.
			if (NetworkUtils.isOnline(this)) {
				new FilmDetailLoadTaskXlarge(DetailXlargeActivity.this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=film_detail&filmid=%s&thumbsize=218_315", mBundle.getString("filmId")) });
				new EpisodeListTaskXlarge(DetailXlargeActivity.this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=film_eps&filmid=%s&v=mobile", mBundle.getString("filmId")) });
				new PicturePrefTask(DetailXlargeActivity.this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=filmthumbs&thumbsize=95_140&filmid=%s", mBundle.getString("filmId")) });
				
			} else {
				showMessage("Không có kết nối internet");
			}
			// The mail icon and the row around it both route to onClick, which handles them the
			// same way.
			ImageView[] imageviews = new ImageView[4];
			imageviews[0] = (ImageView) findViewById(R.id.imgShareMail);
			((LinearLayout) findViewById(R.id.llimgShareMail)).setOnClickListener(this);
			imageviews[0].setOnClickListener(this);
		}
	}
	
	/**
	 * Keeps at most the first 12 entries, each as its string form. Twenty entries yield 12 images,
	 * and an empty array hides the heading view and sets an empty adapter.
	 */
	@SuppressWarnings("unchecked")
	public final void loadThumbnails(String response) {
		try {
			JSONArray jsonArray = new JSONArray(response);
			ArrayList<ImageUrls> images = new ArrayList<ImageUrls>();
			
			
			for (int i = 0; i < jsonArray.length(); i++) {
				if (i < 12) {
					images.add(new ImageUrls(jsonArray.get(i).toString()));
				}
			}
			
			GridView list = (GridView) findViewById(R.id.gridViewPicture);
			TextView textView = (TextView) findViewById(R.id.tvHinhanh);
			
			if (images.size() > 0) {
				textView.setVisibility(View.VISIBLE);
			} else {
				textView.setVisibility(View.GONE);
			}
			
			list.setAdapter(new FilmPictureAdapter(this, images));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Closes the store opened in onCreate after the platform teardown has run.
		super.onDestroy();
		favoriteStore.close();
	}
}
