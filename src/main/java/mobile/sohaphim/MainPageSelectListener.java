package mobile.sohaphim;

final class MainPageSelectListener implements com.aphidmobile.flip.j {

	final MainActivity activity;
    MainPageSelectListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

	@Override
	public final void a(int i) {
		// Same effect as MainPageChangeListener: the last index received is kept.
		activity.selectedPosition = i;
		
	}
}
