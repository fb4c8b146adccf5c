/*
 * Drives the account screen the way a user does: the home screen's user header opens a
 * SearchActivity, the helpers type into its fields and click its buttons, and each step is settled
 * through Host before the screen, toasts, dialogs and default preferences are checked. Every test
 * first registers a unique address straight through Host.api, so it needs no earlier state.
 * loginAndReturn is the shared way in: it logs in, answers the sync question with No, and feeds
 * the finished account screen's result back to the home screen, which the greeting check and the
 * second, logged-in visit rely on.
 */
package mobile.sohaphim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, register and payment on the phone's search screen, opened by the home screen's user header. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/** A fresh account on the server, password "secret1". */
	private static String newAccount() throws Exception {
		// Host.install comes first so the register call reaches the installed server.
		Host.install();
		// The nanoTime suffix keeps addresses unique across tests, since a repeated address is
		// refused as taken.
		String email = "acc" + System.nanoTime() + "@mail.example";
		// The register call must answer "1"; any other answer fails the test before the account is
		// used.
		assertEquals("1", Host.api("a=register&email=" + email + "&password=secret1&repassword=secret1"));
		return email;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		// Every tap settles at once, so a toast, dialog or finish it causes is in place when the
		// caller asserts.
		Host.settle();
	}

	private static SharedPreferences prefs(Activity a) {
		return PreferenceManager.getDefaultSharedPreferences(a);
	}

	private static void login(SearchActivity account, String email, String password) {
		type(account, R.id.editLoginEmail, email);
		type(account, R.id.editLoginPass, password);
		tap(account, R.id.btnLogin);
	}

	/** Logs in on the account page, declines the sync, and hands the result to the home screen. */
	private static void loginAndReturn(MainActivity home, SearchActivity account, String email) {
		login(account, email, "secret1");
		// The sync question is the latest dialog only after a successful login, and its exact text
		// is checked so that any other dialog fails here.
		AlertDialog sync = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Bạn có muốn đồng bộ phim yêu thích và lịch sử xem phim với tài khoản này không?",
				shadowOf(sync).getMessage().toString());
		// Declining the sync still finishes the account screen, as the next assertion requires.
		sync.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.settle();
		assertTrue(account.isFinishing());
		// The result is handed over by hand with the original intent, result code and data, which
		// is what lets the home screen update its greeting.
		shadowOf(home).receiveResult(account.getIntent(), shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
		Host.settle();
	}

	@Test
	public void loginRefusesAWrongPasswordAndLogsInWithTheRightOne() throws Exception {
		String email = newAccount();
		MainActivity home = SearchScreenTest.home();
		SearchActivity account = SearchScreenTest.open(home, R.id.llmainuserNew, SearchActivity.class);

		// An address without "@" is stopped by a dialog; the wrong password then comes back as a
		// toast.
		login(account, "no-address", "secret1");
		assertEquals("Sai định dạng email", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		login(account, email, "wrong12");
		assertEquals("Sai mật khẩu", ShadowToast.getTextOfLatestToast());
		// After both refused attempts nothing holding "@" may be stored as the logged-in email,
		// and the screen stays open.
		assertFalse(prefs(account).getString("PREF_EMAIL_LOGIN", "").contains("@"));
		assertFalse(account.isFinishing());

		loginAndReturn(home, account, email);
		assertEquals(email, prefs(account).getString("PREF_EMAIL_LOGIN", ""));
		assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
		// The home screen is asked to refresh through the extra "refresh" set to 1.
		assertEquals(1, shadowOf(account).getResultIntent().getIntExtra("refresh", 0));
		assertEquals("Chào " + email.substring(0, email.indexOf('@')),
				((TextView) home.findViewById(R.id.tvMainUsername)).getText().toString());
	}

	@Test
	public void registerRefusesATakenAddress() throws Exception {
		String taken = newAccount();
		SearchActivity account = SearchScreenTest.open(SearchScreenTest.home(), R.id.llmainuserNew, SearchActivity.class);
		// btnDangky switches to the register form, whose two password fields match so that only
		// the taken address can cause the refusal.
		tap(account, R.id.btnDangky);
		type(account, R.id.editRegEmail, taken);
		type(account, R.id.editRegPass, "secret2");
		type(account, R.id.editRegPass2, "secret2");
		tap(account, R.id.btnRegister);
		assertEquals("Địa chỉ email đã tồn tại", ShadowToast.getTextOfLatestToast());
		// A login with the password the refused registration tried must get the asserted code,
		// showing the existing account's password was kept.
		assertEquals("31005", Host.api("a=login&email=" + taken + "&password=secret2"));
	}

	@Test
	public void aPackagePaidByPhoneCardIsRefusedAndGrantsNothing() throws Exception {
		String email = newAccount();
		MainActivity home = SearchScreenTest.home();
		// The first visit logs in and returns, so the account screen opened next starts logged in
		// with the user menu.
		loginAndReturn(home, SearchScreenTest.open(home, R.id.llmainuserNew, SearchActivity.class), email);
		SearchActivity account = SearchScreenTest.open(home, R.id.llmainuserNew, SearchActivity.class);

		((ListView) account.findViewById(R.id.lvUserMenu)).performItemClick(null, 0, 0);
		ListView packages = (ListView) account.findViewById(R.id.lvGoiCuoc);
		assertTrue(packages.isShown());
		assertEquals(2, packages.getAdapter().getCount());
		assertEquals("Giá 30000 vnđ/tháng", ((TextView) packages.getAdapter().getView(0, null, packages).findViewById(R.id.tvItem3)).getText().toString());
		packages.performItemClick(null, 0, 0);
		tap(account, R.id.btnTTTheDT);
		type(account, R.id.editTheDT1, "123456789012");
		type(account, R.id.editTheDT2, "SER0001");
		type(account, R.id.editTheDT3, "0912345678");
		tap(account, R.id.btnPayTheDT);

		assertEquals("Giao dịch không thành công: thanh toán chưa được hỗ trợ.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The refused payment must leave the stored coin at "0" and the server account's packet
		// field empty.
		assertEquals("0", prefs(account).getString("PREF_COIN", ""));
		assertTrue(Host.api("a=login&email=" + email + "&password=secret1").contains("\"packet\":\"\""));
	}
}
