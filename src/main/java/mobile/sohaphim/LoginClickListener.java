/*
 * Checks SearchActivity's login form and then calls loginAccount with the email and password. The
 * checks run in order: first whether either field is empty, then the email format via
 * EmailValidator. Each failed check shows a message and stops. Exceptions, including those thrown
 * by loginAccount, are printed and not rethrown.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;

import unnamed.EmailValidator;

final class LoginClickListener implements View.OnClickListener {
	private final EditText emailInput, passwordInput;
	
	final SearchActivity activity;
	
	LoginClickListener(SearchActivity activity0, EditText edittext, EditText edittext1)
	{
		activity = activity0;
		emailInput = edittext;
		passwordInput = edittext1;
	}
	
	@Override
	public final void onClick(View view) {
		try{
			SearchActivity.hideKeyboard(activity);
			if (emailInput.getText().toString().contentEquals("")
					|| passwordInput.getText().toString().contentEquals("")) {
				activity.showMessage("Email v\u00E0 m\u1EADt kh\u1EA9u kh\u00F4ng \u0111\u01B0\u1EE3c r\u1ED7ng");
			}else{
				if(!EmailValidator.isValidEmail(emailInput.getText().toString())){
					activity.showMessage("Sai \u0111\u1ECBnh d\u1EA1ng email");
				} else {
					activity.loginAccount(emailInput.getText().toString(),passwordInput.getText().toString());                          		
				}
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
