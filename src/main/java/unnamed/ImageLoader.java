/*
 * Static display path for views tagged with a plain URL string, apart from the ImageHolder tags
 * the other loaders read. display checks referenceMap, then memoryCache, and on a hit sets the
 * drawable at once. On a miss it shows the placeholder and runs run through RunnableAsyncTask,
 * whose completion runnable sets the drawable only if the view's tag still equals the URL.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static drawable loader: a URL's drawable comes from the ones on screen, then from the memory
 * cache, else it is downloaded in the background while the view shows the placeholder.
 */
public final class ImageLoader extends DrawableRunnable {
	/**
	 * The bitmap drawables of the CachedDrawables still alive.
	 */
	static List drawables = Collections.synchronizedList(new ArrayList());

	/**
	 * Drawables no longer on screen, up to 4 MB of pixels.
	 */
	static SizeLimitedCache memoryCache = new BitmapSizeCache(4 * 1024 * 1024);

	/**
	 * Consulted first by display, before memoryCache.
	 */
	static ReferenceMap referenceMap = new ReferenceMap();

	private Resources resources;
	private String url;

	private ImageLoader(final Resources resources, final String url) {
		super((byte) 0);
		this.resources = resources;
		this.url = url;
	}

	public static void display(final ImageView imageView, final String url, final int placeholderResId) {
		// The view shows whatever the last call asked for; an older download that ends later is
		// not set.
		imageView.setTag(url);
		CachedDrawable cached = referenceMap.get(url);
		if (cached == null) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) memoryCache.get(url);
			if (bitmapDrawable != null) {
				// A memory-cache hit is wrapped in a new CachedDrawable before it is shown.
				cached = new CachedDrawable(url, bitmapDrawable);
			}
		}
		if (cached != null) {
			imageView.setImageDrawable(cached);
			return;
		}
		imageView.setImageResource(placeholderResId);
		// Resources come from the view so the BitmapDrawable gets the view's display density.
		final ImageLoader task = new ImageLoader(imageView.getResources(), url);
		new RunnableAsyncTask(task, new Runnable() {
			@Override
			public void run() {
				// A failed download leaves the placeholder.
				if (task.drawable != null) {
					CachedDrawable drawable = new CachedDrawable(url, (BitmapDrawable) task.drawable);
					// Compared with equals, since the tag set above is a String.
					if (url.equals(imageView.getTag())) {
						imageView.setImageDrawable(drawable);
					}
				}
			}
		}).execute(new Object[0]);
	}

	/**
	 * Runs in the background: downloads and decodes the URL into drawable, which stays null on
	 * any failure.
	 */
	@Override
	public final void run() {
		try {
			// Timeouts as in LoaderConfig's defaults.
			URLConnection connection = new URL(this.url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				// decodeStream returns null for data it cannot decode, which also leaves drawable
				// null.
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null) {
					this.drawable = new BitmapDrawable(this.resources, bitmap);
				}
			} finally {
				// The stream is closed even when decoding throws.
				in.close();
			}
		} catch (IOException e) {
		}
	}
}
