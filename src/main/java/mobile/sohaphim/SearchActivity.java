/*
 * Runs the phone screen that holds search, category browsing, account and payment pages in one
 * layout. showPage keeps exactly one page visible, and showPayPanel keeps one of three payment
 * panels visible. onCreate wires every listener and fills the category lists, packages and card
 * spinners from cached preferences. It then starts background tasks for fresh categories, group
 * ids and balances, and last picks the opening page from the intent extras. Background tasks such
 * as SearchTask call back into the response and load methods with raw JSON text. The static
 * helpers give those tasks and listeners access to the private page switching, while login data
 * and coins live in the default shared preferences.
 */
package mobile.sohaphim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiUtils;
import unnamed.FilmDatabase;
import unnamed.ImageManager;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.BoxListAdapter;
import unnamed.PackageListAdapter;
import unnamed.SearchItemAdapter;
import unnamed.SearchMovieAdapter;
import unnamed.SpinnerStringAdapter;
import unnamed.UserList;
import unnamed.UserTabAdapter;
import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmSearchItem;
import vcc.mobile.sohaphim.object.PackageItem;

/**
 * Search, categories, account and payment screen (phone). Its pages are views of llsearch shown one at a time.
 */
public class SearchActivity extends Activity implements View.OnClickListener {
	/**
	 * Shared by every instance and created once in onCreate from the application context, so it
	 * outlives the activity; getImageLoader returns null until the first onCreate has run.
	 */
	private static ImageManager imageLoader = null;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Replaced by a new dialog on each showProgressDialog call, so the field always holds the
	 * latest dialog that tasks dismiss.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set in onCreate to android_ followed by the secure ANDROID_ID, and sent with the device
	 * balance request.
	 */
	String deviceId;
	FilmDatabase favouriteDatabase;
	boolean refreshNeeded = false;
	int packageChoice = 0;
	/**
	 * Filled in onCreate in the same order as cardNames, so index i of a card-name spinner matches
	 * cardTypes[i]; it stays empty when no card types are cached.
	 */
	int[] cardTypes = new int[0];
	Spinner durationSpinner, coinCardSpinner, mualuotCardSpinner, dienthoaiCardSpinner, dtDurationSpinner, sohaDurationSpinner;
	SpinnerStringAdapter durationAdapter, coinCardAdapter, mualuotCardAdapter, dienthoaiCardAdapter, dtDurationAdapter, sohaDurationAdapter, cardTypeAdapter;
	ArrayList<SuggestionTask> suggestionTasks = new ArrayList<SuggestionTask>();
	FeedLoadTask coinInfoTask;
	String coinInfoUrl = "";
	UserList userData;
	Animation slideOutAnimation;
	Runnable pendingRunnable;
	Handler handler;
	int putPosition = 0;
	/**
	 * True only when the intent's activity extra is exactly one; it is set before the first
	 * BoxListAdapter is built and passed to every one of them.
	 */
	boolean addEnabled = false;
	EditText editSearch;
	View pageSearch, pageAccount, pageRegister, pageGoiCuoc, pageThanhToan, pageMuaScoin, pageMuaLuot;
	/**
	 * Both arrays are built in onCreate in a fixed order; payPanels index 0 is the coin panel, 1
	 * the phone card panel and 2 the code panel, matching showCoinPanel, showPhoneCardPanel and
	 * showCodePanel.
	 */
	View[] pages, payPanels;

	public static final ImageManager getImageLoader() {
		return imageLoader;
	}

