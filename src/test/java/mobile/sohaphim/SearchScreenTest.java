/*
 * Tests the phone and tablet search screens, opened from a new device's home screen. `home` sets a
 * fresh id and launches MainActivity, and `open` taps a view and launches the screen it started
 * for result. `typeAndSearch` and `titles` check that a search fills the suggestion and result
 * lists with matching titles. Refresh tasks run against `Host.DOWN` must leave the six stored
 * preferences and the channel list as they were. A coin task fed a non-numeric answer must leave
 * the shown and stored coins alone. On the tablet, each tab shows exactly one of the three lists.
 */
package mobile.sohaphim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vcc.mobile.sohaphim.object.Film;
import vcc.mobile.sohaphim.object.FilmSearchItem;

/** The search screens, opened by the home screen's search button as a new user opens them. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

	/** A new device's home screen. */
	static MainActivity home() {
		// Set before `Host.launch`, whose `install` keeps it, so each test gets a new device.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				"search" + Long.toHexString(System.nanoTime()));
		return Host.launch(MainActivity.class, null);
	}

	/** Taps a view and follows the screen it starts for a result. */
	static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
		from.findViewById(viewId).performClick();
		// Only a screen started for result is followed; its intent is launched through
		// `Host.launch`.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Host.launch(screen, intent);
	}

	/** Types into the search field, then presses the keyboard's search key. */
	private static void typeAndSearch(Activity search, String words) {
		EditText edit = (EditText) search.findViewById(R.id.editSearch);
		// Focus comes before typing as with a user. The first settle lets any work started by the
		// text change finish before the search key is pressed.
		edit.requestFocus();
		edit.setText(words);
		Host.settle();
		// Calling `onEditorAction` with the search action stands in for the keyboard's search key.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.settle();
	}

	private static List<String> titles(Activity search, int listId) {
		ListAdapter adapter = ((ListView) search.findViewById(listId)).getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object item = adapter.getItem(i);
			// An item is either a Film or a FilmSearchItem; any other type fails the cast.
			titles.add(item instanceof Film ? ((Film) item).getTitle() : ((FilmSearchItem) item).getTitle());
		}
		return titles;
	}

	private static void assertSearchListsMatchingFilms(Activity search) {
		// "mùa" matches two titles, including one that starts with a capital M. Both lists must
		// show them in the same order, and the narrower "hoa gạo" leaves one.
		typeAndSearch(search, "mùa");
		List<String> matching = Arrays.asList("Mùa Hoa Gạo", "Hẹn Ước Mùa Đông");
		assertEquals(matching, titles(search, R.id.lvSearchGoiy));
		assertEquals(matching, titles(search, R.id.lvSearchKetqua));
		assertTrue(search.findViewById(R.id.lvSearchKetqua).isShown());
		typeAndSearch(search, "hoa gạo");
		assertEquals(Arrays.asList("Mùa Hoa Gạo"), titles(search, R.id.lvSearchKetqua));
		typeAndSearch(search, "xyzzy");
		// A word found in no title leaves the result list empty.
		assertEquals(0, titles(search, R.id.lvSearchKetqua).size());
	}

	@Test
	public void searchListsTheFilmsWhoseTitleHoldsTheWords() {
		SearchActivity search = open(home(), R.id.item_btnSearch, SearchActivity.class);
		assertSearchListsMatchingFilms(search);
	}

	/**
	 * The preference keys that must survive a failed refresh.
	 */
	private static final String[] STORED = { "PREF_CHUYEMUC", "PREF_THELOAI", "PREF_QUOCGIA", "PREF_GROUPID_USER", "PREF_GROUPID_LUOT",
			"PREF_GROUPID_GOICUOC" };

	/** What the screen stored of the lists and group ids, before a failed refresh and after it. */
	private static List<String> stored(SharedPreferences prefs) {
		List<String> values = new ArrayList<String>();
		for (String key : STORED) {
			// Each key must be non-empty both before and after; a failure message names the key.
			assertTrue(key, prefs.getString(key, "").length() > 0);
			values.add(prefs.getString(key, ""));
		}
		return values;
	}

	/** Runs the screen's refresh tasks against the unreachable server: what was stored stays, and so does the list. */
	private static void assertFailedRefreshKeepsWhatWasStored(Activity search, SharedPreferences prefs, AsyncTask... tasks) {
		List<String> before = stored(prefs);
		for (AsyncTask task : tasks)
			task.execute(new String[] { Host.DOWN });
		Host.settle();
		// The six values must match, in order, what was stored before.
		assertEquals(before, stored(prefs));
		// The channel list still has items after the failed refresh.
		assertTrue(((ListView) search.findViewById(R.id.lvChuyenmuc)).getAdapter().getCount() > 0);
	}

	/** A coin answer that is no number (an unknown film's "{}"): the coins shown and stored stay. */
	private static void assertNonNumericCoinsKeepWhatWasShown(Activity search, SharedPreferences prefs, AsyncTask task) {
		String shown = ((TextView) search.findViewById(R.id.tvSoluotxem1)).getText().toString();
		String stored = prefs.getString("PREF_DEVICE_COIN", "");
		// This query returns "{}" for the unknown film 0, a body that has no coin number.
		task.execute(new String[] { "http://api.movies.example/mobile_api/API/device_public_api.ashx?a=film_detail&filmid=0" });
		Host.settle();
		assertEquals(shown, ((TextView) search.findViewById(R.id.tvSoluotxem1)).getText().toString());
		assertEquals(stored, prefs.getString("PREF_DEVICE_COIN", ""));
	}

	@Test
	public void failedRefreshKeepsTheStoredListsAndGroupIds() {
		SearchActivity search = open(home(), R.id.item_btnSearch, SearchActivity.class);
		// One task for each stored key, in the order of STORED, plus the coin task below.
		assertFailedRefreshKeepsWhatWasStored(search, search.prefs, new ChannelFetchTask(search, (byte) 0),
				new GenreFetchTask(search, (byte) 0), new CountryFetchTask(search, (byte) 0), new UserGroupTask(search, (byte) 0),
				new GroupLuotTask(search, (byte) 0), new GoiCuocGroupTask(search, (byte) 0));
		assertNonNumericCoinsKeepWhatWasShown(search, search.prefs, new DeviceCoinTask(search, (byte) 0));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletFailedRefreshKeepsTheStoredListsAndGroupIds() {
		SearchXlargeActivity search = open(home(), R.id.item_btnSearch, SearchXlargeActivity.class);
		assertFailedRefreshKeepsWhatWasStored(search, search.prefs, new ChannelFetchTaskXlarge(search, (byte) 0),
				new GenreFetchTaskXlarge(search, (byte) 0), new CountryFetchTaskXlarge(search, (byte) 0),
				new SaveUserGroupIdTask(search, (byte) 0), new SaveLuotGroupIdTask(search, (byte) 0),
				new SaveGoiCuocGroupIdTask(search, (byte) 0));
		assertNonNumericCoinsKeepWhatWasShown(search, search.prefs, new DeviceCoinTaskXlarge(search, (byte) 0));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletSearchListsMatchingFilmsAndItsTabsShowOneListEach() {
		SearchXlargeActivity search = open(home(), R.id.item_btnSearch, SearchXlargeActivity.class);
		View[] lists = { search.findViewById(R.id.lvChuyenmuc), search.findViewById(R.id.lvTheloai), search.findViewById(R.id.lvQuocgia) };
		int[] tabs = { R.id.llTabChuyenmuc, R.id.llTabTheloai, R.id.llTabQuocgia };
		// Tabs are clicked in the order 1, 0, 2, 0, so each switch is checked, including a return
		// to the first tab.
		for (int shown : new int[] { 1, 0, 2, 0 }) {
			search.findViewById(tabs[shown]).performClick();
			for (int i = 0; i < lists.length; i++)
				assertEquals("tab " + shown + ", list " + i, i == shown, lists[i].isShown());
		}
		assertSearchListsMatchingFilms(search);
	}
}
