package mobile.sohaphim;

final class MainPageChangeListener implements com.aphidmobile.flip.j {

	final MainActivity activity;
    MainPageChangeListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void a(int i) {
		// Overwrites selectedPosition with i; the latest call wins.
		activity.selectedPosition = i;
	}
}
