/*
 * Copies the index of the page just flipped to into MainActivity.selectedPosition, so the activity
 * can read the current page.
 */
package mobile.sohaphim;

final class MainPageChangeListener implements com.aphidmobile.flip.FlipViewController.ViewFlipListener {

	final MainActivity activity;
    MainPageChangeListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void onViewFlipped(android.view.View view, int i) {
		activity.selectedPosition = i;
	}
}
