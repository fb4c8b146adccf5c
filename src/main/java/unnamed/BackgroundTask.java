/*
 * Runs a subclass's doInBackground on a shared pool of four threads and hands the result back
 * through a static handler. execute moves a task from PENDING to RUNNING, stores its arguments on
 * the worker and submits the future. WorkerCallable calls doInBackground, TaskFuture posts the
 * outcome to handler, and finish passes it to onPostExecute and sets FINISHED. Any later execute
 * call throws, so each instance runs at most once.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundTask {
	private static final BlockingQueue workQueue = new LinkedBlockingQueue();

	private static final ThreadFactory threadFactory = new BackgroundThreadFactory();

	/**
	 * Core and maximum size are both 4 and the queue is unbounded, so extra tasks wait in the
	 * queue instead of starting threads; the 4-second keep-alive never applies, since no thread
	 * exists above core size.
	 */
	private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4, 4, 4, TimeUnit.SECONDS, workQueue, threadFactory);

	static final InternalHandler handler = new InternalHandler((byte) 0);

	volatile TaskStatus status;

	private final TaskCallable worker;

	final FutureTask future;

	// Delivers the result, or null when the task was cancelled, and marks the task finished
	static void finish(BackgroundTask task, Object result) {
		task.onPostExecute(task.future.isCancelled() ? null : result);
		task.status = TaskStatus.FINISHED;
	}

	protected static void onPreExecute() {
	}

	public BackgroundTask() {
		this.status = TaskStatus.PENDING;
		this.worker = new WorkerCallable(this);
		this.future = new TaskFuture(this, this.worker);
	}

	public final BackgroundTask execute(Object... objArr) {
		if (status != TaskStatus.PENDING) {
			switch (status) {
				case RUNNING:
					throw new IllegalStateException("Cannot execute task: the task is already running.");
				case FINISHED:
					throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
				default:
					break;
			}
		}
		// The status is set before submission so that a second execute from the same thread sees
		// RUNNING and throws.
		this.status = TaskStatus.RUNNING;
		// The arguments are placed on the worker before the future is queued, so the pool thread
		// never sees them unset.
		this.worker.params = objArr;
		executor.execute(this.future);
		return this;
	}

	protected abstract Object doInBackground();

	protected void onPostExecute(Object obj) {
	}

	protected static void onCancelled() {
	}

	public final boolean isCancelled() {
		return this.future.isCancelled();
	}
}