	/**
	 * Hides the soft keyboard only when some view has focus, since the window token is taken from
	 * the focused view; with no focus it does nothing.
	 */
	static void hideKeyboard(SearchActivity activity) {
		View currentFocus = activity.getCurrentFocus();
		if (currentFocus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Creates a fresh cancelable dialog on every call rather than reusing the old one, and stores
	 * it in progressDialog for the task that later dismisses it.
	 */
	static void showProgressDialog(SearchActivity activity) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.show();
	}

	/**
	 * Switches to the search page only while the search box holds focus; otherwise the current
	 * page is left as it is.
	 */
	static void updateSearchFocus(SearchActivity activity) {
		if (activity.editSearch.hasFocus()) activity.showPage(activity.pageSearch);
	}

	static void showCoinPanel(SearchActivity activity) {
		activity.showPayPanel(0);
	}

	static void showPhoneCardPanel(SearchActivity activity) {
		activity.showPayPanel(1);
	}

	static void showCodePanel(SearchActivity activity) {
		activity.showPayPanel(2);
	}

	/**
	 * Shows the given page and hides every other entry of pages; a view that is not in pages
	 * leaves all pages hidden.
	 */
	private void showPage(View page) {
		for (View view : pages) view.setVisibility(view == page ? View.VISIBLE : View.GONE);
	}

	/**
	 * An index outside 0 to 2 hides all three panels.
	 */
	private void showPayPanel(int index) {
		for (int i = 0; i < payPanels.length; i++) payPanels[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
	}

	final void showMessage(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Thông báo");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DismissDialogListener(this));
		builder.show();
	}

	/**
	 * Email and password are URI-encoded so characters such as @ or & cannot break the query
	 * string.
	 */
	final void loginAccount(String email, String password) {
		new LoginTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=login&email=%s&password=%s", Uri.encode(email), Uri.encode(password)) });
	}

	/**
	 * Stores the seven account fields from the reply in one commit, then asks whether to sync
	 * favourites and watch history. A missing key throws before commit, so no field is saved and
	 * only the error toast shows.
	 */
	final void onLoginResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			prefsEditor = prefs.edit();
			prefsEditor.putString("PREF_USER_ID", json.getString("userId"));
			prefsEditor.putString("PREF_EMAIL_LOGIN", json.getString("email"));
			prefsEditor.putString("PREF_USER", json.getString("userName"));
			prefsEditor.putString("PREF_EXP", json.getString("exp"));
			prefsEditor.putString("PREF_COIN", json.getString("coin"));
			prefsEditor.putString("PREF_USER_AVATAR", json.getString("avatar"));
			prefsEditor.putString("PREF_USER_PACKET", json.getString("packet"));
			prefsEditor.commit();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Thông báo");
			builder.setMessage("Bạn có muốn đồng bộ phim yêu thích và lịch sử xem phim với tài khoản này không?");
			// Not cancelable, so the user must answer yes or no before going on.
			builder.setCancelable(false);
			builder.setPositiveButton("Có", new SyncConfirmListener(this));
			builder.setNegativeButton("Không", new SyncDeclineListener(this));
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error get Json", Toast.LENGTH_SHORT).show();
		}
	}

	final void registerAccount(String email, String password, String passwordConfirm) {
		new RegisterTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=register&email=%s&password=%s&repassword=%s", Uri.encode(email), Uri.encode(password), Uri.encode(passwordConfirm)) });
	}

	/**
	 * Only the exact reply 1 counts as success, which returns to the account page and prompts a
	 * login; anything else, such as 0 or an empty reply, shows the error toast.
	 */
	final void onRegisterResponse(String result) {
		if (result.contentEquals("1")) {
			showAccountPage();
			showMessage("Đăng ký thành công. Mời bạn đăng nhập");
		} else {
			Toast.makeText(getBaseContext(), "Lỗi đăng ký", Toast.LENGTH_SHORT).show();
		}
	}

	final void recoverPassword(String email) {
		new ResetPasswordTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=forgot_password&email=%s", Uri.encode(email)) });
	}

