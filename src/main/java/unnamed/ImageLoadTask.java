/*
 * Base for a single-worker load loop. load queues a request and starts the thread on first use.
 * run takes requests in arrival order and calls decode, then onDecoded, both of which subclasses
 * supply.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queue of requests served one at a time by one worker thread, started with the first request.
 */
abstract class ImageLoadTask implements Runnable {
	private LinkedBlockingQueue queue = new LinkedBlockingQueue();
	private Thread worker;

	protected abstract Bitmap decode(ImageRequest request);

	protected abstract void onDecoded(ImageRequest request, Bitmap bitmap);

	final void load(final ImageRequest request) {
		this.queue.add(request);
		if (this.worker == null) {
			this.worker = new Thread(this);
			this.worker.start();
		}
	}

	@Override
	public final void run() {
		while (true) {
			ImageRequest request;
			try {
				request = (ImageRequest) this.queue.take();
			} catch (InterruptedException e) {
				return;
			}
			try {
				Bitmap bitmap = decode(request);
				// A null bitmap leaves the view as it is, with no onDecoded call.
				if (bitmap != null) {
					onDecoded(request, bitmap);
				}
			} catch (LoadException e) {
				// The view keeps its placeholder.
			}
		}
	}
}
