package mobile.sohaphim;

public final class FinishActivityRunnable2 implements Runnable {

	final SearchXlargeActivity activity;

	public FinishActivityRunnable2(SearchXlargeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.finish();
	}
}