	/**
	 * Builds the suggestion list from a JSON array of films and then makes lvSearchGoiy visible.
	 * On bad JSON the list keeps its previous adapter and visibility, and the user is told
	 * nothing.
	 */
	final void onFilmListResponse(String json) {
		try {
			JSONArray jsons = new JSONArray(json);
			ArrayList<FilmSearchItem> items = new ArrayList<FilmSearchItem>();
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject item = jsons.getJSONObject(i);
				items.add(new FilmSearchItem(item.getString("filmId"), item.getString("filmTitle"), item.getString("filmTitleEn"), item.getString("filmThumb")));
			}
			ListView lvSearchGoiy = (ListView) findViewById(R.id.lvSearchGoiy);
			lvSearchGoiy.setAdapter(new SearchItemAdapter(this, items));
			lvSearchGoiy.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the listfilm array from a JSON object. Every film must carry all fifteen keys, or the
	 * whole parse fails and the result list stays unchanged with an error toast.
	 */
	final void onSearchResponse(String json) {
		try {
			JSONArray jsons = new JSONObject(json).getJSONArray("listfilm");
			ArrayList<Film> films = new ArrayList<Film>();
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject item = jsons.getJSONObject(i);
				films.add(new Film(item.getString("filmId"), item.getString("filmHD"), item.getString("filmTitle"), item.getString("filmTitleEn"),
						item.getString("filmActor"), item.getString("filmDirector"), item.getString("filmImdb"), item.getString("filmDesc"),
						item.getString("filmSapo"), item.getString("filmCropThumb"), item.getString("filmThumb"), item.getString("filmYear"),
						item.getString("filmSub"), item.getString("film_hd_free"), item.getString("collections")));
			}
			// Hides the suggestion list once results arrive, so only one of the two lists shows.
			findViewById(R.id.lvSearchGoiy).setVisibility(View.GONE);
			((ListView) findViewById(R.id.lvSearchKetqua)).setAdapter(new SearchMovieAdapter(this, films));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error get Json", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns the boxes parsed before any error, so bad JSON gives an empty or partial list
	 * instead of an exception; for example, an array whose second entry lacks boxExist yields a
	 * one-item list.
	 */
	private ArrayList<BoxItem> parseBoxes(String json) {
		ArrayList<BoxItem> boxes = new ArrayList<BoxItem>();
		try {
			JSONArray jsons = new JSONArray(json);
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject item = jsons.getJSONObject(i);
				boxes.add(new BoxItem(item.getString("boxID"), item.getString("boxType"), item.getString("boxName"), item.getString("boxThumb"), item.getString("boxExist")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return boxes;
	}

	/**
	 * The three load methods differ only in the target ListView; each one replaces the adapter, so
	 * calling it again with newer JSON swaps out the list shown.
	 */
	final void loadChuyenMucBoxes(String json) {
		((ListView) findViewById(R.id.lvChuyenmuc)).setAdapter(new BoxListAdapter(this, parseBoxes(json), addEnabled));
	}

	final void loadTheLoaiBoxes(String json) {
		((ListView) findViewById(R.id.lvTheloai)).setAdapter(new BoxListAdapter(this, parseBoxes(json), addEnabled));
	}

	final void loadQuocGiaBoxes(String json) {
		((ListView) findViewById(R.id.lvQuocgia)).setAdapter(new BoxListAdapter(this, parseBoxes(json), addEnabled));
	}

	/**
	 * Email and box name are URL-encoded here; the email falls back to empty when no one has
	 * logged in.
	 */
	public final void addBoxToHome(String boxId, String boxName, String boxType, String boxThumb) {
		new SilentPostTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=add_box_to_home&box_id=%s&email=%s&box_name=%s&box_type=%s&box_thumb=%s", boxId, URLEncoder.encode(prefs.getString("PREF_EMAIL_LOGIN", "")), URLEncoder.encode(boxName), boxType, boxThumb) });
	}

	/** Package page: monthly (0) pays the months of the spinners, yearly (1) pays 12 months. */
	final void loadPackagePage(int choice) {
		// For a yearly choice, each of the three duration spinners is set to position 11, the
		// entry 12 tháng, and disabled; for monthly they are enabled and keep their current
		// choice.
		for (Spinner spinner : new Spinner[] { durationSpinner, dtDurationSpinner, sohaDurationSpinner }) {
			if (choice != 0) spinner.setSelection(11);
			spinner.setEnabled(choice == 0);
		}
		// Opens the payment page with the coin panel showing first.
		showPage(pageThanhToan);
		showPayPanel(0);
	}

	/** Account page: the login form for a guest, the user for an account, and the menu. */
	final void showAccountPage() {
		// Logged in means the stored email contains @, so an empty or missing PREF_EMAIL_LOGIN
		// counts as a guest.
		boolean loggedIn = prefs.getString("PREF_EMAIL_LOGIN", "").contains("@");
		findViewById(R.id.llLoginForm).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		findViewById(R.id.llUserInfo).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.tvUserName)).setText("Chào " + prefs.getString("PREF_USER", ""));
		((TextView) findViewById(R.id.tvUserCoin)).setText(prefs.getString("PREF_COIN", "0") + " Scoin");
		ArrayList<BoxItem> menuItems = new ArrayList<BoxItem>();
		// Only the first menu entry differs: a logged-in user gets the package purchase, and a
		// guest gets the view purchase entry carrying id 555; the other two entries are the same
		// for both.
		menuItems.add(loggedIn ? new BoxItem("", "", "Mua gói cước", "", "") : new BoxItem("555", "", "Mua lượt xem", "", ""));
		menuItems.add(new BoxItem("", "", "Lịch sử xem phim", "", ""));
		menuItems.add(new BoxItem("", "", "Phim yêu thích", "", ""));
		ListView lvUserMenu = (ListView) findViewById(R.id.lvUserMenu);
		lvUserMenu.setAdapter(new UserTabAdapter(this, menuItems));
		// The click listener gets the same list as the adapter, so clicked positions line up with
		// the entries built here.
		lvUserMenu.setOnItemClickListener(new MenuItemClickListener(this, menuItems));
		showPage(pageAccount);
	}

	/** The search page as opened: the category tabs, no list. */
	final void showSearchStart() {
		// Resets the search page to its keyword tabs even if an earlier search left the result
		// list visible.
		findViewById(R.id.llSearchTukhoa).setVisibility(View.VISIBLE);
		findViewById(R.id.llSearchList).setVisibility(View.GONE);
		showPage(pageSearch);
	}

	final void showRegisterPage() {
		showPage(pageRegister);
	}

	final void showBuyViewPage() {
		showPage(pageMuaLuot);
	}

	final void showBuyPackage() {
		showPage(pageGoiCuoc);
	}

	/**
	 * Opens the messaging app through an sms: URI with the body prefilled; nothing is sent until
	 * the user sends it there.
	 */
	final void sendSms(String number, String text) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + number));
		intent.putExtra("sms_body", text);
		startActivity(intent);
	}

