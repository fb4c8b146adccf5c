/*
 * Shows a no-title dialog of viewing choices for the film on the tablet detail screen and routes
 * each button. One button shows SMS instructions for the film. Two others open
 * SearchXlargeActivity in a mode named by the "activity" extra, and the last one only closes the
 * dialog.
 */
package mobile.sohaphim;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

/**
 * Options dialog for a film on the tablet. Every button dismisses the dialog first, so it never
 * stays open behind the next screen or dialog.
 */
final class FilmOptionsDialog extends Dialog implements android.view.View.OnClickListener {

	private Context context;
	final DetailXlargeActivity activity;

	public FilmOptionsDialog(DetailXlargeActivity detailxlargeactivity, Context context) {
		// The context passed in supplies the window, while activity is kept separately for
		// starting screens and reading the film.
		super(context, R.style.Dialog_NoTitle);
		this.activity = detailxlargeactivity;

		this.context = context;
		super.setContentView(R.layout.dialog_xemphim);
		((Button) findViewById(R.id.btnDialogThue)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDialogmualuot)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDialogMingID)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDialogDong)).setOnClickListener(this);
	}

	public final void onClick(View view) {
		Intent intent;
		// Unknown view ids go to the default branch and leave the dialog open.
		switch (view.getId()) {
		default:
			break;
		case R.id.btnDialogThue:
			dismiss();
			DetailXlargeActivity.showSmsInstructions(activity, activity.film.getTitle(), activity.film.getHd());
			break;
		case R.id.btnDialogmualuot:
			dismiss();
			intent = new Intent(activity, SearchXlargeActivity.class);
			intent.putExtra("activity", "mualuot");
			// Both search modes share request code 12; the extra, not the code, tells them apart.
			activity.startActivityForResult(intent, 12);
			break;
		case R.id.btnDialogMingID:
			dismiss();
			intent = new Intent(activity, SearchXlargeActivity.class);
			intent.putExtra("activity", "mingid");
			activity.startActivityForResult(intent, 12);
			break;
		case R.id.btnDialogDong:
			dismiss();
			break;
		}
	}
}
