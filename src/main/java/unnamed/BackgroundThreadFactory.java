/*
 * Creates default-named plain threads, which inherit priority and daemon status from the thread
 * that calls newThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

final class BackgroundThreadFactory implements ThreadFactory {
	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable);
	}
}