	/**
	 * Does nothing until userData holds at least one user. The coin string has .00 removed, so a
	 * balance of 150.00 is stored and shown as 150 Scoin.
	 */
	final void updateUserInfo() {
		if (userData != null && userData.getCount() > 0) {
			prefsEditor = prefs.edit();
			prefsEditor.putString("PREF_COIN", userData.getFirstUser().getScoin().replace(".00", ""));
			prefsEditor.commit();
			((TextView) findViewById(R.id.tvUserCoin)).setText(prefs.getString("PREF_COIN", "0") + " Scoin");
		}
	}

	/**
	 * Attaches the adapter and touch listener to the spinner with the given id. A null selection
	 * listener leaves the spinner without one, as the card type spinners are bound.
	 */
	private Spinner bindSpinner(int id, SpinnerStringAdapter adapter, View.OnTouchListener touchListener, AdapterView.OnItemSelectedListener selectedListener) {
		Spinner spinner = (Spinner) findViewById(id);
		spinner.setAdapter(adapter);
		spinner.setOnTouchListener(touchListener);
		if (selectedListener != null) spinner.setOnItemSelectedListener(selectedListener);
		return spinner;
	}

	@Override
	public void onClick(View v) {
		// Only three views use the activity itself as their listener; every other view gets its
		// own listener object in onCreate.
		switch (v.getId()) {
		case R.id.btnSearchUser:
			showAccountPage();
			break;
		case R.id.tvQuenMatkhau:
			// The activity is passed as both the dialog's owner and its context.
			new ResetPasswordDialog(this, this).show();
			break;
		case R.id.btnSms:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Thông báo");
			// The short code comes from PREF_SMSCenter with a fallback default, and the price from
			// PREF_SMSPrice, which is empty when unset.
			builder.setMessage(String.format("Soạn tin: SP 8888 gửi %s. Giá %svnđ", prefs.getString("PREF_SMSCenter", "8601"), prefs.getString("PREF_SMSPrice", "")));
			builder.setPositiveButton("Gửi", new SmsConfirmListener(this));
			builder.setNegativeButton("Hủy", new CancelDialogClickListener(this));
			builder.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.llsearch);
		Context context = getApplicationContext();
		// Built only by the first instance and reused by later ones; the application context keeps
		// it from holding on to this activity.
		if (imageLoader == null) {
			LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);
			imageLoader = new ImageManager(context, config);
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		deviceId = "android_" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		favouriteDatabase = new FilmDatabase(this);
		handler = new Handler();

		// These defaults apply when the intent carries no extras: no source activity, position 0
		// and no login request.
		String activity = "";
		boolean dangnhap = false;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			activity = extras.getString("activity", "");
			putPosition = extras.getInt("PutPosition");
			dangnhap = extras.getBoolean("dangnhap");
		}
		// Categories can be added to the home screen only when the search comes from it.
		addEnabled = activity.contentEquals("one");

