/*
 * Shows a title-less dialog with a text field and OK and Cancel buttons. Both buttons hide the
 * keyboard and close the dialog. OK also passes the field's text to activity.recoverPassword.
 */
package mobile.sohaphim;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class ResetPasswordDialog extends Dialog implements android.view.View.OnClickListener
{
	final SearchActivity activity;

	public ResetPasswordDialog(SearchActivity searchactivity, Context context)
	{
		super(context, R.style.Dialog_NoTitle);
		activity = searchactivity;
		// The layout must be set before the buttons are looked up, or findViewById would find no
		// views to attach the listener to.
		setContentView(R.layout.dialog_quenmatkhau);
		((Button)findViewById(R.id.btnOK)).setOnClickListener(this);
		((Button)findViewById(R.id.btnCancel)).setOnClickListener(this);
	}

	public final void onClick(View view)
	{
		switch (view.getId())
		{
		default:
			// Clicks from any other view are ignored.
			return;

		case R.id.btnCancel: 
			SearchActivity.hideKeyboard(activity);
			dismiss();
			return;

		case R.id.btnOK: 
			dismiss();
			SearchActivity.hideKeyboard(activity);
			EditText edittext = (EditText)findViewById(R.id.editResetMatkhau);
			try
			{
				// An exception from recoverPassword is only printed; the dialog is already closed,
				// so the user sees no error here.
				activity.recoverPassword(edittext.getText().toString());
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
			return;
		}
	}
}
