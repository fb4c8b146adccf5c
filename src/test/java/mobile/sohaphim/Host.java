/*
 * Sets up the Robolectric host for the screen tests. `install` starts the replacement server,
 * keeps or sets a device id, and grants permissions. `launch` calls `install`, builds and sets up
 * an activity, then calls `settle`, so a screen's first network and image work is done before a
 * test looks at it. `settle` repeatedly runs the main looper and polls AsyncTask's pool and the
 * image loader's pool, which it reaches by reflection. `api` sends a test's own query straight to
 * the server's API and returns the body as text.
 */
package mobile.sohaphim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.ReplacementServer;

/** The host's part for tests and StartApp: the server, the device, the install, the launch, and waiting. */
public final class Host {

	/** The server, unreachable: the code's own address with a port that nothing listens on. */
	public static final String DOWN = "http://api.movies.example:1/mobile_api/API/device_public_api.ashx";

	/**
	 * Only static helpers; the class is never instantiated.
	 */
	private Host() {
	}

	/**
	 * Starts the replacement server, gives the device an id (unless the test gave it one: the server keeps its
	 * devices for the whole run) and grants the manifest's permissions.
	 */
	public static Application install() {
		// Runs on every `launch`, so each screen a test opens has the replacement server started
		// first.
		ReplacementServer.start();
		Application app = RuntimeEnvironment.getApplication();
		// The id is written only when none is set, so tests that put a fresh ANDROID_ID first
		// (`newDevice` in the other tests) keep it and get their own records on the server.
		if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null)
			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		// These are the grants the tests need before any screen starts its network or storage
		// work.
		shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
				"android.permission.WRITE_EXTERNAL_STORAGE");
		return app;
	}

	/** Launches an activity with the given intent (null: its plain intent) and waits until it settles. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		install();
		// A null intent uses `buildActivity(type)`, which gives the activity its plain launch
		// intent.
		ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type)
				: Robolectric.buildActivity(type, intent);
		// `setup` drives the activity through create, start, resume and visible; the `settle`
		// after it lets the tasks started there finish.
		controller.setup();
		settle();
		return controller.get();
	}

	/** Asks the replacement server's API directly, as a test's own call, and returns the answer's text. */
	public static String api(String query) throws IOException {
		// The try-with-resources closes the stream even when reading fails; a failed connection
		// reaches the test as IOException.
		try (InputStream in = new URL("http://api.movies.example/mobile_api/API/device_public_api.ashx?" + query).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Runs the main looper and waits for the background tasks (AsyncTask's pool and the image loader's own pool)
	 * until all stay quiet (20 s at most).
	 */
	public static void settle() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		// AsyncTask's shared executor is declared as Executor; the cast exposes its active count
		// and queue.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		ThreadPoolExecutor images = imagePool();
		// Bounds the wait so a task that never ends stops `settle` after 20 s instead of hanging
		// the test.
		long deadline = System.currentTimeMillis() + 20000;
		int quiet = 0;
		// It takes six quiet passes in a row, 50 ms apart (about 300 ms), so work queued by a task
		// that just finished is still seen.
		while (quiet < 6 && System.currentTimeMillis() < deadline) {
			// `busy` is taken before `idle()`, so a pass that found work counts as busy even
			// though `idle()` then drains it; the next pass checks again.
			boolean busy = !main.isIdle() || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
					|| images.getActiveCount() > 0 || !images.getQueue().isEmpty();
			main.idle();
			// Any busy pass resets the count. For example, busy, quiet, quiet, busy leaves `quiet`
			// at 0 and needs six more quiet passes.
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt ends the wait at once.
				return;
			}
		}
	}

	/** The pool of the image loader's tasks (unnamed.BackgroundTask), which AsyncTask's pool does not hold. */
	private static ThreadPoolExecutor imagePool() {
		try {
			// Reads the static field `executor` of unnamed.BackgroundTask; `get(null)` is used
			// because the field is static.
			Field executor = Class.forName("unnamed.BackgroundTask").getDeclaredField("executor");
			executor.setAccessible(true);
			return (ThreadPoolExecutor) executor.get(null);
		} catch (ReflectiveOperationException e) {
			// A missing class or field becomes an unchecked error, so `settle`, and with it every
			// `launch`, fails.
			throw new IllegalStateException(e);
		}
	}
}
