/*
 * Builds a titled dialog entirely in code, with no layout resource: a vertical LinearLayout with
 * the message text above an OK button.
 */
package mobile.sohaphim;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MessageDialog extends Dialog implements android.view.View.OnClickListener
{
	public MessageDialog(MainActivity mainactivity, String message)
	{
		super(mainactivity);
		setTitle("Thông báo");
		LinearLayout layout = new LinearLayout(mainactivity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(mainactivity);
		text.setText(message);
		layout.addView(text);
		Button button = new Button(mainactivity);
		button.setText("OK");
		// The dialog is the button's listener, so a press reaches onClick and dismisses the
		// dialog.
		button.setOnClickListener(this);
		layout.addView(button);
		setContentView(layout);
	}

	public final void onClick(View view)
	{
		dismiss();
	}
}
