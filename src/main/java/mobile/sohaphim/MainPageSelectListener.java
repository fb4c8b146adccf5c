/*
 * Sets MainActivity.selectedPosition to the flipped-to page index each time the flip view changes
 * page.
 */
package mobile.sohaphim;

final class MainPageSelectListener implements com.aphidmobile.flip.FlipViewController.ViewFlipListener {

	final MainActivity activity;
    MainPageSelectListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void onViewFlipped(android.view.View view, int i) {
		activity.selectedPosition = i;
		
	}
}
