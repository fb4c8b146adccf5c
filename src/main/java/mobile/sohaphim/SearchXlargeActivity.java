/*
 * Tablet screen that builds all of its views and listeners in onCreate. onCreate first fills the
 * category lists and payment spinners from JSON cached in SharedPreferences. It then starts fetch
 * tasks, and finally picks the first page from the intent extras. Background tasks deliver raw
 * response strings to the package-private methods such as onLoginResult, onSearchResult and the
 * load*Boxes methods. These parse JSON, fill ListViews and catch parse failures with a toast or a
 * stack trace. Login state is kept only in preferences, PREF_EMAIL_LOGIN above all. loadMenus
 * reads it again each time the account page opens.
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
import unnamed.BoxListAdapterXlarge;
import unnamed.FilmDatabase;
import unnamed.ImageManager;
import unnamed.LoaderConfig;
import unnamed.LoaderConfigBuilder;
import unnamed.SearchResultAdapter;
import unnamed.SearchSuggestionAdapter;
import unnamed.SpinnerStringAdapter;
import unnamed.UserList;
import unnamed.UserTabAdapterXlarge;
import unnamed.UserTabInfoAdapter;
import unnamed.XlargePackageListAdapter;
import vcc.mobile.sohaphim.object.BoxItem;
import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmSearchItem;
import vcc.mobile.sohaphim.object.PackageItem;

/**
 * Search, categories, account and payment screen (tablet). Its pages are views of llsearch_xlarge shown one at a time;
 * the menu beside them stays.
 */
public class SearchXlargeActivity extends Activity implements View.OnClickListener {
	/**
	 * Static, so it is shared by every instance. onCreate creates it once when it is null, and
	 * getImageLoader exposes it.
	 */
	private static ImageManager imageLoader = null;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	ProgressDialog progressDialog;
	String deviceId;
	FilmDatabase localDataStore;
	boolean resultChanged = false;
	int packageChoice = 0;
	/**
	 * Parallel to the card names shown in the three card spinners: spinner position i stands for
	 * cardTypes[i].
	 */
	int[] cardTypes = new int[0];
	Spinner spinnerMonths, spinnerCoinCards, spinnerCoinCards2, spinnerPhoneCards, spinnerPhonePeriod, spinnerCodeCards;
	SpinnerStringAdapter monthAdapter, coinCardAdapter, coinCardAdapter2, phoneCardAdapter, phonePeriodAdapter, codeCardAdapter, resultsAdapter;
	ArrayList<SuggestionTaskXlarge> suggestionTasks = new ArrayList<SuggestionTaskXlarge>();
	XmlFeedTask coinInfoTask;
	String coinInfoUrl = "";
	UserList userData;
	Animation hideAnimation;
	Runnable pendingTask;
	Handler handler;
	/**
	 * Taken from the "PutPosition" extra; it stays 0 when the extra or the extras bundle is
	 * missing.
	 */
	int putPosition = 0;
	/**
	 * Decided in onCreate from the "activity" extra and passed to every box list adapter.
	 */
	boolean addEnabled = false;
	EditText editSearch;
	View pageSearch, pageAccount, pageRegister, pageGoiCuoc, pageThanhToan, pageMuaLuot;
	/**
	 * Filled in onCreate. showPage and showPayPanel read them, so those methods work only after
	 * onCreate has run.
	 */
	View[] pages, payPanels;

	public static final ImageManager getImageLoader() {
		return imageLoader;
	}

