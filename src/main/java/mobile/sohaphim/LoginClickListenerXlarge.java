/*
 * Validates the tablet login form and starts an email login. On click it hides the keyboard and
 * checks that the email and password are non-empty and that the email passes EmailValidator.
 * Either failure shows a message dialog; otherwise it calls loginWithEmail with both values.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;

import unnamed.EmailValidator;

final class LoginClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;
   private final EditText finalEmail;
   private final EditText finalPassword;

   LoginClickListenerXlarge(SearchXlargeActivity activity, EditText email, EditText password) {
      this.activity = activity;
      this.finalEmail = email;
      this.finalPassword = password;
   }

   @Override
   public final void onClick(View view) {
      try {
         this.activity.hideKeyboard();
         // Emptiness is checked before format, so an empty email gets the empty-field message
         // rather than the format one.
         if(!this.finalEmail.getText().toString().contentEquals("") && !this.finalPassword.getText().toString().contentEquals("")) {
            if(!EmailValidator.isValidEmail(this.finalEmail.getText().toString())) {
               this.activity.showMessageDialog("Sai \u0111\u1ecbnh d\u1ea1ng email");
            } else {
               this.activity.loginWithEmail(this.finalEmail.getText().toString(), this.finalPassword.getText().toString());
            }
         } else {
            this.activity.showMessageDialog("Email v\u00e0 m\u1eadt kh\u1ea9u kh\u00f4ng \u0111\u01b0\u1ee3c r\u1ed7ng");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
