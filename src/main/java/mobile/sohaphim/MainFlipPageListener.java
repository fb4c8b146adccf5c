package mobile.sohaphim;

final class MainFlipPageListener implements com.aphidmobile.flip.j {

	final MainActivity activity;

    MainFlipPageListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void a(int i) {
		// Stores i in selectedPosition, replacing any earlier value.
		activity.selectedPosition = i;
	}
}
