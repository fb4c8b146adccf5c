/*
 * Walks from a fresh home screen into the box named by BOX, then into its first film's detail
 * screen, and checks what both show against the same server calls made directly through Host.api.
 * Each test starts with a new random ANDROID_ID and Host.install, so the device is new to the
 * server. openBox and openFirstFilm find views by their visible text, tap the nearest clickable
 * ancestor, and take the started intent from the Robolectric shadow before launching the next
 * screen with it. Phone and xlarge-land variants share one check method each and differ only in
 * the activity class or view ids.
 */
package mobile.sohaphim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FilmDatabase;

/**
 * The box screen, the film detail screens and their comments and library button, reached from the home
 * screen the way the user reaches them, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxAndDetailTest {
	private static final String BOX = "PHIM MỚI";

	@Before
	public void newDevice() {
		// A new ANDROID_ID for each test, written as 16 hex digits of nanoTime, keeps tests from
		// sharing device state on the server.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				String.format("%016x", System.nanoTime()));
		Host.install();
	}

	// ---- box screen ----

	@Test
	public void boxScreenShowsTheBoxFilmsPageByPage() throws Exception {
		// Title ids and image ids are paired by index, so the title at k and the image at k belong
		// to the same slot of a page.
		checkBoxScreen(new int[] { R.id.tvdetailText11, R.id.tvdetailText21 },
				new int[] { R.id.imgdetailflip1, R.id.imgdetailflip2 });
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void boxScreenShowsTheBoxFilmsPageByPageOnTablet() throws Exception {
		checkBoxScreen(new int[] { R.id.tvdetailText11, R.id.tvdetailText21, R.id.tvdetailText31, R.id.tvdetailText41 },
				new int[] { R.id.imgdetailflip1, R.id.imgdetailflip2, R.id.imgdetailflip3, R.id.imgdetailflip4 });
	}

	/**
	 * Turns every page of the box screen, records each shown title in order and waits for its
	 * image; the titles must equal the server's film titles for the box.
	 */
	private void checkBoxScreen(int[] titleIds, int[] imageIds) throws Exception {
		Intent intent = openBox(Host.launch(MainActivity.class, null));
		FlipviewDetailActivity box = Host.launch(FlipviewDetailActivity.class, intent);
		FlipViewController flip = (FlipViewController) box.findViewById(R.id.flipviewDetail);
		// The served picture is read from stubs/data so that its width and height can tell a
		// loaded thumbnail from the loader's placeholder.
		Bitmap served = BitmapFactory.decodeFile("stubs/data/placeholder.png");

		List<String> shown = new ArrayList<String>();
		for (int page = 0; page < flip.getAdapter().getCount(); page++) {
			flip.setSelection(page);
			Host.settle();
			for (int k = 0; k < titleIds.length; k++) {
				View title = flip.getSelectedView().findViewById(titleIds[k]);
				// Hidden slots, such as those on a partly filled last page, are skipped so that
				// only real films are counted.
				if (title.isShown()) {
					shown.add(((TextView) title).getText().toString());
					ImageView image = (ImageView) flip.getSelectedView().findViewById(imageIds[k]);
					waitFor(() -> isImage(image.getDrawable(), served));
				}
			}
		}
		assertEquals(boxFilms(intent), shown);
		// the first page held the whole box, so no page past it was asked for
		Field tasks = flip.getAdapter().getClass().getDeclaredField("tasks");
		tasks.setAccessible(true);
		assertTrue(((List<?>) tasks.get(flip.getAdapter())).isEmpty());
	}

	@Test
	public void failedBoxLoadShowsTheNoFilmNote() throws Exception {
		FlipviewDetailActivity box = Host.launch(FlipviewDetailActivity.class, openBox(Host.launch(MainActivity.class, null)));
		// Both loads are run against Host.DOWN so they fail, and after each one the no-item note
		// must be visible.
		new FlipviewListLoadTask(box).execute(new String[] { Host.DOWN });
		Host.settle();
		assertTrue(box.findViewById(R.id.tvProgressNoitem).isShown());
		// The detail load is run the same way with the byte argument 0.
		new FlipviewDetailLoadTask(box, (byte) 0).execute(new String[] { Host.DOWN });
		Host.settle();
		assertTrue(box.findViewById(R.id.tvProgressNoitem).isShown());
	}

	// ---- detail screens ----

	@Test
	public void detailShowsTheFilmItsEpisodesPicturesAndComments() throws Exception {
		checkDetail(openFirstFilm(DetailActivity.class));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void detailShowsTheFilmItsEpisodesPicturesAndCommentsOnTablet() throws Exception {
		checkDetail(openFirstFilm(DetailXlargeActivity.class));
	}

	@Test
	public void aSinglePictureKeepsItsRoom() throws Exception {
		// A one-picture grid must be exactly as tall as its only child's bottom edge, so it
		// neither clips nor pads that row.
		DetailActivity detail = (DetailActivity) openFirstFilm(DetailActivity.class);
		GridView grid = (GridView) detail.findViewById(R.id.gridViewPicture);
		// loadPictures is given a JSON array holding one URL, which replaces the grid's content
		// with a single picture.
		detail.loadPictures("[\"http://img.movies.example/zoom/95_140/bao_lua_1.png\"]");
		Host.settle();
		assertEquals(1, grid.getChildCount());
		assertEquals(grid.getChildAt(0).getBottom(), grid.getLayoutParams().height);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void shareByMailOfAFilmThatFailedToLoadDoesNothingOnTablet() {
		// Film id "0" gives a detail screen with no film loaded, and tapping share by mail must
		// then start no activity.
		Activity detail = Host.launch(DetailXlargeActivity.class, new Intent().putExtra("boxName", BOX).putExtra("filmId", "0"));
		detail.findViewById(R.id.llimgShareMail).performClick();
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	private void checkDetail(Activity detail) throws Exception {
		// The expected values come from the film_detail call, using the film id from the intent
		// extras that the box screen set.
		JSONObject film = new JSONObject(Host.api("a=film_detail&thumbsize=218_315&filmid=" + filmId(detail)));
		assertEquals(film.getString("filmTitle"), text(detail, R.id.tvlldetailtext1));
		assertEquals(film.getString("filmDirector"), text(detail, R.id.tvlldetailtext7));

		JSONArray eps = new JSONArray(Host.api("a=film_eps&v=mobile&filmid=" + film.getString("filmId")));
		List<String> epsNames = new ArrayList<String>();
		for (int i = 0; i < eps.length(); i++)
			epsNames.add(eps.getJSONObject(i).getString("EpsViewName"));
		// The episode counter reads "/" and the count, e.g. "/12" for twelve episodes; opening the
		// picker must list every EpsViewName in server order.
		assertEquals("/" + eps.length(), text(detail, R.id.tvtapphim2));
		detail.findViewById(R.id.btnllchontap).performClick();
		Host.settle();
		assertEquals(epsNames, texts(detail.findViewById(R.id.galleryTapphim), R.id.tvitemTapphim));

		JSONArray thumbs = new JSONArray(Host.api("a=filmthumbs&thumbsize=95_140&filmid=" + film.getString("filmId")));
		// The picture grid must hold one item for each thumb the server returns.
		assertEquals(thumbs.length(), ((GridView) detail.findViewById(R.id.gridViewPicture)).getAdapter().getCount());

		// The film's filmHD value is the key for the comment query, and the comments shown must
		// match the server's list in order.
		assertEquals(serverComments(film.getString("filmHD")), shownComments(detail));
	}

	// ---- comments ----

	@Test
	public void commentSentIsListedAndAnEmptyOneIsRefused() throws Exception {
		checkComments(DetailActivity.class);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void commentSentIsListedAndAnEmptyOneIsRefusedOnTablet() throws Exception {
		checkComments(DetailXlargeActivity.class);
	}

	private void checkComments(Class<? extends Activity> type) throws Exception {
		// Logging in first puts the account into preferences before the detail screen is opened.
		logIn();
		Activity detail = openFirstFilm(type);
		String hd = new JSONObject(Host.api("a=film_detail&thumbsize=218_315&filmid=" + filmId(detail))).getString("filmHD");
		// Called once before typing so that the phone's comment panel is already open.
		shownComments(detail);

		String mine = "Phim hay " + System.nanoTime();
		((EditText) detail.findViewById(R.id.editComment)).setText(mine);
		detail.findViewById(R.id.btnComment).performClick();
		Host.settle();
		List<String> after = shownComments(detail);
		// The new comment must be at the top, and the whole list must still match the server's.
		assertEquals(mine, after.get(0));
		assertEquals(serverComments(hd), after);

		((EditText) detail.findViewById(R.id.editComment)).setText("");
		detail.findViewById(R.id.btnComment).performClick();
		Host.settle();
		assertEquals("Can't add comment", ShadowToast.getTextOfLatestToast());
		assertEquals(after, shownComments(detail));
		assertEquals(after, serverComments(hd));

		// The toast record is cleared so that the next toast can only come from the post task run
		// against Host.DOWN, which must fail with the same message.
		ShadowToast.reset();
		(detail instanceof DetailActivity ? new AddCommentTask((DetailActivity) detail, (byte) 0)
				: new PostCommentTask((DetailXlargeActivity) detail, (byte) 0)).execute(new String[] { Host.DOWN });
		Host.settle();
		assertEquals("Can't add comment", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guestCannotComment() throws Exception {
		Activity detail = openFirstFilm(DetailActivity.class);
		String hd = new JSONObject(Host.api("a=film_detail&thumbsize=218_315&filmid=" + filmId(detail))).getString("filmHD");
		// With no login the preferences hold no account, so sending is stopped by a dialog and the
		// server's comments must stay as they were.
		List<String> before = serverComments(hd);
		shownComments(detail);
		((EditText) detail.findViewById(R.id.editComment)).setText("Phim hay");
		detail.findViewById(R.id.btnComment).performClick();
		Host.settle();
		assertEquals("Bạn chưa đăng nhập không thể comment",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(before, serverComments(hd));
	}

	// ---- library ----

	@Test
	public void addingToTheLibraryLandsInTheFavourites() throws Exception {
		checkLibrary(openFirstFilm(DetailActivity.class));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void addingToTheLibraryLandsInTheFavouritesOnTablet() throws Exception {
		checkLibrary(openFirstFilm(DetailXlargeActivity.class));
	}

	private void checkLibrary(Activity detail) {
		// The library button works once: after the tap it is disabled, and the local FilmDatabase
		// must hold this film as its only favourite.
		View button = detail.findViewById(R.id.btn_DetailFavorite);
		assertTrue(button.isEnabled());
		button.performClick();
		Host.settle();
		assertFalse(button.isEnabled());
		Cursor favourites = new FilmDatabase(detail).queryFavorites();
		List<String> ids = new ArrayList<String>();
		while (favourites.moveToNext())
			ids.add(favourites.getString(favourites.getColumnIndexOrThrow("filmId")));
		favourites.close();
		assertEquals(List.of(filmId(detail)), ids);
	}

	// ---- the user's way in ----

	/** Logs in as the search screen does: the account registered on the server, the prefs its login writes. */
	private static void logIn() throws Exception {
		// Registers a unique account and copies the login answer's fields into the preference keys
		// that the screens opened afterwards read.
		String email = "box" + System.nanoTime() + "@mail.example";
		assertEquals("1", Host.api("a=register&email=" + email + "&password=secret1&repassword=secret1"));
		JSONObject json = new JSONObject(Host.api("a=login&email=" + email + "&password=secret1"));
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		editor.putString("PREF_USER_ID", json.getString("userId"));
		editor.putString("PREF_EMAIL_LOGIN", json.getString("email"));
		editor.putString("PREF_USER", json.getString("userName"));
		editor.putString("PREF_EXP", json.getString("exp"));
		editor.putString("PREF_COIN", json.getString("coin"));
		editor.putString("PREF_USER_AVATAR", json.getString("avatar"));
		editor.putString("PREF_USER_PACKET", json.getString("packet"));
		// "Có" to syncing the account, so the home screen shows the account's boxes
		editor.putBoolean("PREF_DONGBO_ACC", true);
		editor.commit();
	}

	/** On the home screen, flips to the page holding the box and taps it; returns the intent it starts. */
	private static Intent openBox(MainActivity main) {
		// Pages are turned one by one until a shown TextView reads BOX; the intent its tap starts
		// for a result is returned for the caller to launch.
		FlipViewController flip = (FlipViewController) main.findViewById(R.id.flipviewMain);
		for (int page = 0; page < flip.getAdapter().getCount(); page++) {
			flip.setSelection(page);
			Host.settle();
			View name = find(flip.getSelectedView(), BOX);
			if (name != null) {
				tap(name);
				return shadowOf(main).getNextStartedActivityForResult().intent;
			}
		}
		// Reaching here means no page of the home screen showed the box.
		throw new AssertionError("no box " + BOX + " on the home screen");
	}

	/** Home, the box, its first film: the detail screen the box screen starts, with its extras. */
	private static Activity openFirstFilm(Class<? extends Activity> type) throws Exception {
		// The first film is the first title in the server's list for the box, found on the box
		// screen's selected page by its text.
		Intent boxIntent = openBox(Host.launch(MainActivity.class, null));
		FlipviewDetailActivity box = Host.launch(FlipviewDetailActivity.class, boxIntent);
		String title = boxFilms(boxIntent).get(0);
		tap(find(((FlipViewController) box.findViewById(R.id.flipviewDetail)).getSelectedView(), title));
		Intent intent = shadowOf(box).getNextStartedActivityForResult().intent;
		// The started intent must name the detail class expected for this screen size and carry
		// the box name.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		assertEquals(BOX, intent.getStringExtra("boxName"));
		Activity detail = Host.launch(type, intent);
		assertEquals(title, text(detail, R.id.tvlldetailtext1));
		return detail;
	}

	// ---- reading the screen and the server ----

	private static String filmId(Activity detail) {
		return detail.getIntent().getStringExtra("filmId");
	}

	/** The comments listed, top first (on the phone, after opening the comment panel). */
	private static List<String> shownComments(Activity detail) {
		// Only the DetailActivity screen needs btn_DetailComment tapped to open its comment panel,
		// and only when the panel is not already shown.
		if (detail instanceof DetailActivity && !detail.findViewById(R.id.llComment).isShown()) {
			detail.findViewById(R.id.btn_DetailComment).performClick();
			Host.settle();
		}
		ListView list = (ListView) detail.findViewById(R.id.listCommment);
		// A list with no adapter yields an empty result.
		List<String> out = new ArrayList<String>();
		// every row the list holds, drawn by its adapter (the list lays out only the rows that fit)
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_tvcomment3)).getText().toString());
		return out;
	}

	private static List<String> boxFilms(Intent box) throws Exception {
		// Asks for page 0 with up to 100 films, using the box id and type extras that the home
		// screen put into the intent.
		JSONArray films = new JSONObject(Host.api("a=get_film_into_box&v=mobile&page=0&size=100&thumbsize=95_140&box_id="
				+ box.getStringExtra("boxID") + "&box_type=" + box.getStringExtra("boxType"))).getJSONArray("listfilm");
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < films.length(); i++)
			titles.add(films.getJSONObject(i).getString("filmTitle"));
		return titles;
	}

	private static List<String> serverComments(String hd) throws Exception {
		// Reads page 1 with up to 50 comments and keeps the server's order, which the screens are
		// compared against.
		JSONArray comments = new JSONObject(Host.api("a=filmcomment&page=1&size=50&hd=" + hd)).getJSONArray("Comments");
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < comments.length(); i++)
			texts.add(comments.getJSONObject(i).getString("comm_content"));
		return texts;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of the shown views with this id under root, in screen order. */
	private static List<String> texts(View root, int id) {
		List<String> out = new ArrayList<String>();
		// Matches are collected depth-first with a parent before its children, so the order
		// follows the view tree.
		if (root.isShown() && root.getId() == id)
			out.add(((TextView) root).getText().toString());
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
		return out;
	}

	private static View find(View root, String text) {
		// A hidden view hides its whole subtree, so the search stops there.
		if (!root.isShown())
			return null;
		// The first shown TextView whose whole text equals the string wins; partial matches do not
		// count.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Taps a text where the user would: the nearest view around it that takes the tap. */
	private static void tap(View view) {
		// Climbs through the parents until one has a click listener, so the text must sit under
		// some clickable view.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
	}

	/** Whether a drawable is the served picture (not the loader's placeholder). */
	private static boolean isImage(Drawable drawable, Bitmap served) {
		// Only the size is compared: a drawable whose intrinsic width and height equal the served
		// bitmap's counts as loaded, and null counts as not loaded.
		return drawable != null && drawable.getIntrinsicWidth() == served.getWidth()
				&& drawable.getIntrinsicHeight() == served.getHeight();
	}

	/** The image loader runs its own thread: idles the main looper until the condition holds (10 s at most). */
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Each round checks the deadline, idles the main looper so that posted results are
		// delivered, then sleeps 20 ms to give the loader thread time.
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
