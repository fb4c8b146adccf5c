/*
 * The byte constructor ignores its argument and is the only way to reach the private one.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Callable that carries the arguments given to BackgroundTask.execute.
 */
abstract class TaskCallable implements Callable {
	Object[] params;

	private TaskCallable() {
	}

	TaskCallable(byte b) {
		this();
	}
}
