/*
 * Shows one film's detail screen. onCreate fixes the portrait layout, creates the shared image
 * loader once and opens the film database. When the intent carries extras and the device is
 * online, it also starts background requests for the film detail and the episode list. The public
 * load methods take raw JSON response text, parse it into model objects and fill the views.
 * loadFilmDetail must succeed before anything that reads the film field, such as the watch and
 * mail clicks or handlePlayCode. Login state is read each time from the PREF_EMAIL_LOGIN
 * preference; it drives which purchase rows and notices appear, and handlePlayCode turns a server
 * result code into playback, a purchase dialog or a toast.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.share.ConnectFBMain;
import com.facebook.android.share.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiUtils;
import unnamed.CommentAdapter;
import unnamed.DetailPictureAdapter;
import unnamed.FacebookAppSession;
import unnamed.FacebookSessionHelper;
import unnamed.FilmDatabase;
import unnamed.ImageManager;
import unnamed.ImageHolderFactory;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.NetworkUtils;
import unnamed.TabFilmAdapter;
import unnamed.UserList;

import vcc.mobile.sohaphim.galleryview.InfiniteGallery;
import vcc.mobile.sohaphim.object.Category;
import vcc.mobile.sohaphim.object.Comment;
import vcc.mobile.sohaphim.object.Episode;
import vcc.mobile.sohaphim.object.FilmDetail;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.ImageUrls;
import vcc.mobile.sohaphim.object.NamedLink;

public class DetailActivity extends Activity implements View.OnClickListener{

	/**
	 * Null until loadFilmDetail parses a response; onClick's watch and mail cases and
	 * handlePlayCode dereference it, so they need the detail load to have finished first.
	 */
	Film film;
	public FilmDatabase savedStore;
	public SharedPreferences prefs;
	public SharedPreferences.Editor prefsEditor;
	/**
	 * Index into episodes used by handlePlayCode: 0 always maps to order "1", any other value
	 * reads that episode's order, so it must stay below episodes.size().
	 */
	public int currentEpisode = 0;
	ProgressDialog progressDialog;
	/**
	 * Replaced with a fresh list each time loadEpisodes parses a response.
	 */
	ArrayList<Episode> episodes = new ArrayList<Episode>();
	/**
	 * Static, so every instance of this activity shares one loader; onCreate builds it only while
	 * it is still null, and getImageLoader returns null before the first onCreate.
	 */
	private static ImageManager imageLoader = null;
	private ImageHolderFactory holderFactory;
	View progressView;
	/**
	 * Mirrors whether the comment panel is visible, so onKeyDown can close the panel on back
	 * instead of leaving the screen.
	 */
	private boolean commentOpen = false;
	String loggedFlag= "false";
	String pendingText="";
	/**
	 * Request code for the video player; onActivityResult only logs its outcome.
	 */
	private final int GET_CODE_FILM_DETAIL = 11;
	/**
	 * Request code shared by all three purchase buttons that open SearchActivity.
	 */
	public final int GET_CODE_SEARCH = 12;
	/**
	 * True when the extras' boxName, uppercased, equals the free-box label; it only changes the
	 * notice text shown to users who are not logged in.
	 */
	boolean isFreeBox = false;
	/**
	 * Permission list handed to ConnectFBMain.init when the share button is set up.
	 */
	String[] facebookPermissions= {"offline_access","publish_stream"};
	/**
	 * Rebuilt from the login email on every loadCoins call, just before the coin task runs.
	 */
	String coinUrl="";
	public static final ImageManager getImageLoader() {
		return imageLoader;
	}

	/**
	 * Load film detail from server
	 * @param result
	 */
	public final void loadFilmDetail(final String result) {
		JSONObject jsonObj = null;
		try {
			// Any missing key or malformed JSON throws into the catch below, which only prints the
			// trace, so views filled after the failing line keep their layout defaults.
			jsonObj = new JSONObject(result);
			ArrayList<Category> categories = new ArrayList<Category>();
			// The collections value is read as text and parsed again as an array; every element
			// must have categoryId and categoryName.
			JSONArray arrItem = new JSONArray(jsonObj.getString("collections"));
			for (int i= 0; i< arrItem.length();i++) {
				JSONObject jsonItem= arrItem.getJSONObject(i);
				categories.add(new Category(jsonItem.getString("categoryId"), jsonItem.getString("categoryName")));
			}

			// FilmDetail and Film are built from the same keys; film is kept in the field for
			// later handlers, while filmDetail is only used here for actor, director, categories
			// and the thumbnail URL.
			FilmDetail filmDetail = new FilmDetail(jsonObj.getString("filmId"),
					jsonObj.getString("filmHD"),  jsonObj.getString("filmTitle"), jsonObj.getString("filmTitleEn"),
					jsonObj.getString("filmActor"), jsonObj.getString("filmDirector"),  jsonObj.getString("filmImdb"),
					jsonObj.getString("filmDesc"), jsonObj.getString("filmSapo"), jsonObj.getString("filmCropThumb"),
					jsonObj.getString("filmThumb"), jsonObj.getString("filmYear"), jsonObj.getString("filmSub"),
					jsonObj.getString("film_hd_free"), categories);

			film= new Film(jsonObj.getString("filmId"), jsonObj.getString("filmHD"),  jsonObj.getString("filmTitle"), jsonObj.getString("filmTitleEn"),
					jsonObj.getString("filmActor"), jsonObj.getString("filmDirector"),  jsonObj.getString("filmImdb"),
					jsonObj.getString("filmDesc"), jsonObj.getString("filmSapo"), jsonObj.getString("filmCropThumb"),
					jsonObj.getString("filmThumb"), jsonObj.getString("filmYear"), jsonObj.getString("filmSub"),
					jsonObj.getString("film_hd_free"), "");

			// A new session is created on every detail load and stored in the static Utility
			// fields, then restored from SessionStore so an earlier login carries over.
			Utility.session = new FacebookAppSession("YOUR_FACEBOOK_APP_ID");
			Utility.sessionHelper = new FacebookSessionHelper(Utility.session);
			com.facebook.android.share.SessionStore.restore(Utility.session, this);

			//Load layout view
			String textStatus= film.getTitle();
			String textCaption= film.getDesc();
			String textContent= film.getThumb();
			com.facebook.android.share.SessionStore.restore(Utility.session, this);
			FacebookLoginCallback callback= new FacebookLoginCallback(this);
			// The share view is initialised with the session, permissions and login callback
			// before its click listener is attached.
			ConnectFBMain connectFBMain= (ConnectFBMain) findViewById(R.id.imgShareFacebook);
			connectFBMain.init(this, Utility.session, facebookPermissions, callback);

			connectFBMain.setOnClickListener(new FacebookShareClickListener(this, textCaption, textContent, textStatus));
			//Load comment
			final CommentsLoadTask commentsLoadTask= new CommentsLoadTask(this, (byte) 0);
			// Comments are fetched with the film's hd value and the stored login email, which is
			// empty when no one is logged in; the random number makes each request URL differ.
			commentsLoadTask.execute(new String[] { String.format("http://api.moviesite.example/mobile_api/API/device_public_api.ashx?a=filmcomment&hd=%s&email=%s&page=1&size=50&ramdom=%s", film.getHd(),prefs.getString("PREF_EMAIL_LOGIN", ""),ApiUtils.randomNumber()) });

			// Hide share dialog
			hideShareDialog();

			// Closing the comment panel here also attaches the panel's toggle and send listeners.
			setCommentVisible(false);
			ImageButton btnFavorite= (ImageButton) findViewById(R.id.btn_DetailFavorite);

			// A film already stored as a favourite gets a disabled button, so it cannot be added
			// twice from this screen.
			if (savedStore.isFavorite(film)) {
				btnFavorite.setEnabled(false);
			} else {
				btnFavorite.setEnabled(true);
			}

			btnFavorite.setOnClickListener(new FilmActionClickListener(this, btnFavorite));

			// Array order does not follow the id numbers: index 8 is tvlldetailtext0 and index 9
			// is tvlldetailtext31, so txtViews[8] gets the English title and txtViews[9] the
			// subtitle label.
			TextView[] txtViews= { (TextView)findViewById(R.id.tvlldetailtext1),
					(TextView)findViewById(R.id.tvlldetailtext2),(TextView)findViewById(R.id.tvlldetailtext3),
					(TextView)findViewById(R.id.tvlldetailtext4),(TextView)findViewById(R.id.tvlldetailtext5),
					(TextView)findViewById(R.id.tvlldetailtext6),(TextView)findViewById(R.id.tvlldetailtext7),
					(TextView)findViewById(R.id.tvlldetailtext8),(TextView)findViewById(R.id.tvlldetailtext0),
					(TextView)findViewById(R.id.tvlldetailtext31)};

			txtViews[7].setText(film.getDesc());
			txtViews[3].setText(film.getSapo());
			txtViews[8].setText(film.getTitleEn());

			txtViews[0].setText(film.getTitle());
			txtViews[1].setText("Sản xuất: " + film.getYear());
			txtViews[2].setText("" + film.getImdb());

			// A non-numeric sub value throws NumberFormatException here, which skips the actor,
			// director, categories and image below; values 0 to 4 pick a label from
			// SUBTITLE_LABELS, and any other number leaves the label untouched.
			int intSub= Integer.parseInt(film.getSub());
			if((intSub > -1) && (intSub <= 4)) {
				txtViews[9].setText(ApiUtils.SUBTITLE_LABELS[intSub]);
			}

			TextView tvActor;
			TextView tvDirector;
			tvActor= (TextView)findViewById(R.id.tvlldetailtext6);
			tvDirector= (TextView)findViewById(R.id.tvlldetailtext7);
			tvActor.setText(""+ filmDetail.getActor());
			tvDirector.setText(filmDetail.getDirector());
			String strArr= "";

			// Each category name is followed by two spaces, so categories Action and Drama produce
			// "Action  Drama  " with trailing spaces.
			for (Object item: filmDetail.getCategories()) {
				strArr+= ((Category) item).getName() + "  ";
			}

			TextView tvType;
			tvType= (TextView)findViewById(R.id.tvlldetailtext5);
			tvType.setText(strArr);

			String imgUrl= filmDetail.getThumbUrl();
			ImageView img= (ImageView) findViewById(R.id.imglldetail);
			// The view is tagged with a holder built from the thumbnail URL before loadInto is
			// called on it, using the default background drawable set up in onCreate.
			img .setTag(this.holderFactory.getHolder(imgUrl));
			imageLoader.getLoadStrategy().loadInto(img);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public UserList sessionStore= new UserList();
	private FeedParseTask coinTask;
	@Override
	public void onClick(View v) {
		// Dispatches every button that registered this activity as its listener, matching on the
		// view id.
		switch(v.getId()) {
		case R.id.imgXemngay:
			// Needs film to be loaded; the dialog shows the SMS text for this film's hd value.
			showSmsDialog(film.getTitle(),film.getHd());
			break;
		case R.id.btn_DetailBack:
			// Both back buttons end the screen the same way, returning RESULT_OK with the same
			// setting extra.
			setResult(RESULT_OK, new Intent().putExtra("setting", "setting 1"));
			finish();
			break;
		case R.id.btnBackProgressFilm:
			setResult(RESULT_OK,new Intent().putExtra("setting","setting 1"));
			finish();
			break;
		case R.id.btn_DetailComment:
			setCommentVisible(true);
			break;
		case R.id.imgShareMail:
			hideShareDialog();
			String textStatus= film.getTitle();
			String textCaption= film.getDesc();
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/html");
			// An empty recipient list leaves the address for the user to fill in the chosen mail
			// app.
			final String[] receipent = new String[0];
			intent.putExtra(android.content.Intent.EXTRA_EMAIL, receipent);
			intent.putExtra(Intent.EXTRA_SUBJECT, textStatus);
			// The description is parsed as HTML, so its markup becomes styled text in the mail
			// body.
			intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(textCaption));
			startActivity(Intent.createChooser(intent, "Send Email"));
			break;
		case R.id.imgGoiCuoc:
			// The three purchase buttons all open SearchActivity; only the activity extra
			// (goicuoc, muascoin or mualuot) tells it which purchase screen to show.
			final Intent intentSubscription= new Intent(this,SearchActivity.class);
			intentSubscription.putExtra("activity", "goicuoc");
			startActivityForResult(intentSubscription, this.GET_CODE_SEARCH);
			break;
		case R.id.imgMuaScoin:
			final Intent intentBuyScoins= new Intent(this,SearchActivity.class);
			intentBuyScoins.putExtra("activity", "muascoin");
			startActivityForResult(intentBuyScoins,this.GET_CODE_SEARCH);
			break;
		case R.id.imgMualuot:
			final Intent intentBuy= new Intent(this,SearchActivity.class);
			intentBuy.putExtra("activity", "mualuot");
			startActivityForResult(intentBuy,this.GET_CODE_SEARCH);
			break;
		}
	}

	String deviceId;
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.lldetail);// lldetail
		final Context context = this.getApplicationContext();
		// Built with the application context so the shared static loader does not hold on to this
		// activity.
		if (imageLoader == null) {
			final LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);
			imageLoader = new ImageManager(context, config);
		}
		this.holderFactory = ImageHolderFactory.create(getApplicationContext(), R.drawable.bg_defaul);

		// The device id is the platform ANDROID_ID with an "android_" prefix.
		deviceId= String.format("android_%s",Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		prefs= PreferenceManager.getDefaultSharedPreferences(this);
		System.out.println("devide id >>>>"+deviceId);

		// Opened here and closed in onDestroy; favourite checks and history writes rely on it
		// being open.
		savedStore= new FilmDatabase(this);

		this.progressView= findViewById(R.id.viewprogressdialog);
		ImageView btnBack;
		btnBack= (ImageView)findViewById(R.id.btn_DetailBack);
		btnBack.setOnClickListener(this);
		ImageView btnBackProgress;
		btnBackProgress= (ImageView)findViewById(R.id.btnBackProgressFilm);
		btnBackProgress.setOnClickListener(this);

		TextView[] txtViews= { (TextView)findViewById(R.id.tvlldetailtext1),
				(TextView)findViewById(R.id.tvlldetailtext2),(TextView)findViewById(R.id.tvlldetailtext3),
				(TextView)findViewById(R.id.tvlldetailtext4),(TextView)findViewById(R.id.tvlldetailtext5),
				(TextView)findViewById(R.id.tvlldetailtext6),(TextView)findViewById(R.id.tvlldetailtext7),
				(TextView)findViewById(R.id.tvlldetailtext8),(TextView)findViewById(R.id.tvlldetailtext0),
				(TextView)findViewById(R.id.tvlldetailtext31)};

		if (getIntent().getExtras() != null)	{
			final Bundle bundleSearch2= getIntent().getExtras();
			// The extras must contain boxName, otherwise getString returns null and toUpperCase
			// throws.
			isFreeBox = bundleSearch2.getString("boxName").toUpperCase().contentEquals("MIỄN PHÍ");
			// Detail and episodes are requested in parallel; when offline, only a message is shown
			// and film stays null.
			if (NetworkUtils.isOnline(this)) {
				FilmDetailLoadTask filmDetailLoadTask= new FilmDetailLoadTask(this, (byte) 0);
				filmDetailLoadTask.execute(new String[] { String.format("http://api.moviesite.example/mobile_api/API/device_public_api.ashx?a=film_detail&filmid=%s&thumbsize=218_315", bundleSearch2.getString("filmId")) });

				EpisodeListTask episodeListTask= new EpisodeListTask(this, (byte) 0);
				episodeListTask.execute(new String[] { String.format("http://api.moviesite.example/mobile_api/API/device_public_api.ashx?a=film_eps&filmid=%s&v=mobile", bundleSearch2.getString("filmId")) });
			}
			else {
				showMessage("Không có kết nối internet");
			}

			//Sharing film info to Mail, Comment
			ImageView btnShareMail = (ImageView)findViewById(R.id.imgShareMail);
			btnShareMail.setOnClickListener(this);

			ImageView btnComment = (ImageView)findViewById(R.id.btn_DetailComment);
			btnComment.setOnClickListener(this);

			// The comment panel starts hidden until the comment button is pressed.
			findViewById(R.id.llComment).setVisibility(View.GONE);
		}

		final ScrollView sv = (ScrollView) this.findViewById(R.id.scrollDetail);
		sv.fullScroll(ScrollView.FOCUS_UP);

		LinearLayout[] llayouts= {(LinearLayout)findViewById(R.id.llXemngay),(LinearLayout)findViewById(R.id.llDetailComment),(LinearLayout)findViewById(R.id.llGoiCuoc),
				(LinearLayout)findViewById(R.id.llMuaScoinDetail),(LinearLayout)findViewById(R.id.llMualuot)};

		// A logged-in user sees the subscription row and a guest sees the buy-views row; the coin
		// row is hidden in both cases, and rows 0 and 1 keep their layout visibility.
		if (prefs.getString("PREF_EMAIL_LOGIN","").contains("@"))	{
			llayouts[2].setVisibility(View.VISIBLE);
			llayouts[3].setVisibility(View.GONE);
			llayouts[4].setVisibility(View.GONE);
		}
		else	{
			llayouts[2].setVisibility(View.GONE);
			llayouts[3].setVisibility(View.GONE);
			llayouts[4].setVisibility(View.VISIBLE);
		}

		ImageButton imageButtons[]= {(ImageButton)findViewById(R.id.imgXemngay),(ImageButton)findViewById(R.id.imgGoiCuoc),
				(ImageButton)findViewById(R.id.imgMuaScoin),(ImageButton)findViewById(R.id.imgMualuot)};

		imageButtons[0].setOnClickListener(this);
		imageButtons[1].setOnClickListener(this);
		imageButtons[2].setOnClickListener(this);
		imageButtons[3].setOnClickListener(this);
	}

	@Override
	protected void onDestroy()	{
		super.onDestroy();
		this.savedStore.close();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		final LinearLayout lldialogShare = (LinearLayout) this.findViewById(R.id.lldialogshare);
		ImageView imgShare = (ImageView)findViewById(R.id.imgdialogshare);
		// Back first closes an open comment panel, then an open share panel, and only then falls
		// through to the default handling that leaves the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (commentOpen) {
				setCommentVisible(false);
				return true;
			}
			if (lldialogShare.isShown()) {
				imgShare.setSelected(false);
				lldialogShare.setVisibility(View.GONE);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each call rebinds the panel toggle and the send button with new listener objects, replacing
	 * the previous ones.
	 */
	private void setCommentVisible(boolean isVisible) {
		final View lldetailContent = this.findViewById(R.id.llComment);
		LinearLayout ll= (LinearLayout) this.findViewById(R.id.llCommmentdefault);
		ll.setOnClickListener(new ToggleViewListener(this, lldetailContent));
		if(isVisible) {
			commentOpen = true;
			lldetailContent.setVisibility(View.VISIBLE);
		} else {
			commentOpen = false;
			lldetailContent.setVisibility(View.GONE);
		}
		final EditText editComment= (EditText) findViewById(R.id.editComment);
		Button btnComment = (Button)findViewById(R.id.btnComment);
		btnComment.setOnClickListener(new AddCommentListener(this, editComment));
	}

	/**
	 * Logged in means the stored email contains "@"; an empty or missing preference counts as
	 * logged out.
	 */
	final boolean isLoggedIn() {
		final String email = prefs.getString("PREF_EMAIL_LOGIN","");
		return email.contains("@");
	}

	final void hideShareDialog() {
		LinearLayout lldialogShare = (LinearLayout)findViewById(R.id.lldialogshare);
		ImageView imgShare = (ImageView)findViewById(R.id.imgdialogshare);
		imgShare.setSelected(false);
		lldialogShare.setVisibility(LinearLayout.GONE);
		// The toggle listener gets the panel and the button so it can flip both the visibility and
		// the selected state.
		imgShare.setOnClickListener(new ShareDialogToggleListener(this, lldialogShare,imgShare));
	}

	final void showMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(DetailActivity.this);
		builder.setTitle("Thông báo");
		builder.setMessage(message);
		// The OK button uses the shared dismiss listener used by the other dialogs on this screen.
		builder.setPositiveButton("OK", new DetailDismissListener(this));
		builder.show();
	}

	/**
	 * Requests the play URL of an episode for this device.
	 */
	static void requestPlayDevice(DetailActivity activity, String email, String signin, String filmId, String epsId,
			String device, String mac, String random) {
		// Every argument is inserted into the query unescaped, in the order email, signin, film
		// id, episode id, device, mac, random.
		new DetailLoadTask(activity, (byte) 0).execute(new String[] { String.format("http://api.moviesite.example/mobile_api/API/device_public_api.ashx?a=requestplaydevice&email=%s&signin=%s&filmid=%s&epsid=%s&device=%s&mac=%s&v=mobile&appKey=3&ramdom=%s",
				email, signin, filmId, epsId, device, mac, random) });
	}

	static void showLoadingDialog(DetailActivity activity) {
		// Stored on the activity so other code can dismiss it later; back can cancel it.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	static void showLoginDialog(DetailActivity activity, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Thông báo");
		builder.setMessage(message);
		// Close dismisses the dialog, and the negative button labelled for login opens the login
		// flow through LoginDialogListener.
		builder.setPositiveButton("Close", new DetailDismissListener(activity));
		builder.setNegativeButton("Đăng nhập", new LoginDialogListener(activity));
		builder.show();
	}

	static void hideKeyboard(DetailActivity activity) {
		View currentFocus = activity.getCurrentFocus();
		// Does nothing when no view has focus, since there is no window token to hide the keyboard
		// from.
		if (currentFocus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	static void showSubscriptionDialog(DetailActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Mua thuê bao");
		builder.setMessage("Bạn cần mua thuê bao để xem phim. Chọn YES để thực hiện mua?");
		// YES goes to the subscription purchase listener and NO only dismisses the dialog.
		builder.setPositiveButton("YES", new BuySubscriptionListener(activity));
		builder.setNegativeButton("NO", new DetailDismissListener(activity));
		builder.show();
	}

	/**
	 * Created during field initialisation, so it holds this activity from the moment of
	 * construction.
	 */
	Runnable pendingRunnable= new FacebookPostTask(this);

	/**
	 * @param title
	 * @param filmHd
	 */
	final void showSmsDialog(final String title, final String filmHd) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// Fills in the device SMS id, the film's hd value, the SMS center and the price from
		// preferences, using the given defaults when they are unset.
		final String content = String.format("Soạn tin: SP2 %s %s gửi %s. Giá %svnđ xem trong vòng 48h",
				this.prefs.getString("PREF_ID_DEVICE_SMS", ""), filmHd, this.prefs.getString("PREF_SMSCenter", "8601"),
				this.prefs.getString("PREF_SMSPrice", "8601"));

		builder.setMessage(content);
		// The SMS listener receives filmHd so the message it prepares matches the text shown here.
		builder.setPositiveButton("YES", new SmsClickListener(this, filmHd));
		builder.setNegativeButton("NO", new DetailDismissListener(this));
		builder.show();
	}

	/**
	 * Load episodes from server
	 * @param result
	 */
	public final void loadEpisodes(final String result) {
		JSONArray jsonArr = null;
		try {
			jsonArr = new JSONArray(result);
			// Replaces any earlier list, so a second response fully replaces the episodes instead
			// of appending to them.
			this.episodes = new ArrayList<Episode>();
			for (int i = 0; i < jsonArr.length(); i++) {
				final JSONObject jsonItem = jsonArr.getJSONObject(i);
				final Episode eps = new Episode( jsonItem.getString("ID"), jsonItem.getString("FilmVersionID"), jsonItem.getString("Order"),
						jsonItem.getString("FilePath"), jsonItem.getString("BitRate"), jsonItem.getString("Duration"), jsonItem.getString("PublicDate"),
						jsonItem.getString("DateCreate"), jsonItem.getString("LastUpdate"), jsonItem.getString("SubVn"),  jsonItem.getString("SubEn"),
						jsonItem.getString("EpsViewName"));
				this.episodes.add(eps);
			}
					
			final InfiniteGallery gallery = (InfiniteGallery) this.findViewById(R.id.galleryTapphim);
		
			DisplayMetrics me = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(me);
			final ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) gallery.getLayoutParams();
			// Shifts the gallery left by half the screen width plus 100 pixels; on a
			// 720-pixel-wide screen the left margin becomes -(100 + 360) = -460.
			margin.setMargins(-(100+ me.widthPixels/2),margin.topMargin,margin.rightMargin,margin.bottomMargin);

			gallery.setAdapter(new TabFilmAdapter(this, this.episodes));

			final LinearLayout story = (LinearLayout) this.findViewById(R.id.btnllchontap);
			final LinearLayout llgallery = (LinearLayout) this.findViewById(R.id.llgallery);
			final LinearLayout chontap = (LinearLayout) this.findViewById(R.id.llchontap);
			TextView curEpView = (TextView) this.findViewById(R.id.tvtapphim1);
			TextView totalEpView= (TextView) this.findViewById(R.id.tvtapphim2);
			TextView tvNobox= (TextView) findViewById(R.id.tvlldetailtext55);

			// Zero or one episode counts as a single film, so an empty array takes the single-film
			// branch.
			boolean isSinleEps= true;
			if (this.episodes != null && this.episodes.size() > 1) {
				isSinleEps= false;
			}

			curEpView.setText("1");
			// Shows the first episode against the total, for example "1" and "/12" for twelve
			// episodes.
			totalEpView .setText("/" + this.episodes.size());
			// With several episodes, the gallery stays hidden until the episode-picker row is
			// clicked, and play goes through the episode-aware listener.
			if (!isSinleEps) {
				llgallery.setVisibility(View.GONE);
				chontap.setVisibility(View.VISIBLE);
				if (isLoggedIn()) {
					tvNobox.setVisibility(View.GONE);
				}	else {
					tvNobox.setVisibility(View.VISIBLE);
					// Guests see the free-film notice when the box is free, otherwise the notice
					// that first episodes are free.
					if (isFreeBox ) {
						tvNobox.setText("Bạn đang xem một phim miễn phí của CineBox");
					}
					else {
						tvNobox.setText("CineBox miễn phí tất cả các tập đầu của phim bộ nhiều tập");
					}
				}
				story.setOnClickListener(new GalleryRevealListener(this, llgallery, gallery));
				final FrameLayout btnPlay= (FrameLayout) findViewById(R.id.btnlldetailPlay);
				btnPlay.setOnClickListener(new PlayEpisodeClickListener(this));
			} else {
				// For a single film both the picker and the gallery are hidden and play uses the
				// whole-film listener; guests outside the free box get an empty notice.
				if (isLoggedIn()) {
					tvNobox.setVisibility(View.GONE);
				}	else {
					tvNobox.setVisibility(View.VISIBLE);
					if (isFreeBox ) {
						tvNobox.setText("Bạn đang xem một phim miễn phí của CineBox");
					}
					else {
						tvNobox.setText("");
					}
				}
				llgallery.setVisibility(View.GONE);
				chontap.setVisibility(View.GONE);
				final FrameLayout btnPlay = (FrameLayout) findViewById(R.id.btnlldetailPlay);
				btnPlay.setOnClickListener(new PlayFilmClickListener(this));
			}

			// The selection and click listeners are attached in both branches, though the gallery
			// is only reachable when the picker is shown.
			gallery.setOnItemSelectedListener(new ItemSelectionListener(this));
			gallery.setOnItemClickListener(new ItemClickListener(this, llgallery, curEpView, totalEpView, tvNobox));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void handlePlayCode(final String result) {
		try {
			JSONObject jsonObj = new JSONObject(result);
			NamedLink urlItem = new NamedLink(jsonObj.getString("Url"), jsonObj.getString("ResultCode"));
			final String code = urlItem.getUrl();
			// Branches on the string from getUrl: "1" starts playback, "2" and "3" show not-found
			// toasts, "4" and "8" open the options dialog, "5" offers a coin purchase and "6"
			// reports an unsuitable package; any other value does nothing.
			if (code.contentEquals("1")) {
				final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				final NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				final NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				boolean stat3G = false;
				// Counts as mobile data only when Wi-Fi is absent or not connecting and the mobile
				// network is connected or connecting.
				if ((wifi == null || !wifi.isConnectedOrConnecting()) && mobile != null && mobile.isConnectedOrConnecting()) {
					stat3G = true;
				}
				// The confirmation appears only when the PREF_3G_CONNECT preference is true;
				// otherwise playback starts directly even on mobile data.
				if (stat3G && this.prefs.getBoolean("PREF_3G_CONNECT", false)) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Xem phim bằng 3G");
					builder.setMessage("Bạn có muốn xem phim bằng 3G không?. Chọn YES để xem.");
					builder.setPositiveButton("YES", new PlayVideoDialogListener(this, urlItem));
					builder.setNegativeButton("NO", new DetailDismissListener(this));
					builder.show();
				} else {
					// The film goes into history before the player starts, and the player receives
					// the value from getName as its play URL.
					this.savedStore.addToHistory(this.film);
					this.startActivityForResult(new Intent(this, VideoPlayerActivity.class).putExtra("URLPLAY", urlItem.getName())
							.putExtra("FILM_NAME", film.getTitle()), this.GET_CODE_FILM_DETAIL);
					loadCoins();
					// Episode index 0 always reports order "1"; any other index reads that
					// episode's order, for example index 2 gives the third episode's Order value.
					String filmOrder = (this.currentEpisode == 0)? "1": episodes.get(this.currentEpisode).getOrder();
					final ViewStatisticsTask statisticsTask= new ViewStatisticsTask(this, (byte) 0);
					statisticsTask.execute(new String[] { String.format("http://api.moviesite.example/mobile_api/API/device_public_api.ashx?a=staticticsInsertOrUpdate&email=%s&filmid=%s&filmobj=%s&filmtype=1&filmorder=%s&passTime=0",
							this.prefs.getString("PREF_EMAIL_LOGIN", ""),film.getId(),film.getHd(),filmOrder) });
				}
			} else if (code.contentEquals("2")) {
				Toast.makeText(this.getBaseContext(), "Film không tồn tại", Toast.LENGTH_SHORT).show();
			} else if (code.contentEquals("3")) {
				Toast.makeText(this.getBaseContext(), "Tập phim không tồn tại", Toast.LENGTH_SHORT).show();
			} else if (code.contentEquals("4") || code.contentEquals("8")) {
				MovieOptionsDialog movieOptions = new MovieOptionsDialog(this, this);
				movieOptions.show();
			} else if (code.contentEquals("5")) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Thuê phim qua SMS");
				// The price comes from PREF_FilmPrice, shown as 6 when that preference is unset.
				builder.setMessage(String.format("Mua gói cước xem phim không giới hạn. Hoặc chọn YES mua phim này(giá %s Scoin, xem trong 48h)?",this.prefs.getString("PREF_FilmPrice", "6")));
				builder.setPositiveButton("YES", new CoinPurchaseListener(this));
				builder.setNegativeButton("NO", new DetailDismissListener(this));
				builder.show();
			} else if (code.contentEquals("6")) {
				Toast.makeText(this.getBaseContext(), "Gói cước không phù hợp", Toast.LENGTH_SHORT).show();
			}
		}	catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	public final void loadCoins() {
		// The coin URL uses the stored login email, which is empty for guests.
		coinUrl = String.format("http://payment.coinservice.example/coins/GetCoinInfo?emails=%s&sitekey=YOUR_SITE_KEY&format=xml", prefs.getString("PREF_EMAIL_LOGIN", ""));
		// The field keeps the running task, and the activity is passed twice as the task's
		// constructor arguments.
		coinTask= new FeedParseTask(this, this, (byte) 0);
		coinTask.execute();
	}

	/**
	 * Load comment of film
	 * @param result
	 */
	public final void loadComments(final String result) {
		JSONObject jsonObj = null;
		try {
			jsonObj = new JSONObject(result);

			// The Comments value is read as text and parsed as an array; each element must have
			// every comm_ key plus email, avatar and islike, or the whole list is dropped.
			final JSONArray jsonArr = new JSONArray(jsonObj.getString("Comments"));
			final ArrayList<Comment> commentList = new ArrayList<Comment>();

			for (int i = 0; i < jsonArr.length(); i++) {
				final JSONObject jsonItem = jsonArr.getJSONObject(i);
				final Comment item = new Comment(jsonItem.getString("comm_id"),
						jsonItem.getString("comm_user"), jsonItem.getString("comm_item"),
						jsonItem.getString("comm_content"), jsonItem.getString("comm_date"),
						jsonItem.getString("email"), jsonItem.getString("avatar"),
						jsonItem.getString("islike"), jsonItem.getString("comm_like_total"));
				commentList.add(item);
			}
			final ListView listComment = (ListView) this.findViewById(R.id.listCommment);
			final CommentAdapter listAdapter = new CommentAdapter(DetailActivity.this,commentList);
			// A new adapter replaces any earlier list, so reloading comments shows only the latest
			// response.
			listComment.setAdapter(listAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Load pictures into the picture grid (at most 12)
	 * @param result
	 */
	public final void loadPictures(final String result) {
		JSONArray jsonArr = null;
		try {
			jsonArr = new JSONArray(result);
			final ArrayList<ImageUrls> data = new ArrayList<ImageUrls>();
			for (int i = 0; i < jsonArr.length(); i++) {
				// Only the first 12 URLs are kept; the loop still walks the rest of the array
				// without adding them.
				if (i < 12) {
					final ImageUrls imageUrl = new ImageUrls(jsonArr.get(i).toString());
					data.add(imageUrl);
				}
			}
			final GridView gridView = (GridView) this.findViewById(R.id.gridViewPicture);
			
			// Registered before the adapter is set, so the listener is already in place when the
			// grid first lays out its pictures.
			gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToBottomLayoutListener(this, gridView));
			
			gridView.setAdapter(new DetailPictureAdapter(this,data));
			
			gridView.setOnItemClickListener(new PictureItemClickListener(this));
			final ScrollView sv = (ScrollView) this.findViewById(R.id.scrollDetail);
			final boolean RS = sv.fullScroll(ScrollView.FOCUS_UP);
			// The progress view is hidden whether or not the scroll moved.
			if(RS) {
				this.progressView.setVisibility(View.GONE);
			} else {
				this.progressView.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Player and search results are only logged; request code 0 is handed to the session so
		// the share login can complete.
		if (requestCode == GET_CODE_FILM_DETAIL) {
			if (resultCode == RESULT_CANCELED) {
				System.out.println(">>>GET_CODE_FILM_DETAIL cancel");
			} else if (data != null) {
				System.out.println(">>>GET_CODE_FILM_DETAIL");
			}
		} else if(requestCode == 0)	{
			Utility.session.handleActivityResult(requestCode, resultCode, data);
		} else if (requestCode ==GET_CODE_SEARCH) {
			if (resultCode == RESULT_CANCELED) {
				System.out.println(">>>GET_CODE_SEARCH cancel");
			} else if (data != null) {
				System.out.println(">>>GET_CODE_SEARCH");
			}
		}
	}

}
