/*
 * Checks SearchActivity's registration form and then calls registerAccount with the email,
 * password and confirmation. An empty field or a bad email format shows a message instead.
 * Exceptions from these steps are printed and not rethrown.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;

import unnamed.EmailValidator;

final class RegisterClickListener implements View.OnClickListener
{
	private final EditText emailInput, passwordInput, passwordConfirmInput;
	
	final SearchActivity activity;
	
	RegisterClickListener(SearchActivity activity0, EditText edittext, EditText edittext1, EditText edittext2)
	{
		activity = activity0;
		emailInput = edittext;
		passwordInput = edittext1;
		passwordConfirmInput = edittext2;
	}
	
	@Override
	public final void onClick(View view) {
		// The keyboard is hidden outside the try, so an exception here is not caught by this
		// handler.
		SearchActivity.hideKeyboard(activity);
		try{
			// Any one of the three fields being empty shows a single combined message; the email
			// format is checked only once all three are filled.
			if (emailInput.getText().toString().contentEquals("")
					|| passwordInput.getText().toString().contentEquals("")
					|| passwordConfirmInput.getText().toString().contentEquals("")) {
				activity.showMessage("Email, m\u1EADt kh\u1EA9u, m\u1EADt kh\u1EA9u nh\u1EADp l\u1EA1i kh\u00F4ng \u0111\u01B0\u1EE3c r\u1ED7ng");
			}else{
				if(!EmailValidator.isValidEmail(emailInput.getText().toString())){
					activity.showMessage("Sai \u0111\u1ECBnh d\u1EA1ng email");
				} else {
					// The password and its confirmation are passed on exactly as typed.
					activity.registerAccount(emailInput.getText().toString(),
							passwordInput.getText().toString(),passwordConfirmInput.getText().toString());                          		
				}
			}
			
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
