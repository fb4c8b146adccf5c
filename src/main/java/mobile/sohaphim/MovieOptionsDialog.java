/*
 * Shows a title-less dialog with four buttons for the movie in the owning DetailActivity. One
 * button opens that activity's SMS dialog with the film's title and HD value. Two buttons open
 * SearchActivity for a result in different modes. The last only closes the dialog.
 */
package mobile.sohaphim;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

final class MovieOptionsDialog extends Dialog implements android.view.View.OnClickListener {

	private Context context;
	final DetailActivity activity;

	public MovieOptionsDialog(DetailActivity detailactivity, Context context) {
		super(context, R.style.Dialog_NoTitle);
		this.activity = detailactivity;
		
		this.context = context;
		super.setContentView(R.layout.dialog_xemphim);
		((Button) findViewById(R.id.btnDialogThue)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDialogmualuot)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDialogMingID)).setOnClickListener(this);
		((Button) findViewById(R.id.btnDialogDong)).setOnClickListener(this);
		
	}

	public final void onClick(View view) {
		Intent intent;
		// Every button dismisses the dialog first, so it is gone before the SMS dialog or the next
		// activity appears.
		switch (view.getId()) {
		default:
			break;
		case R.id.btnDialogThue:
			dismiss();
			activity.showSmsDialog(activity.film.getTitle(), activity.film.getHd());
			break;
		case R.id.btnDialogmualuot:
			dismiss();
			intent = new Intent(activity, SearchActivity.class);
			intent.putExtra("activity", "mualuot");
			// Both search buttons use request code 12, so only the "activity" extra tells the two
			// modes apart.
			activity.startActivityForResult(intent, 12);
			break;
		case R.id.btnDialogMingID:
			dismiss();
			intent = new Intent(activity, SearchActivity.class);
			intent.putExtra("activity", "mingid");
			activity.startActivityForResult(intent, 12);
			break;
		case R.id.btnDialogDong:
			dismiss();
			break;
		}
	}

	
}