	/**
	 * Does nothing when no view has focus, because the window token comes from the focused view.
	 */
	final void hideKeyboard() {
		View currentFocus = getCurrentFocus();
		if (currentFocus != null) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Makes a new dialog each time and replaces the field, so only the latest dialog can be closed
	 * through it. Because it is cancelable, Back closes the dialog while the task keeps running.
	 */
	final void showProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Loading...");
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/**
	 * Switches to the search page only while the search box holds focus. Listeners that know only
	 * the activity call these static helpers.
	 */
	static void refreshSearchFocus(SearchXlargeActivity activity) {
		if (activity.editSearch.hasFocus()) activity.showPage(activity.pageSearch);
	}

	static void showCoinPanel(SearchXlargeActivity activity) {
		// The indexes follow the order of payPanels set up in onCreate: 0 is coins, 1 is phone
		// card, 2 is code.
		activity.showPayPanel(0);
	}

	static void showPhoneCardPanel(SearchXlargeActivity activity) {
		activity.showPayPanel(1);
	}

	static void showCodePanel(SearchXlargeActivity activity) {
		activity.showPayPanel(2);
	}

	/** Package page: monthly (0) pays the months of the spinners, yearly (1) pays 12 months. */
	static void updatePackageChoice(SearchXlargeActivity activity, int choice) {
		for (Spinner spinner : new Spinner[] { activity.spinnerMonths, activity.spinnerPhonePeriod, activity.spinnerCodeCards }) {
			// Entry 11 is the twelfth of the "1..12 tháng" entries, so the yearly choice fixes 12
			// months before the spinner is disabled.
			if (choice != 0) spinner.setSelection(11);
			spinner.setEnabled(choice == 0);
		}
		activity.showPage(activity.pageThanhToan);
		// A package choice always opens the payment page on the coin panel.
		activity.showPayPanel(0);
	}

	private void showPage(View page) {
		// Views are compared by identity, so passing a view that is not in pages hides every page.
		for (View view : pages) view.setVisibility(view == page ? View.VISIBLE : View.GONE);
	}

	private void showPayPanel(int index) {
		// An index outside 0..2 hides all three panels.
		for (int i = 0; i < payPanels.length; i++) payPanels[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
	}

	final void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Thông báo");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new NoopDialogClickListener(this));
		builder.show();
	}

	final void loginWithEmail(String email, String password) {
		// Email and password are URI-encoded into the query string and sent with a
		// LoginTaskXlarge.
		new LoginTaskXlarge(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=login&email=%s&password=%s", Uri.encode(email), Uri.encode(password)) });
	}

	final void onLoginResult(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// The puts are only buffered until commit. If getString throws on a missing key first,
			// no preference changes and the catch shows the toast instead of the sync question.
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
			builder.setCancelable(false);
			builder.setPositiveButton("Có", new SyncConfirmClickListener(this));
			builder.setNegativeButton("Không", new SyncDeclineClickListener(this));
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error get Json", Toast.LENGTH_SHORT).show();
		}
	}

	final void registerAccount(String email, String password, String passwordConfirm) {
		new RegisterTaskXlarge(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=register&email=%s&password=%s&repassword=%s", Uri.encode(email), Uri.encode(password), Uri.encode(passwordConfirm)) });
	}

	final void onRegisterResult(String result) {
		// Only a reply of exactly "1" counts as success; any other text, including an empty one,
		// shows the error toast.
		if (result.contentEquals("1")) {
			showLogin();
			showMessageDialog("Đăng ký thành công. Mời bạn đăng nhập");
		} else {
			Toast.makeText(getBaseContext(), "Lỗi đăng ký", Toast.LENGTH_SHORT).show();
		}
	}

	final void recoverPassword(String email) {
		new ResetPasswordTaskXlarge(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=forgot_password&email=%s", Uri.encode(email)) });
	}

	final void onFilmSearchResult(String json) {
		try {
			// Expects a top-level array of suggestion objects. A parse failure leaves the
			// suggestion list as it was, with no toast.
			JSONArray jsons = new JSONArray(json);
			ArrayList<FilmSearchItem> items = new ArrayList<FilmSearchItem>();
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject item = jsons.getJSONObject(i);
				items.add(new FilmSearchItem(item.getString("filmId"), item.getString("filmTitle"), item.getString("filmTitleEn"), item.getString("filmThumb")));
			}
			ListView lvSearchGoiy = (ListView) findViewById(R.id.lvSearchGoiy);
			lvSearchGoiy.setAdapter(new SearchSuggestionAdapter(this, items));
			lvSearchGoiy.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void onSearchResult(String json) {
		try {
			// Expects an object holding a "listfilm" array. Each of the fifteen keys is required:
			// one missing key throws, and then neither the suggestions nor the results change.
			JSONArray jsons = new JSONObject(json).getJSONArray("listfilm");
			ArrayList<Film> films = new ArrayList<Film>();
			for (int i = 0; i < jsons.length(); i++) {
				JSONObject item = jsons.getJSONObject(i);
				films.add(new Film(item.getString("filmId"), item.getString("filmHD"), item.getString("filmTitle"), item.getString("filmTitleEn"),
						item.getString("filmActor"), item.getString("filmDirector"), item.getString("filmImdb"), item.getString("filmDesc"),
						item.getString("filmSapo"), item.getString("filmCropThumb"), item.getString("filmThumb"), item.getString("filmYear"),
						item.getString("filmSub"), item.getString("film_hd_free"), item.getString("collections")));
			}
			// Results replace the suggestion list, which is hidden here and shown again by
			// onFilmSearchResult.
			findViewById(R.id.lvSearchGoiy).setVisibility(View.GONE);
			((ListView) findViewById(R.id.lvSearchKetqua)).setAdapter(new SearchResultAdapter(this, films));
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getBaseContext(), "Error get Json", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stops at the first bad element and returns what it has parsed so far. For example, if
	 * element 3 lacks "boxExist", the list holds elements 0 to 2. "[]" or unparsable input gives
	 * an empty list.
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
	 * Each call binds a new adapter, so these methods can run first with cached JSON and again
	 * with fetched JSON.
	 */
	final void loadChuyenMucBoxes(String json) {
		((ListView) findViewById(R.id.lvChuyenmuc)).setAdapter(new BoxListAdapterXlarge(this, parseBoxes(json), addEnabled));
	}

	final void loadTheLoaiBoxes(String json) {
		((ListView) findViewById(R.id.lvTheloai)).setAdapter(new BoxListAdapterXlarge(this, parseBoxes(json), addEnabled));
	}

	final void loadQuocGiaBoxes(String json) {
		((ListView) findViewById(R.id.lvQuocgia)).setAdapter(new BoxListAdapterXlarge(this, parseBoxes(json), addEnabled));
	}

	public final void addBoxToHome(String boxId, String boxName, String boxType, String boxThumb) {
		// The email and box name are URL-encoded, while the id, type and thumb go into the query
		// exactly as given.
		new LogResponseTask(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=add_box_to_home&box_id=%s&email=%s&box_name=%s&box_type=%s&box_thumb=%s", boxId, URLEncoder.encode(prefs.getString("PREF_EMAIL_LOGIN", "")), URLEncoder.encode(boxName), boxType, boxThumb) });
	}

	/** The menus beside the pages and on the account page; a guest gets buy views and login, an account buy package and top-up. */
	private void loadMenus() {
		// A missing key gives an empty string and so a guest; any stored value containing "@"
		// counts as logged in.
		boolean loggedIn = prefs.getString("PREF_EMAIL_LOGIN", "").contains("@");
		ArrayList<BoxItem> menuItems = new ArrayList<BoxItem>();
		// Only the first two entries depend on login state. Both lists and both click listeners
		// share menuItems, so a clicked position maps to the same entry in either menu.
		menuItems.add(loggedIn ? new BoxItem("", "", "Mua gói cước", "", "") : new BoxItem("555", "", "Mua lượt xem", "", ""));
		menuItems.add(loggedIn ? new BoxItem("444", "", "Nạp Scoin", "", "") : new BoxItem("", "", "Đăng nhập", "", ""));
		menuItems.add(new BoxItem("", "", "Lịch sử xem phim", "", ""));
		menuItems.add(new BoxItem("", "", "Phim yêu thích", "", ""));
		ListView lvUserMenu = (ListView) findViewById(R.id.lvUserMenu);
		lvUserMenu.setAdapter(new UserTabAdapterXlarge(this, menuItems));
		lvUserMenu.setOnItemClickListener(new MainMenuItemClickListener(this, menuItems));
		ListView lvUserInfoMenu = (ListView) findViewById(R.id.lvUserInfoMenu);
		lvUserInfoMenu.setAdapter(new UserTabInfoAdapter(this, menuItems));
		lvUserInfoMenu.setOnItemClickListener(new SecondaryMenuItemClickListener(this, menuItems));
		// The login form and the user info panel are shown one at a time, according to the same
		// login test.
		findViewById(R.id.llLoginForm).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		findViewById(R.id.llUserInfo).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		((TextView) findViewById(R.id.tvUserName)).setText("Chào " + prefs.getString("PREF_USER", ""));
		((TextView) findViewById(R.id.tvUserCoin)).setText(prefs.getString("PREF_COIN", "0") + " Scoin");
	}

	/** Account page: the login form for a guest, the user for an account. */
	final void showAccountPage() {
		// Rebuilds the menus on every visit, so a login or logout since onCreate shows up.
		loadMenus();
		showPage(pageAccount);
	}

	/** The search page as opened: the category tabs, no list. */
	final void showSearchStart() {
		findViewById(R.id.llSearchTukhoa).setVisibility(View.VISIBLE);
		findViewById(R.id.llSearchList).setVisibility(View.GONE);
		showPage(pageSearch);
	}

	final void showRegister() {
		showPage(pageRegister);
	}

	/**
	 * Opening the account page as a guest shows the login form, through loadMenus.
	 */
	final void showLogin() {
		showAccountPage();
	}

	final void showBuyViewPage() {
		showPage(pageMuaLuot);
	}

	final void showBuyPackage() {
		showPage(pageGoiCuoc);
	}

	final void sendSms(String number, String text) {
		// Opens a messaging app with the number and text filled in; the user still has to send the
		// message.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + number));
		intent.putExtra("sms_body", text);
		startActivity(intent);
	}

	final void updateUserInfo() {
		// Does nothing until userData has been set with at least one user.
		if (userData != null && userData.getCount() > 0) {
			prefsEditor = prefs.edit();
			// Removes ".00" from the balance, so "1500.00" is stored and shown as "1500".
			prefsEditor.putString("PREF_COIN", userData.getFirstUser().getScoin().replace(".00", ""));
			prefsEditor.commit();
			((TextView) findViewById(R.id.tvUserCoin)).setText(prefs.getString("PREF_COIN", "0") + " Scoin");
		}
	}

	/**
	 * A null selection listener leaves the spinner without one; the card-type spinners are bound
	 * this way.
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
		// Handles only the user button, the forgotten-password link and the SMS button; other
		// views registered here are ignored.
		switch (v.getId()) {
		case R.id.btnSearchUser:
			showAccountPage();
			break;
		case R.id.tvQuenMatkhau:
			new ResetPasswordDialogXlarge(this, this).show();
			break;
		case R.id.btnSms:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Thông báo");
			// The SMS center and price come from preferences, with fixed fallbacks when they are
			// not stored.
			builder.setMessage(String.format("Soạn tin: SP 8888 gửi %s. Giá %svnđ", prefs.getString("PREF_SMSCenter", "8601"), prefs.getString("PREF_SMSPrice", "")));
			builder.setPositiveButton("Gửi", new SmsConfirmClickListener(this));
			builder.setNegativeButton("Hủy", new CancelDialogClickListenerXlarge(this));
			builder.show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.llsearch_xlarge);
		Context context = getApplicationContext();
		// The loader is built once per process and reused by later instances.
		if (imageLoader == null) {
			LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);
			imageLoader = new ImageManager(context, config);
		}
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		deviceId = "android_" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		localDataStore = new FilmDatabase(this);
		handler = new Handler();

		String activity = "";
		boolean dangnhap = false;
		Bundle extras = getIntent().getExtras();
		// Without extras, activity stays "" and dangnhap false, so the screen opens on the search
		// start page.
		if (extras != null) {
			activity = extras.getString("activity", "");
			putPosition = extras.getInt("PutPosition");
			dangnhap = extras.getBoolean("dangnhap");
		}
		// Categories can be added to the home screen only when the search comes from it.
		addEnabled = activity.contentEquals("one");

		pageSearch = findViewById(R.id.llSearchPage);
		pageAccount = findViewById(R.id.llAccountPage);
		pageRegister = findViewById(R.id.llRegisterPage);
		pageGoiCuoc = findViewById(R.id.llGoiCuocPage);
		pageThanhToan = findViewById(R.id.svThanhToanPage);
		pageMuaLuot = findViewById(R.id.svMuaLuotPage);
		pages = new View[] { pageSearch, pageAccount, pageRegister, pageGoiCuoc, pageThanhToan, pageMuaLuot };
		// The order is significant: showCoinPanel, showPhoneCardPanel and showCodePanel pass the
		// indexes 0, 1 and 2.
		payPanels = new View[] { findViewById(R.id.llTTScoin), findViewById(R.id.llTTTheDT), findViewById(R.id.llTTMa) };

		FrameLayout flSearchPanel = (FrameLayout) findViewById(R.id.flSearchPanel);
		findViewById(R.id.btnSearchClose).setOnClickListener(new SlideUpDismissClickListener(this, flSearchPanel));
		findViewById(R.id.btnSearchBack).setOnClickListener(new SlideRightDismissClickListener(this, flSearchPanel));
		findViewById(R.id.btnSearchUser).setOnClickListener(this);

		// search: suggestions while typing, results on the search key
		editSearch = (EditText) findViewById(R.id.editSearch);
		Button btnSearchCancel = (Button) findViewById(R.id.btnSearchCancel);
		editSearch.addTextChangedListener(new SearchTextWatcher(this));
		editSearch.setOnEditorActionListener(new SearchEditorActionListenerXlarge(this, editSearch));
		editSearch.setOnFocusChangeListener(new FocusToggleListenerXlarge(this, btnSearchCancel));
		btnSearchCancel.setOnClickListener(new ClearSearchClickListenerXlarge(this, (LinearLayout) findViewById(R.id.llSearchPage), editSearch));
		((ListView) findViewById(R.id.lvSearchGoiy)).setOnItemClickListener(new SuggestionItemClickListenerXlarge(this));
		((ListView) findViewById(R.id.lvSearchKetqua)).setOnItemClickListener(new FilmItemClickListenerXlarge(this));

		// categories: channels, genres, countries
		ImageView[] tabIcons = { (ImageView) findViewById(R.id.imgTabChuyenmuc), (ImageView) findViewById(R.id.imgTabTheloai), (ImageView) findViewById(R.id.imgTabQuocgia) };
		View[] tabViews = { findViewById(R.id.lvChuyenmuc), findViewById(R.id.lvTheloai), findViewById(R.id.lvQuocgia) };
		findViewById(R.id.llTabChuyenmuc).setOnClickListener(new FirstTabClickListenerXlarge(this, tabIcons, tabViews));
		findViewById(R.id.llTabTheloai).setOnClickListener(new SecondTabClickListenerXlarge(this, tabIcons, tabViews));
		findViewById(R.id.llTabQuocgia).setOnClickListener(new ThirdTabClickListenerXlarge(this, tabIcons, tabViews));
		// Only the first tab icon is marked at start; the tab listeners keep the icons and lists
		// in step afterwards.
		tabIcons[0].setSelected(true);
		((ListView) tabViews[0]).setOnItemClickListener(new FlipviewItemClickListenerXlarge(this));
		((ListView) tabViews[1]).setOnItemClickListener(new FlipviewItemClickListenerTwoXlarge(this));
		((ListView) tabViews[2]).setOnItemClickListener(new FlipviewItemClickListenerThreeXlarge(this));
		// Cached lists appear at once. The fetch tasks below ask for box_type 1, 2 and 3, in the
		// same order as the tabs.
		loadChuyenMucBoxes(prefs.getString("PREF_CHUYEMUC", "[]"));
		loadTheLoaiBoxes(prefs.getString("PREF_THELOAI", "[]"));
		loadQuocGiaBoxes(prefs.getString("PREF_QUOCGIA", "[]"));
		new ChannelFetchTaskXlarge(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=1" });
		new GenreFetchTaskXlarge(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=2" });
		new CountryFetchTaskXlarge(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_home_box_by_type&thumbsize=95_140&box_type=3" });

		// account: login, register, forgotten password, logout, 3G, menus
		findViewById(R.id.btnLogin).setOnClickListener(new LoginClickListenerXlarge(this, (EditText) findViewById(R.id.editLoginEmail), (EditText) findViewById(R.id.editLoginPass)));
		findViewById(R.id.btnDangky).setOnClickListener(new RegisterPageClickListenerXlarge(this));
		findViewById(R.id.tvQuenMatkhau).setOnClickListener(this);
		findViewById(R.id.btnRegister).setOnClickListener(new RegisterClickListenerXlarge(this, (EditText) findViewById(R.id.editRegEmail), (EditText) findViewById(R.id.editRegPass), (EditText) findViewById(R.id.editRegPass2)));
		findViewById(R.id.btnDangxuat).setOnClickListener(new LogoutClickListenerXlarge(this));
		findViewById(R.id.btnKhach).setOnClickListener(new SessionClearClickListenerXlarge(this));
		findViewById(R.id.btnGoiCuocDangxuat).setOnClickListener(new AccountResetClickListener(this));
		CheckBox cb3g = (CheckBox) findViewById(R.id.cb3G);
		// The checkbox reflects the stored 3G setting, which is off when it has never been saved.
		cb3g.setChecked(prefs.getBoolean("PREF_3G_CONNECT", false));
		cb3g.setOnCheckedChangeListener(new Connect3gCheckedListenerXlarge(this));
		loadMenus();

		// packages (PREF_DATA_GOICUOC) and card types (PREF_DATA_CARDTYPE) as loaded by the home screen
		ArrayList<PackageItem> packages = new ArrayList<PackageItem>();
		// A bad package element stops the loop, and the packages parsed before it are still
		// listed.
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
		lvGoiCuoc.setAdapter(new XlargePackageListAdapter(this, packages));
		lvGoiCuoc.setOnItemClickListener(new PackageChoiceClickListenerXlarge(this));
		String[] cardNames = new String[0];
		try {
			JSONArray jsons = new JSONArray(prefs.getString("PREF_DATA_CARDTYPE", "[]"));
			// Both arrays are sized from the same JSON array and filled at the same index. If the
			// stored string itself fails to parse, both keep their empty starting arrays.
			cardTypes = new int[jsons.length()];
			cardNames = new String[jsons.length()];
			for (int i = 0; i < jsons.length(); i++) {
				cardTypes[i] = jsons.getJSONObject(i).getInt("cardType");
				cardNames[i] = jsons.getJSONObject(i).getString("cardName");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] months = new String[12];
		// Index i holds i+1 months, so position 0 is "1 tháng" and position 11 is "12 tháng".
		for (int i = 0; i < months.length; i++) months[i] = (i + 1) + " tháng";

		// package payment: coins, phone card, code
		findViewById(R.id.btnTTScoin).setOnClickListener(new CoinPanelClickListenerXlarge(this));
		findViewById(R.id.btnTTTheDT).setOnClickListener(new PhoneCardPanelClickListenerXlarge(this));
		findViewById(R.id.btnTTMa).setOnClickListener(new CodePanelClickListenerXlarge(this));
		// Each of the three month spinners gets its own adapter instance built over the same
		// months array.
		monthAdapter = new SpinnerStringAdapter(this, months);
		spinnerMonths = bindSpinner(R.id.spinnerScoinThang, monthAdapter, new CoinMonthsTouchListenerXlarge(this), new BuyPriceSpinnerListenerXlarge(this));
		findViewById(R.id.btnPayScoin).setOnClickListener(new PayCoinClickListenerXlarge(this));
		// The card spinners on the payment, top-up and buy-views pages all list cardNames, so
		// cardTypes applies to each of them.
		phoneCardAdapter = new SpinnerStringAdapter(this, cardNames);
		spinnerPhoneCards = bindSpinner(R.id.spinnerTheDTLoai, phoneCardAdapter, new PhoneCardTypeTouchListenerXlarge(this), null);
		phonePeriodAdapter = new SpinnerStringAdapter(this, months);
		spinnerPhonePeriod = bindSpinner(R.id.spinnerTheDTThang, phonePeriodAdapter, new PhoneCardMonthsTouchListenerXlarge(this), new PhoneCardPriceSpinnerListenerXlarge(this));
		findViewById(R.id.btnPayTheDT).setOnClickListener(new PhoneCardPayClickListenerXlarge(this, new EditText[] { (EditText) findViewById(R.id.editTheDT1), (EditText) findViewById(R.id.editTheDT2), (EditText) findViewById(R.id.editTheDT3) }));
		codeCardAdapter = new SpinnerStringAdapter(this, months);
		spinnerCodeCards = bindSpinner(R.id.spinnerMaThang, codeCardAdapter, new CodeMonthsTouchListenerXlarge(this), new CodePriceSpinnerListenerXlarge(this));
		findViewById(R.id.btnPayMa).setOnClickListener(new CodePaymentClickListener(this, new EditText[] { (EditText) findViewById(R.id.editMa1), (EditText) findViewById(R.id.editMa2) }));

		// coin top-up and buying views by phone card, or views by SMS
		coinCardAdapter = new SpinnerStringAdapter(this, cardNames);
		spinnerCoinCards = bindSpinner(R.id.spinnerNapLoai, coinCardAdapter, new TopUpCardTypeTouchListenerXlarge(this), null);
		findViewById(R.id.btnNap).setOnClickListener(new TopUpClickListenerXlarge(this, new EditText[] { (EditText) findViewById(R.id.editNap1), (EditText) findViewById(R.id.editNap2), (EditText) findViewById(R.id.editNap3) }));
		coinCardAdapter2 = new SpinnerStringAdapter(this, cardNames);
		spinnerCoinCards2 = bindSpinner(R.id.spinnerMualuotLoai, coinCardAdapter2, new BuyViewsCardTypeTouchListenerXlarge(this), null);
		findViewById(R.id.btnMualuot).setOnClickListener(new BuyViewsClickListenerXlarge(this, new EditText[] { (EditText) findViewById(R.id.editMualuot1), (EditText) findViewById(R.id.editMualuot2), (EditText) findViewById(R.id.editMualuot3) }));
		findViewById(R.id.btnSms).setOnClickListener(this);

		// group ids for the payments, device balance, account coins
		new SaveUserGroupIdTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_group_id&type=user" });
		new SaveLuotGroupIdTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_group_id&type=luot" });
		new SaveGoiCuocGroupIdTask(this, (byte) 0).execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_group_id&type=goicuoc" });
		// The device id and a fresh ApiUtils.randomNumber() are inserted on every call.
		new DeviceCoinTaskXlarge(this, (byte) 0).execute(new String[] { String.format("http://api.movies.example/mobile_api/API/device_public_api.ashx?a=get_device_money&device=%s&ramdom=%s", deviceId, ApiUtils.randomNumber()) });
		// Built from the login email as stored when the screen is created; XmlFeedTask runs with
		// no arguments.
		coinInfoUrl = String.format("http://payment.coins.example/coins/GetCoinInfo?emails=%s&sitekey=YOUR_SITE_KEY&format=xml", prefs.getString("PREF_EMAIL_LOGIN", ""));
		coinInfoTask = new XmlFeedTask(this, this, (byte) 0);
		coinInfoTask.execute(new Void[0]);

		// The login flag takes priority over the "activity" extra. For example, dangnhap true with
		// activity "goicuoc" still opens the account page.
		if (dangnhap || activity.contentEquals("mingid")) showAccountPage();
		else if (activity.contentEquals("goicuoc")) showBuyPackage();
		else if (activity.contentEquals("muascoin") || activity.contentEquals("mualuot")) showBuyViewPage();
		else showSearchStart();
	}
}
