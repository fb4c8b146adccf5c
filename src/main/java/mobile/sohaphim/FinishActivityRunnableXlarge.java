/*
 * Finishes the given SearchXlargeActivity when run, so closing the screen can be deferred by
 * posting this runnable.
 */
package mobile.sohaphim;

public final class FinishActivityRunnableXlarge implements Runnable {

	final SearchXlargeActivity activity;

	public FinishActivityRunnableXlarge(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.finish();
	}
}
