/*
 * Tests the favourites and history screens on phone and tablet (the "xlarge-land" config). Each
 * test starts with `newDevice` and seeds data: the detail screen's favourite button, local
 * FilmDatabase inserts, server `addlib` calls, or reported plays. It then opens the screen through
 * the search screen's menu with `fromMenu`. It reads the flip view's current page with `page`,
 * `text` and `assertThumb`, checks what taps start with `assertOpened`, and counts local
 * favourites with `favourites`. Server state is checked through `Host.api` with `filmlib_paging`.
 */
package mobile.sohaphim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import com.aphidmobile.flip.FlipViewController;

import unnamed.FilmDatabase;
import vcc.mobile.sohaphim.object.Film;

/** The favourites and history screens, opened from the search screen's menu as a user opens them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	/** A new device with a guest's identity as the home screen writes it; returns "android_" + its id. */
	private static String newDevice() {
		// A nanoTime-based id gives each test a device the server has not seen, since the server
		// keeps its devices for the whole run.
		String id = "lib" + Long.toHexString(System.nanoTime());
		// Written before `Host.install`, which then keeps this id.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
		Host.install();
		// `commit` writes synchronously, so the screens launched next already read this guest
		// login.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PREF_EMAIL_LOGIN", "android_" + id).commit();
		return "android_" + id;
	}

	/** Played as the player path reports it. */
	private static void play(String email, String filmId) throws Exception {
		// Reports a play through the same server call the player path makes; the history screens
		// list what this stores.
		Host.api("a=staticticsInsertOrUpdate&email=" + email + "&filmid=" + filmId + "&filmobj=F" + filmId
				+ "&filmtype=1&filmorder=1&passTime=0");
	}

	/** Opens a library screen through row `row` of the search screen's user menu. */
	private static <T extends Activity> T fromMenu(Class<T> screen, int row) {
		// The tablet is recognised by the "xlarge" qualifier that `@Config` sets.
		boolean tablet = RuntimeEnvironment.getQualifiers().contains("xlarge");
		// Phone and tablet use different search screens, and the menu rows differ: favourites is
		// row 2 on the phone and row 3 on the tablet, history is row 1 and row 2.
		Activity search = tablet ? Host.launch(SearchXlargeActivity.class, null) : Host.launch(SearchActivity.class, null);
		// Only the phone presses btnSearchUser first; on the tablet the menu list is clicked
		// directly.
		if (!tablet)
			search.findViewById(R.id.btnSearchUser).performClick();
		((ListView) search.findViewById(R.id.lvUserMenu)).performItemClick(null, row, row);
		// Robolectric only records the started intent; the test takes it and launches the screen
		// itself through `Host.launch`.
		Intent intent = shadowOf(search).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Host.launch(screen, intent);
	}

	/** The page the flip view shows. */
	private static View page(Activity a, int flipId) {
		// Child 0 of the flip view is the page it shows. It is null when the flip view has no
		// pages, which the empty-history test relies on.
		return ((ViewGroup) a.findViewById(flipId)).getChildAt(0);
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** The thumbnail came from the server (its PNG is 64 px; the loading placeholder is 96). */
	private static void assertThumb(View page, int id) {
		// The width tells the two images apart: 64 means the server's PNG arrived, 96 means the
		// placeholder is still shown.
		assertEquals(64, ((ImageView) page.findViewById(id)).getDrawable().getIntrinsicWidth());
	}

	private static void assertOpened(Activity from, Class<?> screen, int requestCode, String filmId) {
		// In these tests a film opens its detail screen with request 13, and the search button
		// opens search with request 11.
		IntentForResult opened = shadowOf(from).getNextStartedActivityForResult();
		assertEquals(screen.getName(), opened.intent.getComponent().getClassName());
		assertEquals(requestCode, opened.requestCode);
		// A null film id skips the extra check, as for the search screens.
		if (filmId != null)
			assertEquals(filmId, opened.intent.getStringExtra("filmId"));
	}

	private static int favourites() {
		// Counts the rows in the local favourites store and closes the cursor before returning.
		Cursor cursor = new FilmDatabase(RuntimeEnvironment.getApplication()).queryFavorites();
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	@Test
	public void favouritesListWhatWasAddedOpenItAndLoseWhatIsDeleted() throws Exception {
		String device = newDevice();
		// The detail screen for film 101 is opened with an empty box name; its favourite button
		// adds 101 locally and on the server.
		DetailActivity detail = Host.launch(DetailActivity.class, new Intent().putExtra("boxName", "").putExtra("filmId", "101"));
		detail.findViewById(R.id.btn_DetailFavorite).performClick();
		Host.settle();
		FilmDatabase db = new FilmDatabase(RuntimeEnvironment.getApplication());
		// The ids are "1" + i, so i = 2..10 gives 12..19 and 110, titled Phim 2..Phim 10.
		for (int i = 2; i <= 10; i++)
			db.insertFavorite(new Film("1" + i, "F" + i, "Phim " + i, "Film " + i, "", "", "", "", "",
					"http://img.movies.example/zoom/95_140/p" + i + ".png", "", "2012", "1", "0", ""));
		FavouriteActivity fav = fromMenu(FavouriteActivity.class, 2);

		// ten films: a page of nine, then one
		View page = page(fav, R.id.flipviewFavourite);
		// Ten films at nine a page give two pages. Slot 1 holds 101 from the detail screen, slots
		// 2..9 hold Phim 2..Phim 9, and page 2 holds only Phim 10.
		assertEquals("1/2", text(page, R.id.item_tvPage));
		assertEquals("Bão Lửa Thành Phố", text(page, R.id.tvitemView1));
		assertEquals("Phim 9", text(page, R.id.tvitemView9));
		assertThumb(page, R.id.imgitemThum1);
		((FlipViewController) fav.findViewById(R.id.flipviewFavourite)).setSelection(1);
		page = page(fav, R.id.flipviewFavourite);
		assertEquals("2/2", text(page, R.id.item_tvPage));
		// Slot 2 of the last page has no film; it is hidden as INVISIBLE rather than GONE.
		assertEquals(View.INVISIBLE, page.findViewById(R.id.llitemview2).getVisibility());
		page.findViewById(R.id.llitemFrame1).performClick();
		// Page 2's only film is the one inserted with i = 10, so its id is "110".
		assertOpened(fav, DetailActivity.class, 13, "110");

		// a long press shows the delete buttons; one deletes its film here and on the server
		((FlipViewController) fav.findViewById(R.id.flipviewFavourite)).setSelection(0);
		page = page(fav, R.id.flipviewFavourite);
		// The delete buttons stay GONE until a long press.
		assertEquals(View.GONE, page.findViewById(R.id.btnitemDelete1).getVisibility());
		page.findViewById(R.id.llitemFrame1).performLongClick();
		// The page is looked up again after each change, so the checks see what the flip view
		// shows now.
		page = page(fav, R.id.flipviewFavourite);
		assertEquals(View.VISIBLE, page.findViewById(R.id.btnitemDelete1).getVisibility());
		// Matching the quoted "101" checks that the server lists that film id exactly, not some
		// longer id that contains it.
		assertTrue(Host.api("a=filmlib_paging&email=" + device).contains("\"101\""));
		page.findViewById(R.id.btnitemDelete1).performClick();
		Host.settle();
		page = page(fav, R.id.flipviewFavourite);
		// Nine films now fit one page, and Phim 2 moves up to slot 1.
		assertEquals("1/1", text(page, R.id.item_tvPage));
		assertEquals("Phim 2", text(page, R.id.tvitemView1));
		assertEquals(9, favourites());
		assertFalse(Host.api("a=filmlib_paging&email=" + device).contains("\"101\""));

		// then the others, one by one; the last one's button leaves the edit mode and deletes it too
		for (int left = 9; left > 1; left--) {
			page(fav, R.id.flipviewFavourite).findViewById(R.id.btnitemDelete1).performClick();
			assertEquals(left - 1, favourites());
		}
		page = page(fav, R.id.flipviewFavourite);
		assertEquals("Phim 10", text(page, R.id.tvitemView1));
		// Deleting the last film also leaves edit mode, so its button goes back to GONE.
		page.findViewById(R.id.btnitemDelete1).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.btnitemDelete1).getVisibility());
		assertEquals(0, favourites());
		// the empty library's note shows, as when the screen opens on none
		assertTrue(fav.findViewById(R.id.llThuvienPhim).isShown());

		// The search and back buttons still work on the empty library.
		page.findViewById(R.id.item_btnSearch).performClick();
		assertOpened(fav, SearchActivity.class, 11, null);
		fav.findViewById(R.id.btnBackProgress22).performClick();
		assertTrue(fav.isFinishing());
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void aSyncedAccountsFavouritesComeFromTheServerOnTablet() throws Exception {
		newDevice();
		// A nanoTime-based address gives this test an account the server has not seen.
		String email = "lib" + Long.toHexString(System.nanoTime()) + "@example.com";
		// A logged-in email with PREF_DONGBO_ACC set makes the favourites screen take its list
		// from the server.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("PREF_EMAIL_LOGIN", email).putBoolean("PREF_DONGBO_ACC", true).commit();
		// Eleven films, 101 to 111, are added on the server.
		for (int i = 101; i <= 111; i++)
			Host.api("a=addlib&email=" + email + "&filmid=" + i);
		// Row 3 is favourites in the tablet's menu.
		FavouriteActivity fav = fromMenu(FavouriteActivity.class, 3);

		// the server's eleven, newest first: a page of ten, then one; kept in the local store
		View page = page(fav, R.id.flipviewFavourite);
		// The tablet shows ten a page, so eleven films make two pages. Newest first puts 111 in
		// slot 1, so slot 10 holds 111 − 9 = 102.
		assertEquals("1/2", text(page, R.id.item_tvPage));
		assertEquals("Chiến Binh Cuối Cùng", text(page, R.id.tvitemView1));
		assertEquals("Mùa Hoa Gạo", text(page, R.id.tvitemView10));
		assertThumb(page, R.id.imgitemThum10);
		// All eleven server films are also stored locally.
		assertEquals(11, favourites());
		page.findViewById(R.id.llitemFrame10).performClick();
		// The tablet opens its own detail screen, again with request 13.
		assertOpened(fav, DetailXlargeActivity.class, 13, "102");

		// the tenth delete button deletes the tenth film
		page.findViewById(R.id.llitemFrame1).performLongClick();
		page = page(fav, R.id.flipviewFavourite);
		assertEquals(View.VISIBLE, page.findViewById(R.id.btnitemDelete10).getVisibility());
		page.findViewById(R.id.btnitemDelete10).performClick();
		Host.settle();
		page = page(fav, R.id.flipviewFavourite);
		// With 102 gone, films 111..103 fill slots 1..9 and 101 moves up from page 2 into slot 10.
		assertEquals("Chú Mèo Phiêu Lưu", text(page, R.id.tvitemView9));
		assertEquals("Bão Lửa Thành Phố", text(page, R.id.tvitemView10));
		assertEquals(10, favourites());
		// The delete reached the server too.
		assertFalse(Host.api("a=filmlib_paging&email=" + email).contains("\"102\""));

		page.findViewById(R.id.item_btnSearch).performClick();
		assertOpened(fav, SearchXlargeActivity.class, 11, null);
	}

	@Test
	public void historyListsWhatWasPlayedAndOpensIt() throws Exception {
		String device = newDevice();
		// Three plays reported in the order 101, 103, 105.
		for (String film : new String[] { "101", "103", "105" })
			play(device, film);
		HistoryActivity history = fromMenu(HistoryActivity.class, 1);

		// newest first, two a page
		assertEquals(View.GONE, history.findViewById(R.id.llLichSuPhim).getVisibility());
		View page = page(history, R.id.flipviewHistory);
		// Two a page, newest first: 105 and 103 on page 1, and 101 on page 2.
		assertEquals("1/2", text(page, R.id.item_tvpageh));
		assertEquals("Hẹn Ước Mùa Đông", text(page, R.id.tvdetailText11));
		assertEquals("Chú Mèo Phiêu Lưu", text(page, R.id.tvdetailText21));
		assertThumb(page, R.id.imgdetailflip2);
		page.findViewById(R.id.lldetailview2).performClick();
		// Slot 2 holds 103, the second newest.
		assertOpened(history, DetailActivity.class, 13, "103");
		page.findViewById(R.id.item_btnSearch).performClick();
		assertOpened(history, SearchActivity.class, 11, null);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void historyListsWhatWasPlayedOnTablet() throws Exception {
		String device = newDevice();
		// Reported 104 first, then 102, so newest-first order puts 102 in slot 1 and 104 in slot
		// 2, on one page.
		play(device, "104");
		play(device, "102");
		HistoryActivity history = fromMenu(HistoryActivity.class, 2);

		View page = page(history, R.id.flipviewHistory);
		assertEquals("1/1", text(page, R.id.item_tvpageh));
		assertEquals("Mùa Hoa Gạo", text(page, R.id.tvdetailText11));
		assertEquals("Đặc Vụ Bóng Đêm", text(page, R.id.tvdetailText21));
		assertThumb(page, R.id.imgdetailflip1);
		page.findViewById(R.id.lldetailview2).performClick();
		assertOpened(history, DetailXlargeActivity.class, 13, "104");
		page.findViewById(R.id.item_btnSearch).performClick();
		assertOpened(history, SearchXlargeActivity.class, 11, null);
	}

	@Test
	public void aNewDevicesHistoryShowsTheEmptyNote() {
		// No plays are reported for this device, so its history is empty.
		newDevice();
		HistoryActivity history = fromMenu(HistoryActivity.class, 1);
		assertEquals(View.VISIBLE, history.findViewById(R.id.llLichSuPhim).getVisibility());
		// No pages at all, so `page` returns null.
		assertNull(page(history, R.id.flipviewHistory));
	}
}
