/*
 * Handles the top-up button. It hides the keyboard and checks the card code, serial and phone
 * fields in that order, showing a message for the first empty one. Otherwise it fills the payment
 * URL and runs it through AccountSyncTask. inputs must hold those three fields at indexes 0, 1 and
 * 2.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

final class TopUpClickListener implements View.OnClickListener {
	private final EditText[] inputs;
	final SearchActivity activity;
	TopUpClickListener(SearchActivity activity0, EditText inputs[])
	{
		activity = activity0;
		this.inputs = inputs;
	}
	
	@Override
	public final void onClick(View view) {
		SearchActivity.hideKeyboard(activity);
		// The item id is used as an index into cardTypes, which works while ids equal positions,
		// as ArrayAdapter's do.
		int spinnerNumber = (int)activity.coinCardSpinner.getSelectedItemId();
		// Only an empty string fails; a field of spaces passes.
		if(inputs[0].getText().toString().contentEquals("")){
			activity.showMessage("M\u00E3 th\u1EBB kh\u00F4ng \u0111\u01B0\u1EE3c r\u1ED7ng");
		}
		else if(inputs[1].getText().toString().contentEquals("")){
			activity.showMessage("S\u1ED1 seri kh\u00F4ng \u0111\u01B0\u1EE3c r\u1ED7ng");
		}
		else if(inputs[2].getText().toString().contentEquals("")){
			activity.showMessage("S\u1ED1 \u0111i\u1EC7n tho\u1EA1i kh\u00F4ng \u0111\u01B0\u1EE3c r\u1ED7ng");
		}
		else
		{
		AccountSyncTask thechuviecgi = new AccountSyncTask(activity,(byte) 0);
		String thechuilenh = "http://pay.movies.example/Handlers/Services/PaymentMobile.ashx?pay=muascoinphonecard&cardType=%s&code=%s&serial=%s&phone=%s&email=%s&sitename=android.movies.example";
		// The five values fill the %s slots in order; URLEncoder turns a space into + and @ into
		// %40.
		thechuviecgi.execute(new String[]{
				String.format(thechuilenh, 
						new Object[]
								{
								URLEncoder.encode(activity.cardTypes[spinnerNumber] + ""), 
								URLEncoder.encode(inputs[0].getText().toString()),
								URLEncoder.encode(inputs[1].getText().toString()),
								URLEncoder.encode(inputs[2].getText().toString()),
								URLEncoder.encode(activity.prefs.getString("PREF_EMAIL_LOGIN", ""))
								})});
		}
	}
}
