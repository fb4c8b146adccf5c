/*
 * Runs the image loaders against a local HTTP server. One path serves a red 12x7 PNG made in
 * setup, another answers 404, and counters record the hits on each. The ImageManager cases tag
 * views with an ImageHolderFactory holder and call getLoadStrategy().loadInto; the static
 * ImageLoader.display cases call display directly. Each case pumps the main looper until the
 * bitmap arrives, or gives a failed fetch time to end. It then checks pixels, the placeholder and
 * request counts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import mobile.sohaphim.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Images served by a local HTTP server, loaded the way the screens load them.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadingTest {
	private HttpServer server;
	/**
	 * The counters are atomic because the server's handler thread writes them while the test
	 * thread reads them.
	 */
	private final AtomicInteger imageRequests = new AtomicInteger();
	private final AtomicInteger missingRequests = new AtomicInteger();
	private byte[] png;
	private String imageUrl;
	private String missingUrl;
	private Context context;

	@Before
	public void startServer() throws IOException {
		context = RuntimeEnvironment.getApplication();
		// The distinct 12x7 size lets isServedImage recognise the fetched bitmap by its dimensions
		// alone.
		Bitmap bitmap = Bitmap.createBitmap(12, 7, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		png = bytes.toByteArray();

		// Port 0 lets the system pick a free port, which is read back below; backlog 0 takes the
		// default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Unique paths: the static loader's caches outlive a test.
		String stamp = "" + System.nanoTime();
		server.createContext("/thumb" + stamp + ".png", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The declared length is the PNG's size, so the client can read the whole body
				// before the stream closes.
				exchange.sendResponseHeaders(200, png.length);
				OutputStream out = exchange.getResponseBody();
				out.write(png);
				out.close();
				imageRequests.incrementAndGet();
			}
		});
		server.createContext("/missing" + stamp + ".png", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				missingRequests.incrementAndGet();
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		imageUrl = base + "/thumb" + stamp + ".png";
		missingUrl = base + "/missing" + stamp + ".png";
	}

	@After
	public void stopServer() {
		// stop(0) closes the server at once, without waiting for open exchanges.
		server.stop(0);
	}

	/**
	 * Alternates running main-looper tasks with 10 ms sleeps, so background fetches can finish and
	 * post their results. The assertion fails the case after 20 seconds.
	 */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Gives a failed fetch time to end and deliver its result on the main looper. */
	private static void idleFor(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * Unwraps the loader's CachedDrawable to its inner bitmapDrawable. Any drawable that is
	 * neither kind gives null.
	 */
	private static Bitmap bitmapOf(ImageView view) {
		Drawable drawable = view.getDrawable();
		if (drawable instanceof CachedDrawable) {
			return ((CachedDrawable) drawable).bitmapDrawable.getBitmap();
		}
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}

	private static boolean isServedImage(ImageView view) {
		Bitmap bitmap = bitmapOf(view);
		return bitmap != null && bitmap.getWidth() == 12 && bitmap.getHeight() == 7;
	}

	/**
	 * The load strategy receives only the view, so the URL reaches it through this tag.
	 */
	private ImageView tagged(ImageHolderFactory tags, String url) {
		ImageView view = new ImageView(context);
		view.setTag(tags.getHolder(url));
		return view;
	}

	@Test
	public void servedImageEndsOnTheView() throws InterruptedException {
		LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);
		ImageManager loader = new ImageManager(context, config);
		final ImageView view = tagged(ImageHolderFactory.create(context, R.drawable.reload_big), imageUrl);

		loader.getLoadStrategy().loadInto(view);
		idleUntil(() -> isServedImage(view));

		// Pixel (3, 3) lies inside the 12x7 bitmap and must be the red set in startServer. A
		// single request proves no retry happened.
		assertEquals(Color.RED, bitmapOf(view).getPixel(3, 3));
		assertEquals(1, imageRequests.get());
	}

	@Test
	public void secondRequestComesFromTheCaches() throws InterruptedException {
		LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);
		ImageManager loader = new ImageManager(context, config);
		ImageHolderFactory tags = ImageHolderFactory.create(context, R.drawable.reload_big);
		final ImageView first = tagged(tags, imageUrl);
		loader.getLoadStrategy().loadInto(first);
		idleUntil(() -> isServedImage(first));

		// Same loader: the memory cache answers at once.
		ImageView second = tagged(tags, imageUrl);
		loader.getLoadStrategy().loadInto(second);
		// There is no idling before this check, so the memory hit must fill the view within
		// loadInto itself.
		assertTrue(isServedImage(second));

		// A new loader on the same cache dir: the file on disk answers.
		final ImageView third = tagged(tags, imageUrl);
		new ImageManager(context, config).getLoadStrategy().loadInto(third);
		idleUntil(() -> isServedImage(third));

		// Three loads made only one network request, so the third loader was served from the
		// cached file.
		assertEquals(1, imageRequests.get());
	}

	@Test
	public void failedUrlLeavesThePlaceholder() throws InterruptedException {
		LoaderConfig config = new LoaderConfigBuilder().withDisconnectOnEveryCall().createConfig(context);
		ImageManager loader = new ImageManager(context, config);
		ImageView view = tagged(ImageHolderFactory.create(context, R.drawable.reload_big), missingUrl);

		loader.getLoadStrategy().loadInto(view);
		// The placeholder is set synchronously within loadInto, before any fetch. It decodes to
		// the same pixels as reload_big.
		Bitmap placeholder = bitmapOf(view);
		assertNotNull(placeholder);
		assertTrue(placeholder.sameAs(BitmapFactory.decodeResource(context.getResources(), R.drawable.reload_big)));

		// Seeing the 404 hit is not enough, because the failed load still has to return through
		// the main looper. idleFor(500) gives it that time before checking that the view keeps the
		// very same bitmap object.
		idleUntil(() -> missingRequests.get() == 1);
		idleFor(500);
		assertSame(placeholder, bitmapOf(view));
	}

	@Test
	public void staticDisplayShowsAndCachesTheImage() throws InterruptedException {
		final ImageView view = new ImageView(context);
		// Here reloader is the placeholder. The static loader keeps its caches between calls.
		ImageLoader.display(view, imageUrl, R.drawable.reloader);
		idleUntil(() -> isServedImage(view));
		assertEquals(Color.RED, bitmapOf(view).getPixel(3, 3));

		ImageView second = new ImageView(context);
		ImageLoader.display(second, imageUrl, R.drawable.reloader);
		// This is checked without idling, so the second view must get the bitmap during display
		// itself. The server count stays at one.
		assertTrue(isServedImage(second));
		assertEquals(1, imageRequests.get());
	}

	@Test
	public void staticDisplayKeepsThePlaceholderOnFailure() throws InterruptedException {
		ImageView view = new ImageView(context);
		ImageLoader.display(view, missingUrl, R.drawable.reloader);
		// Captured right after display, before any fetch completes. assertSame later requires this
		// same drawable instance, not just an equal image.
		Drawable placeholder = view.getDrawable();
		assertNotNull(placeholder);

		idleUntil(() -> missingRequests.get() == 1);
		idleFor(500);
		assertSame(placeholder, view.getDrawable());
	}
}