		// Each page root is looked up once so that showPage can switch between them by identity.
		pageSearch = findViewById(R.id.llSearchPage);
		pageAccount = findViewById(R.id.llAccountPage);
		pageRegister = findViewById(R.id.llRegisterPage);
		pageGoiCuoc = findViewById(R.id.llGoiCuocPage);
		pageThanhToan = findViewById(R.id.svThanhToanPage);
		pageMuaScoin = findViewById(R.id.svMuaScoinPage);
		pageMuaLuot = findViewById(R.id.svMuaLuotPage);
		pages = new View[] { pageSearch, pageAccount, pageRegister, pageGoiCuoc, pageThanhToan, pageMuaScoin, pageMuaLuot };
		payPanels = new View[] { findViewById(R.id.llTTScoin), findViewById(R.id.llTTTheDT), findViewById(R.id.llTTMa) };

		findViewById(R.id.btnSearchClose).setOnClickListener(new SlideOutClickListener(this, (FrameLayout) findViewById(R.id.flSearchPanel)));
		findViewById(R.id.btnSearchUser).setOnClickListener(this);

		// search: suggestions while typing, results on the search key
		editSearch = (EditText) findViewById(R.id.editSearch);
		Button btnSearchCancel = (Button) findViewById(R.id.btnSearchCancel);
		// Typing, the search key, focus changes and the cancel button each get their own listener,
		// all holding this activity.
		editSearch.addTextChangedListener(new SuggestTextWatcher(this));
		editSearch.setOnEditorActionListener(new SearchEditorActionListener(this, editSearch));
		editSearch.setOnFocusChangeListener(new FocusToggleListener(this, btnSearchCancel));
		btnSearchCancel.setOnClickListener(new ClearSearchClickListener(this, (LinearLayout) findViewById(R.id.llSearchPage), editSearch));
		((ListView) findViewById(R.id.lvSearchGoiy)).setOnItemClickListener(new SuggestionItemClickListener(this));
		((ListView) findViewById(R.id.lvSearchKetqua)).setOnItemClickListener(new FilmItemClickListener(this));

		// categories: channels, genres, countries
		ImageView[] tabIcons = { (ImageView) findViewById(R.id.imgTabChuyenmuc), (ImageView) findViewById(R.id.imgTabTheloai), (ImageView) findViewById(R.id.imgTabQuocgia) };
		View[] tabViews = { findViewById(R.id.lvChuyenmuc), findViewById(R.id.lvTheloai), findViewById(R.id.lvQuocgia) };
		findViewById(R.id.llTabChuyenmuc).setOnClickListener(new FirstTabClickListener(this, tabIcons, tabViews));
		findViewById(R.id.llTabTheloai).setOnClickListener(new SecondTabClickListener(this, tabIcons, tabViews));
		findViewById(R.id.llTabQuocgia).setOnClickListener(new ThirdTabClickListener(this, tabIcons, tabViews));
		tabIcons[0].setSelected(true);
		((ListView) tabViews[0]).setOnItemClickListener(new FlipviewItemClickListener(this));
		((ListView) tabViews[1]).setOnItemClickListener(new FlipviewItemClickListenerTwo(this));
		((ListView) tabViews[2]).setOnItemClickListener(new FlipviewItemClickListenerThree(this));
		// Cached JSON fills the lists at once, with [] giving empty lists when nothing is stored;
		// the three fetch tasks below then request boxes of types 1, 2 and 3 in the tab order.
		loadChuyenMucBoxes(prefs.getString("PREF_CHUYEMUC", "[]"));
		loadTheLoaiBoxes(prefs.getString("PREF_THELOAI", "[]"));
		loadQuocGiaBoxes(prefs.getString("PREF_QUOCGIA", "[]"));
		new ChannelFetchTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=1" });
		new GenreFetchTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=2" });
		new CountryFetchTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=3" });

