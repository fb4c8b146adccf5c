/*
 * BackgroundTask that ties one ImageView to the shared CacheManager. The ImageRequest is built in
 * the constructor, so the view's tag must already hold its ImageHolder. Only a non-null result
 * reaches the view, the cache and the callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Fetch for SynchronousImageLoader: decodes the URL's cache file, downloading it first when it is
 * missing or unreadable, then shows the bitmap, caches it in memory and tells the registered
 * DisplayCallback.
 */
final class ImageFetchTask extends BackgroundTask {
	private ImageRequest request;
	private CacheManager cacheManager;

	ImageFetchTask(final ImageView imageView, final CacheManager cacheManager) {
		this.request = new ImageRequest(imageView);
		this.cacheManager = cacheManager;
	}

	@Override
	protected final Object doInBackground() {
		try {
			return ImageLoadTaskImpl.decode(this.cacheManager, this.request);
		} catch (LoadException e) {
			// The view keeps its placeholder.
			return null;
		}
	}

	@Override
	protected final void onPostExecute(final Object obj) {
		if (obj != null) {
			Bitmap bitmap = (Bitmap) obj;
			this.request.setBitmap(bitmap);
			// Cached under the request URL even when setBitmap skipped a retagged view.
			this.cacheManager.getImageCache().putBitmap(this.request.getUrl(), bitmap);
			WeakReference reference = this.cacheManager.getDisplayCallback();
			// The callback is held weakly, so a collected one is skipped.
			if (reference != null && reference.get() != null) {
				((DisplayCallback) reference.get()).onDisplayCompleted(bitmap, this.request.getUrl());
			}
		}
	}
}
