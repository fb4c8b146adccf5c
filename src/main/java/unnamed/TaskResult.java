/*
 * Pairs a task with its result values as a single message payload for BackgroundTask.handler.
 */
package unnamed;

final class TaskResult {
	final BackgroundTask task;
	final Object[] data;

	TaskResult(BackgroundTask backgroundTask, Object... objArr) {
		this.task = backgroundTask;
		this.data = objArr;
	}
}