		// account: login, register, forgotten password, logout, 3G
		findViewById(R.id.btnLogin).setOnClickListener(new LoginClickListener(this, (EditText) findViewById(R.id.editLoginEmail), (EditText) findViewById(R.id.editLoginPass)));
		findViewById(R.id.btnDangky).setOnClickListener(new RegisterPageClickListener(this));
		findViewById(R.id.tvQuenMatkhau).setOnClickListener(this);
		findViewById(R.id.btnRegister).setOnClickListener(new RegisterClickListener(this, (EditText) findViewById(R.id.editRegEmail), (EditText) findViewById(R.id.editRegPass), (EditText) findViewById(R.id.editRegPass2)));
		findViewById(R.id.btnDangxuat).setOnClickListener(new LogoutClickListener(this));
		findViewById(R.id.btnKhach).setOnClickListener(new SessionClearClickListener(this));
		findViewById(R.id.btnGoiCuocDangxuat).setOnClickListener(new FullLogoutClickListener(this));
		// Reflects the stored 3G preference, which is off by default.
		CheckBox cb3g = (CheckBox) findViewById(R.id.cb3G);
		cb3g.setChecked(prefs.getBoolean("PREF_3G_CONNECT", false));
		cb3g.setOnCheckedChangeListener(new Connect3gCheckedListener(this));

