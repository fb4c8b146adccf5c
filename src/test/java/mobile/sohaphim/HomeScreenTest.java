/*
 * Starts MainActivity on a phone and on an xlarge-land tablet against the replacement server and
 * checks what a user meets: device registration and greeting, the box pages, removing a box, the
 * banner's featured film, paging and Back, and the update prompt. The screen is read through the
 * fixed id tables PHONE and TABLET, whose rows line up slot by slot, and is compared with the
 * server's own answers fetched through Host.api. Some checks reach private fields of the image
 * loader by reflection, and the test that changes the server's setting restores it in a finally
 * block.
 */
package mobile.sohaphim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aphidmobile.flip.FlipViewController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;
import unnamed.CacheManager;
import unnamed.ImageManager;

/** The home screen (MainActivity) against the replacement server, as a new user meets it on a phone and a tablet. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {


	// The box slots of a page: frame, title, thumbnail, and the add-more cover of the last slot.
	private static final int[][] PHONE = {
			{ R.id.llview1, R.id.llview2, R.id.llview3, R.id.llview4 },
			{ R.id.tvMaintitleView1, R.id.tvMaintitleView2, R.id.tvMaintitleView3, R.id.tvMaintitleView4 },
			{ R.id.imgBoxview1, R.id.imgBoxview2, R.id.imgBoxview3, R.id.imgBoxview4 },
			{ R.id.lladmore1, R.id.lladmore2, R.id.lladmore3, R.id.lladmore4 } };
	/**
	 * Ten slots per tablet page against four on the phone, indexed the same way as in PHONE.
	 */
	private static final int[][] TABLET = {
			{ R.id.lldetailview1, R.id.lldetailview2, R.id.lldetailview3, R.id.lldetailview4, R.id.lldetailview5,
					R.id.lldetailview6, R.id.lldetailview7, R.id.lldetailview8, R.id.lldetailview9, R.id.lldetailview10 },
			{ R.id.tvdetailText12, R.id.tvdetailText22, R.id.tvdetailText32, R.id.tvdetailText42, R.id.tvdetailText52,
					R.id.tvdetailText62, R.id.tvdetailText72, R.id.tvdetailText82, R.id.tvdetailText92,
					R.id.tvdetailText102 },
			{ R.id.imgdetailflip1, R.id.imgdetailflip2, R.id.imgdetailflip3, R.id.imgdetailflip4, R.id.imgdetailflip5,
					R.id.imgdetailflip6, R.id.imgdetailflip7, R.id.imgdetailflip8, R.id.imgdetailflip9,
					R.id.imgdetailflip10 },
			{ R.id.lladmore1, R.id.lladmore2, R.id.lladmore3, R.id.lladmore4, R.id.lladmore5, R.id.lladmore6,
					R.id.lladmore7, R.id.lladmore8, R.id.lladmore9, R.id.lladmore10 } };

	/**
	 * An update setting with versionCode 2, a versionName and a download link, served only during
	 * the update test.
	 */
	private static final String NEWER = "{\"LinkDownload\":\"http://api.movies.example/mobile_api/download/videoapp.apk\","
			+ "\"versionCode\":2,\"versionName\":\"2.0\"}";

	// ---- the boxes listed ----

	@Test
	public void phoneListsTheServersBoxes() throws Exception {
		listsTheServersBoxes("phone" + System.nanoTime(), PHONE);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletListsTheServersBoxes() throws Exception {
		listsTheServersBoxes("tablet" + System.nanoTime(), TABLET);
	}

	/** A new device: registered, its header filled, the splash gone and the server's boxes shown page by page. */
	private static void listsTheServersBoxes(String androidId, int[][] slots) throws Exception {
		// A fresh ANDROID_ID makes the device unknown to the server, so launching registers it as
		// "android_" followed by the id.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				androidId);
		MainActivity main = Host.launch(MainActivity.class, null);

		// The id the server holds for this device must be the one the screen stored under
		// PREF_ID_DEVICE_SMS.
		assertEquals(new org.json.JSONObject(Host.api("a=get_createdate_device2&device=android_" + androidId)).getString("id"),
				main.prefs.getString("PREF_ID_DEVICE_SMS", ""));
		assertEquals(View.GONE, main.findViewById(R.id.llsplash).getVisibility());
		// The greeting keeps the first 15 characters of the device name: for a nanoTime of 123456,
		// "android_phone123456" gives "Chào android_phone12".
		assertEquals("Chào " + ("android_" + androidId).substring(0, 15),
				((TextView) main.findViewById(R.id.tvMainUsername)).getText().toString());
		// a new user has no email yet when the boxes are asked for: the server's boxes for everyone
		assertEquals(names(Host.api("a=user_home_box&email=")), shownBoxes(main, slots));
	}

	// ---- a box removed ----

	@Test
	public void removedBoxIsGoneFromTheScreenAndTheServer() throws Exception {
		String email = "home" + System.nanoTime() + "@mail.example";
		// An email with account sync on makes the home screen show and change this account's
		// boxes, which the server check below reads back.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PREF_EMAIL_LOGIN", email).putBoolean("PREF_DONGBO_ACC", true).commit();
		MainActivity main = Host.launch(MainActivity.class, null);
		View page = flipView(main).getSelectedView();
		String name = ((TextView) page.findViewById(R.id.tvMaintitleView3)).getText().toString();
		assertTrue(names(Host.api("a=user_home_box&email=" + email)).contains(name));

		// A long press on the third slot shows its delete button, which is looked up on the page
		// selected after settling.
		page.findViewById(R.id.llview3).performLongClick();
		Host.settle();
		flipView(main).getSelectedView().findViewById(R.id.btnDeleteView3).performClick();
		Host.settle();

		assertFalse(shownBoxes(main, PHONE).contains(name));
		assertFalse(names(Host.api("a=user_home_box&email=" + email)).contains(name));
	}

	// ---- the featured film of a banner shorter than five films ----

	@Test
	public void phoneShowsTheFeaturedFilmOfAOneFilmBanner() throws Exception {
		showsTheFeaturedFilmOfAOneFilmBanner();
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletShowsTheFeaturedFilmOfAOneFilmBanner() throws Exception {
		showsTheFeaturedFilmOfAOneFilmBanner();
	}

	/** Each new adapter draws its featured index anew (0 to 4): ten draws all but surely reach one past the film. */
	private static void showsTheFeaturedFilmOfAOneFilmBanner() throws Exception {
		MainActivity main = Host.launch(MainActivity.class, null);
		String banner = Host.api("a=film_top_banner&v=mobile&chanel=174&page=0&size=1&thumbsize=456_248");
		// parseFilms must return exactly one film for this banner.
		assertEquals(1, main.parseFilms(banner).size());
		String title = new org.json.JSONObject(banner).getJSONArray("listfilm").getJSONObject(0).getString("filmTitle");
		// Every loadHome(0, false) must still show the only film's title in the featured slot.
		for (int i = 0; i < 10; i++) {
			main.loadHome(0, false);
			assertEquals(title, ((TextView) flipView(main).getSelectedView().findViewById(R.id.tvMaititle1)).getText().toString());
		}
	}

	// ---- a reload without a page, and the display callbacks once the screen is closed ----

	@Test
	@Config(qualifiers = "xlarge-land")
	public void reloadWithoutAPageKeepsThePageAndTheClosedScreenLeavesNoCallback() throws Exception {
		Host.install();
		// an account whose home holds every box: two pages of ten on a tablet
		String email = "pages" + System.nanoTime() + "@mail.example";
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PREF_EMAIL_LOGIN", email).putBoolean("PREF_DONGBO_ACC", true).commit();
		for (String box : new String[] { "2&box_type=2", "3&box_type=2", "4&box_type=2", "22&box_type=3", "23&box_type=3" })
			Host.api("a=add_box_to_home&email=" + email + "&box_name=Box&box_id=" + box);
		// The static loader may not exist yet, in which case the baseline number of callbacks is
		// 0.
		int before = MainActivity.getImageLoader() == null ? 0 : callbacks().size();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();
		FlipViewController flip = flipView(controller.get());
		assertTrue(flip.getAdapter().getCount() > 1);
		flip.setSelection(1);
		// A page index of -1 reloads without choosing a page, so the selection must stay on page
		// 1.
		controller.get().loadHome(-1, false);
		assertEquals(1, flip.getSelectedItemPosition());
		// After destroy, the loader must hold no more callbacks than it did before the launch.
		controller.pause().stop().destroy();
		assertEquals(before, callbacks().size());
	}

	/** The display callbacks that the home screen's static image loader holds. */
	private static Map<?, ?> callbacks() throws Exception {
		// Reflection reads ImageManager's private cacheManager field, then that manager's private
		// callbacks map.
		Field manager = ImageManager.class.getDeclaredField("cacheManager");
		manager.setAccessible(true);
		Field callbacks = CacheManager.class.getDeclaredField("callbacks");
		callbacks.setAccessible(true);
		return (Map<?, ?>) callbacks.get(manager.get(MainActivity.getImageLoader()));
	}

	// ---- turning pages, and the page's buttons after Back ----

	@Test
	public void dragTurnsThePageAndSearchOpensAgainAfterBack() {
		Host.install();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Host.settle();
		MainActivity main = controller.get();
		FlipViewController flip = flipView(main);
		long t = SystemClock.uptimeMillis();
		// An upward drag at x 200, from y 400 to 100 in three events, must turn to the next page,
		// here the second of two.
		flip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
		flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, 250, 0));
		flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 100, 0));
		Host.settle();
		View page = flip.getSelectedView();
		assertEquals("Trang 2/2", ((TextView) page.findViewById(R.id.item_tvpageindex)).getText().toString());
		assertTrue(page.findViewById(R.id.llview1).isShown());

		// Search is opened, the screen is paused and stopped, the search comes back cancelled, and
		// after restart the same button must start search again.
		page.findViewById(R.id.item_btnSearch).performClick();
		Intent search = shadowOf(main).getNextStartedActivity();
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		controller.pause().stop();
		shadowOf(main).receiveResult(search, Activity.RESULT_CANCELED, null);
		controller.restart().resume();
		Host.settle();
		flip.getSelectedView().findViewById(R.id.item_btnSearch).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	// ---- the update check (androidsetting.txt) ----

	@Test
	public void newerVersionAsksToUpdateAndDownloadsTheFile() throws Exception {
		Host.install();
		// The setting is reset in finally so that other tests see the default again even if the
		// launch throws.
		ReplacementServer.setAndroidSetting(NEWER);
		try {
			Host.launch(MainActivity.class, null);
		} finally {
			ReplacementServer.setAndroidSetting(null);
		}
		List<Dialog> open = showingDialogs();
		assertEquals(1, open.size());
		AlertDialog question = (AlertDialog) open.get(0);
		assertEquals("Update", shadowOf(question).getTitle().toString());
		// The update question must name the new versionName.
		assertTrue(shadowOf(question).getMessage().toString().contains("2.0"));

		// Accepting must download the file and start an install intent for it.
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.settle();

		// into the app's own folder, not the shared one that other apps may write to
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "videoapp.apk");
		// The saved bytes must equal the served file byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs", "data", "videoapp.apk")), Files.readAllBytes(file.toPath()));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/videoapp.apk").exists());
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent's data must point at the saved file.
		assertEquals(file.getPath(), install.getData().getPath());
	}

	@Test
	public void sameVersionAsksNothing() {
		Host.launch(MainActivity.class, null);
		// With the default setting, no dialog may be showing after launch.
		assertTrue(showingDialogs().isEmpty());
	}

	// ---- helpers ----

	private static FlipViewController flipView(MainActivity main) {
		return (FlipViewController) main.findViewById(R.id.flipviewMain);
	}

	/** The box names the home screen shows, page by page (the add-more slot left out); each thumbnail must be loaded. */
	private static List<String> shownBoxes(MainActivity main, int[][] slots) {
		// Each page is selected and settled; a slot counts when its frame is shown and its
		// add-more cover is not.
		FlipViewController flip = flipView(main);
		List<String> names = new ArrayList<>();
		for (int p = 0; p < flip.getAdapter().getCount(); p++) {
			flip.setSelection(p);
			Host.settle();
			View page = flip.getSelectedView();
			for (int i = 0; i < slots[0].length; i++) {
				if (page.findViewById(slots[0][i]).isShown() && !page.findViewById(slots[3][i]).isShown()) {
					String name = ((TextView) page.findViewById(slots[1][i])).getText().toString();
					names.add(name);
					// a thumbnail from the server, not the layout's placeholder resource
					assertEquals(name, -1,
							shadowOf(((ImageView) page.findViewById(slots[2][i])).getDrawable()).getCreatedFromResId());
				}
			}
		}
		return names;
	}

	private static List<Dialog> showingDialogs() {
		List<Dialog> open = new ArrayList<>();
		// The shown-dialog record can hold dialogs that were already dismissed, so only those
		// still showing are returned.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				open.add(dialog);
		return open;
	}

	/** The boxNames of a JSON array of boxes. */
	private static List<String> names(String boxes) throws Exception {
		// The input must be a JSON array of box objects, each with a boxName, or parsing throws.
		JSONArray array = new JSONArray(boxes);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < array.length(); i++)
			names.add(array.getJSONObject(i).getString("boxName"));
		return names;
	}

}
