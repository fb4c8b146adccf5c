/*
 * On each flip, writes the new page index into MainActivity.selectedPosition, overwriting the
 * previously recorded position.
 */
package mobile.sohaphim;

final class MainFlipPageListener implements com.aphidmobile.flip.FlipViewController.ViewFlipListener {

	final MainActivity activity;

    MainFlipPageListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void onViewFlipped(android.view.View view, int i) {
		activity.selectedPosition = i;
	}
}
