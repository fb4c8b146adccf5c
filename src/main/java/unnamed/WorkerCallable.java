/*
 * Pool-thread body of a BackgroundTask that returns the owner's doInBackground result for
 * TaskFuture.done to collect. Pool threads are reused, so the lowered priority carries over to
 * later tasks on the same thread.
 */
package unnamed;

final class WorkerCallable extends TaskCallable {
	final BackgroundTask owner;

	WorkerCallable(BackgroundTask backgroundTask) {
		super((byte) 0);
		this.owner = backgroundTask;
	}

	@Override
	public final Object call() {
		// Keeps the work below UI priority.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		return this.owner.doInBackground();
	}
}