		// packages (PREF_DATA_GOICUOC) and card types (PREF_DATA_CARDTYPE) as loaded by the home screen
		ArrayList<PackageItem> packages = new ArrayList<PackageItem>();
		// Each package needs pkgName, pkgImage and a pkgDetail array of strings. A bad entry stops
		// the parse, so packages read before it are kept and later ones are dropped.
		try {
			JSONArray jsons = new JSONArray(prefs.getString("PREF_DATA_GOICUOC", "[]"));
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject item = jsons.getJSONObject(i);
				JSONArray details = item.getJSONArray("pkgDetail");
				String[] detail = new String[details.length()];
				for (int j = 0; j < details.length(); j++) detail[j] = details.getString(j);
				packages.add(new PackageItem(item.getString("pkgName"), "", item.getString("pkgImage"), "", detail, "", "", ""));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		ListView lvGoiCuoc = (ListView) findViewById(R.id.lvGoiCuoc);
		lvGoiCuoc.setAdapter(new PackageListAdapter(this, packages));
		lvGoiCuoc.setOnItemClickListener(new PackageChoiceClickListener(this));
		// Stays an empty array when no card types are cached; when the cache holds entries, it is
		// sized to match cardTypes so both share the same index.
		String[] cardNames = new String[0];
		try {
			JSONArray jsons = new JSONArray(prefs.getString("PREF_DATA_CARDTYPE", "[]"));
			cardTypes = new int[jsons.length()];
			cardNames = new String[jsons.length()];
			for (int i = 0; i < jsons.length(); i++) {
				cardTypes[i] = jsons.getJSONObject(i).getInt("cardType");
				cardNames[i] = jsons.getJSONObject(i).getString("cardName");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Holds the labels 1 tháng to 12 tháng, so position i means i + 1 months, which
		// loadPackagePage relies on when it selects 11 for a year.
		String[] months = new String[12];
		for (int i = 0; i < months.length; i++) months[i] = (i + 1) + " tháng";

		// package payment: coins, phone card, code
		findViewById(R.id.btnTTScoin).setOnClickListener(new CoinPanelClickListener(this));
		findViewById(R.id.btnTTTheDT).setOnClickListener(new PhoneCardPanelClickListener(this));
		findViewById(R.id.btnTTMa).setOnClickListener(new CodePanelClickListener(this));
		durationAdapter = new SpinnerStringAdapter(this, months);
		durationSpinner = bindSpinner(R.id.spinnerScoinThang, durationAdapter, new CoinMonthsTouchListener(this), new BuyPriceSpinnerListener(this));
		findViewById(R.id.btnPayScoin).setOnClickListener(new PayCoinClickListener(this));
		dienthoaiCardAdapter = new SpinnerStringAdapter(this, cardNames);
		dienthoaiCardSpinner = bindSpinner(R.id.spinnerTheDTLoai, dienthoaiCardAdapter, new PhoneCardTypeTouchListener(this), null);
		dtDurationAdapter = new SpinnerStringAdapter(this, months);
		dtDurationSpinner = bindSpinner(R.id.spinnerTheDTThang, dtDurationAdapter, new PhoneCardMonthsTouchListener(this), new PhoneCardPriceSpinnerListener(this));
		findViewById(R.id.btnPayTheDT).setOnClickListener(new PhoneCardPayClickListener(this, new EditText[] { (EditText) findViewById(R.id.editTheDT1), (EditText) findViewById(R.id.editTheDT2), (EditText) findViewById(R.id.editTheDT3) }));
		sohaDurationAdapter = new SpinnerStringAdapter(this, months);
		sohaDurationSpinner = bindSpinner(R.id.spinnerMaThang, sohaDurationAdapter, new CodeMonthsTouchListener(this), new CodePriceSpinnerListener(this));
		findViewById(R.id.btnPayMa).setOnClickListener(new SohaPayClickListener(this, new EditText[] { (EditText) findViewById(R.id.editMa1), (EditText) findViewById(R.id.editMa2) }));

		// coin top-up and buying views by phone card, or views by SMS
		coinCardAdapter = new SpinnerStringAdapter(this, cardNames);
		coinCardSpinner = bindSpinner(R.id.spinnerNapLoai, coinCardAdapter, new TopUpCardTypeTouchListener(this), null);
		findViewById(R.id.btnNap).setOnClickListener(new TopUpClickListener(this, new EditText[] { (EditText) findViewById(R.id.editNap1), (EditText) findViewById(R.id.editNap2), (EditText) findViewById(R.id.editNap3) }));
		mualuotCardAdapter = new SpinnerStringAdapter(this, cardNames);
		mualuotCardSpinner = bindSpinner(R.id.spinnerMualuotLoai, mualuotCardAdapter, new BuyViewsCardTypeTouchListener(this), null);
		findViewById(R.id.btnMualuot).setOnClickListener(new BuyViewsClickListener(this, new EditText[] { (EditText) findViewById(R.id.editMualuot1), (EditText) findViewById(R.id.editMualuot2), (EditText) findViewById(R.id.editMualuot3) }));
		findViewById(R.id.btnSms).setOnClickListener(this);

		// group ids for the payments, device balance, account coins
		new UserGroupTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_group_id&type=user" });
		new GroupLuotTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_group_id&type=luot" });
		new GoiCuocGroupTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_group_id&type=goicuoc" });
		// Sends deviceId and the value of ApiUtils.randomNumber() as the ramdom parameter. The
		// group id requests above start at the same time and may finish in any order.
		new DeviceCoinTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_device_money&device=%s&ramdom=%s", deviceId, ApiUtils.randomNumber()) });
		// Built once from the email stored at start-up and kept in coinInfoUrl; a login made later
		// in this activity does not rebuild it.
		coinInfoUrl = String.format("http://payment.coins.example/coins/GetCoinInfo?emails=%s&sitekey=YOUR_SITE_KEY&format=xml", prefs.getString("PREF_EMAIL_LOGIN", ""));
		coinInfoTask = new FeedLoadTask(this, this, (byte) 0);
		coinInfoTask.execute();

		// The opening page is chosen last, after every view is wired. A login request or the
		// mingid source opens the account page, goicuoc opens packages, muascoin the coin
		// purchase, mualuot the view purchase, and anything else the search start.
		if (dangnhap || activity.contentEquals("mingid")) showAccountPage();
		else if (activity.contentEquals("goicuoc")) showBuyPackage();
		else if (activity.contentEquals("muascoin")) showPage(pageMuaScoin);
		else if (activity.contentEquals("mualuot")) showBuyViewPage();
		else showSearchStart();
	}
}
