/*
 * Runs a DrawableRunnable on an AsyncTask worker thread, then runs the callback on the main thread
 * from onPostExecute, after the runnable has set its drawable.
 */
package unnamed;

import android.os.AsyncTask;

final class RunnableAsyncTask extends AsyncTask {
	private final DrawableRunnable task;
	private final Runnable callback;

	RunnableAsyncTask(final DrawableRunnable task, final Runnable callback) {
		super();

		this.task = task;
		this.callback = callback;
	}

	@Override
	protected final Object doInBackground(Object... objArr) {
		task.run();
		return null;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		callback.run();
	}
}
