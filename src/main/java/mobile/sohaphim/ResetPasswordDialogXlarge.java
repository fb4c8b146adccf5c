/*
 * Handles a password-reset dialog. OK closes it, hides the keyboard and passes the text of
 * editResetMatkhau to the activity's recoverPassword, which prints and swallows any exception.
 * Cancel only hides the keyboard and dismisses.
 */
package mobile.sohaphim;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class ResetPasswordDialogXlarge extends Dialog implements
		View.OnClickListener {

	final SearchXlargeActivity activity;

	public ResetPasswordDialogXlarge(SearchXlargeActivity activity,
			Context paramContext) {
		super(paramContext, R.style.Dialog_NoTitle);
		this.activity = activity;
		setContentView(R.layout.dialog_quenmatkhau);
		((Button) findViewById(R.id.btnOK)).setOnClickListener(this);
		((Button) findViewById(R.id.btnCancel))
				.setOnClickListener(this);
	}

	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		default:
			return;
		case R.id.btnOK:
			dismiss();
			activity.hideKeyboard();
			EditText localEditText = (EditText) findViewById(R.id.editResetMatkhau);
			try {
				activity.recoverPassword(localEditText
						.getText().toString());
				return;
			} catch (Exception localException) {
				localException.printStackTrace();
				return;
			}
		// Cancel falls out of the switch into the shared keyboard-hiding and dismiss below, while
		// the default case returns first for any other view.
		case R.id.btnCancel:
		}
		activity.hideKeyboard();
		dismiss();
	}
}
