/*
 * Pairs one bitmap with its ImageRequest. show posts this runnable to BackgroundTask's handler,
 * and run passes the bitmap to setBitmap, which skips a view retagged since.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Hands a decoded bitmap from the worker thread to the main thread and sets it there.
 */
final class ImageDisplayer implements Runnable {
	private Bitmap bitmap;
	private ImageRequest request;

	ImageDisplayer(final Bitmap bitmap, final ImageRequest request) {
		this.bitmap = bitmap;
		this.request = request;
	}

	final void show() {
		BackgroundTask.handler.post(this);
	}

	@Override
	public final void run() {
		this.request.setBitmap(this.bitmap);
	}
}
