package mobile.sohaphim;

final class MainFlipIndexListener implements com.aphidmobile.flip.j {

	final MainActivity activity;

    MainFlipIndexListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void a(int i) {
		// Stores i as given in selectedPosition; the last call wins.
		activity.selectedPosition = i;
	}
}
