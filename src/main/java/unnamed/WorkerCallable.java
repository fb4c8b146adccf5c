package unnamed;

final class WorkerCallable extends TaskCallable {
	final BackgroundTask owner;

	WorkerCallable(BackgroundTask backgroundTask) {
		super((byte) 0);
		this.owner = backgroundTask;
	}

	@Override
	public final Object call() {
		// 10 is Process.THREAD_PRIORITY_BACKGROUND, which keeps the work below UI priority.
		android.os.Process.setThreadPriority(10);
		BackgroundTask backgroundTask = this.owner;
		Object[] objArr = this.params;
		return backgroundTask.doInBackground();
	}
}
