/*
 * Tests the play button of the phone and tablet detail screens against the replacement server.
 * `@Before` gives each test a fresh device id and then calls `install`. `detail` launches a screen
 * for a film, `play` presses the button on a clean record of started screens and settles, and
 * `player` checks that the video player was started for result. A free film goes to the player and
 * into the local history. A paid film shows an offers dialog and starts nothing. A coin-priced
 * film is refused without coins. After `login` and `ReplacementServer.givePackage`, a paid film
 * plays.
 */
package mobile.sohaphim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.ReplacementServer;
import unnamed.FilmDatabase;
import vcc.mobile.sohaphim.galleryview.InfiniteGallery;

/**
 * The play button of the detail screens, as a new user on a new device meets it, against the replacement server
 * (films.tsv: 103 and 107 are free, 102 has no coin price, 101 costs 6 Scoin).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayFilmTest {

	/**
	 * The application, set afresh by `newDevice` before each test.
	 */
	private Application app;

	@Before
	public void newDevice() {
		app = RuntimeEnvironment.getApplication();
		// Set before `Host.install`, which keeps an existing id, so every test runs on a new
		// device.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "play" + System.nanoTime());
		Host.install();
	}

	private <T extends Activity> T detail(Class<T> type, String filmId) {
		// Every detail screen here gets the same box name; only the film id changes.
		return Host.launch(type, new Intent(app, type).putExtra("boxName", "PHIM MỚI").putExtra("filmId", filmId));
	}

	/** Presses play, with the screens started before forgotten. */
	private static void play(Activity detail) {
		// Earlier screens, such as the login page or a previous play, are dropped so the checks
		// see only what this press starts.
		shadowOf(detail).clearNextStartedActivities();
		detail.findViewById(R.id.btnlldetailPlay).performClick();
		Host.settle();
	}

	private static Intent player(Activity detail) {
		IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(VideoPlayerActivity.class.getName(), started.intent.getComponent().getClassName());
		// The player is always started with request 11 in these tests.
		assertEquals(11, started.requestCode);
		return started.intent;
	}

	/** Registers a new account through the server and logs in on the login page the detail screens open. */
	private String login(Class<? extends Activity> search) throws Exception {
		String email = "play" + System.nanoTime() + "@mail.example";
		// Registering is done straight on the server and is expected to answer "1".
		assertEquals("1", Host.api("a=register&email=" + email + "&password=secret1&repassword=secret1"));
		// The login page is a search screen launched with the extras activity "one" and dangnhap
		// true.
		Activity page = Host.launch(search, new Intent(app, search).putExtra("activity", "one").putExtra("dangnhap", true));
		((EditText) page.findViewById(R.id.editLoginEmail)).setText(email);
		((EditText) page.findViewById(R.id.editLoginPass)).setText("secret1");
		page.findViewById(R.id.btnLogin).performClick();
		Host.settle();
		// The login is taken as done once PREF_EMAIL_LOGIN holds the new email.
		assertEquals(email, PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_EMAIL_LOGIN", ""));
		return email;
	}

	private String[] localHistory() {
		// Reads the filmId column of the local history table directly, bypassing the screens.
		Cursor c = new FilmDatabase(app).getReadableDatabase().rawQuery("SELECT filmId FROM history", null);
		String[] ids = new String[c.getCount()];
		// The loop ends when `moveToNext` returns false, so an empty table gives an empty array.
		for (int i = 0; c.moveToNext(); i++)
			ids[i] = c.getString(0);
		c.close();
		return ids;
	}

	private static void assertOffersAndNoPlayer(Activity detail, Class<? extends Dialog> offers) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's class is compared exactly: MovieOptionsDialog on the phone,
		// FilmOptionsDialog on the tablet.
		assertEquals(offers, dialog.getClass());
		assertTrue(dialog.isShowing());
		// The offers dialog must start no screen at all.
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	// ---- phone ----

	@Test
	public void freeFilmPlaysWithTheServersUrlAndLandsInTheHistory() {
		DetailActivity detail = detail(DetailActivity.class, "103");
		play(detail);
		Intent player = player(detail);
		assertEquals("http://media.movies.example/video/103/10301.mp4", player.getStringExtra("URLPLAY"));
		assertEquals("Chú Mèo Phiêu Lưu", player.getStringExtra("FILM_NAME"));
		// The history holds exactly one row, for film 103.
		assertEquals("103", String.join(",", localHistory()));
	}

	@Test
	public void episodeChosenFromTheListIsAskedAboutOver3gWhenTheSettingSaysSo() {
		// With PREF_3G_CONNECT set, the screen asks before playing when there is no Wi-Fi.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PREF_3G_CONNECT", true).commit();
		DetailActivity detail = detail(DetailActivity.class, "107");
		// Opens the episode list, and selection 1 picks the gallery's second episode; the settle
		// lets the selection take effect before play.
		detail.findViewById(R.id.btnllchontap).performClick();
		((InfiniteGallery) detail.findViewById(R.id.galleryTapphim)).setSelection(1);
		Host.settle();
		play(detail);
		// Robolectric's network is a mobile one without Wi-Fi.
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bạn có muốn xem phim bằng 3G không?. Chọn YES để xem.", shadowOf(question).getMessage());
		// Nothing is started until the user answers YES.
		assertNull(shadowOf(detail).getNextStartedActivity());
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		// The player gets the chosen episode's URL.
		assertEquals("http://media.movies.example/video/107/10702.mp4", player(detail).getStringExtra("URLPLAY"));
	}

	@Test
	public void paidFilmOpensTheOffersAndNoPlayer() {
		DetailActivity detail = detail(DetailActivity.class, "102");
		play(detail);
		assertOffersAndNoPlayer(detail, MovieOptionsDialog.class);
		// Showing the offers writes nothing to the history.
		assertEquals(0, localHistory().length);

		// The btnDialogThue button, once its alert is confirmed, ends in an SMS view intent.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogThue).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		Intent sms = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:8601", sms.getDataString());
		// The body joins "SP2", the device's PREF_ID_DEVICE_SMS from the screen's prefs, and "F"
		// plus the film id.
		assertEquals("SP2 " + detail.prefs.getString("PREF_ID_DEVICE_SMS", "") + " F102", sms.getStringExtra("sms_body"));

		// The other two offer buttons each open SearchActivity for result with their own activity
		// extra; play is pressed again each round so every button is tried on a newly shown
		// dialog.
		String[] pages = { "mualuot", "mingid" };
		int[] buttons = { R.id.btnDialogmualuot, R.id.btnDialogMingID };
		for (int i = 0; i < pages.length; i++) {
			play(detail);
			ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
			IntentForResult page = shadowOf(detail).getNextStartedActivityForResult();
			assertEquals(SearchActivity.class.getName(), page.intent.getComponent().getClassName());
			assertEquals(pages[i], page.intent.getStringExtra("activity"));
		}
	}

	@Test
	public void filmWithACoinPriceIsOfferedForCoinsAndRefusedWithoutThem() {
		DetailActivity detail = detail(DetailActivity.class, "101");
		play(detail);
		// Confirms the coin offer for film 101; a new device has too few coins, so a refusal alert
		// follows and no player starts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertEquals("Không đủ Scoin", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void paidFilmPlaysOnlyOnceTheServerGaveTheAccountAPackage() throws Exception {
		String email = login(SearchActivity.class);
		DetailActivity detail = detail(DetailActivity.class, "102");
		play(detail);
		// Logged in but without a package, the paid film still gets only the offers.
		assertOffersAndNoPlayer(detail, MovieOptionsDialog.class);

		// Changes only server state; the next press asks the server again and plays.
		ReplacementServer.givePackage(email);
		play(detail);
		assertEquals("http://media.movies.example/video/102/10201.mp4", player(detail).getStringExtra("URLPLAY"));
		// The server's statistics for the account now list film 102, so the play was reported.
		assertTrue(Host.api("a=topsattictics&email=" + email + "&filmtype=1&v=mobile&take=30&thumbsize=130_187&ramdom=1")
				.contains("\"shpFilmId\":\"102\""));
	}

	// ---- tablet ----

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletPlaysAFreeFilmAndOffersAPaidOneUntilTheAccountHasAPackage() throws Exception {
		DetailXlargeActivity free = detail(DetailXlargeActivity.class, "103");
		play(free);
		assertEquals("http://media.movies.example/video/103/10301.mp4", player(free).getStringExtra("URLPLAY"));
		// The tablet writes the same local history row as the phone.
		assertEquals("103", String.join(",", localHistory()));

		String email = login(SearchXlargeActivity.class);
		DetailXlargeActivity paid = detail(DetailXlargeActivity.class, "102");
		play(paid);
		assertOffersAndNoPlayer(paid, FilmOptionsDialog.class);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogmualuot).performClick();
		// On the tablet the mualuot button also opens a page with activity "mualuot".
		assertEquals("mualuot", shadowOf(paid).getNextStartedActivityForResult().intent.getStringExtra("activity"));

		ReplacementServer.givePackage(email);
		play(paid);
		Intent player = player(paid);
		assertEquals("http://media.movies.example/video/102/10201.mp4", player.getStringExtra("URLPLAY"));
		// The player also gets the film's title from the server.
		assertEquals("Mùa Hoa Gạo", player.getStringExtra("FILM_NAME"));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletOffersAFilmForCoinsAndRefusesItWithoutThem() {
		DetailXlargeActivity detail = detail(DetailXlargeActivity.class, "101");
		play(detail);
		// Same refusal as on the phone, through the tablet's alert.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.settle();
		assertEquals("Không đủ Scoin", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}
}
