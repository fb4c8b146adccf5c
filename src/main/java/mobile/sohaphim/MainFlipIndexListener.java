/*
 * Stores the index of the page a flip view lands on in MainActivity.selectedPosition, replacing
 * any earlier value.
 */
package mobile.sohaphim;

final class MainFlipIndexListener implements com.aphidmobile.flip.FlipViewController.ViewFlipListener {

	final MainActivity activity;

    MainFlipIndexListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void onViewFlipped(android.view.View view, int i) {
		activity.selectedPosition = i;
	}
}
