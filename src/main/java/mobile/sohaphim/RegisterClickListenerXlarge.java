/*
 * Checks the tablet registration form before calling registerAccount. All three fields must be
 * non-empty and the email must pass EmailValidator; otherwise a message dialog explains the
 * problem. The password and confirmation are passed on as entered.
 */
package mobile.sohaphim;

import android.view.View;
import android.widget.EditText;

import unnamed.EmailValidator;

final class RegisterClickListenerXlarge implements View.OnClickListener {
   final SearchXlargeActivity activity;
   private final EditText finalConfirm;
   private final EditText finalEmail;
   private final EditText finalPassword;

   RegisterClickListenerXlarge(SearchXlargeActivity activity, EditText email, EditText password, EditText confirm) {
      this.activity = activity;
      this.finalEmail = email;
      this.finalPassword = password;
      this.finalConfirm = confirm;
   }

   @Override
   public final void onClick(View view) {
      this.activity.hideKeyboard();

      try {
         // Only exactly empty text fails; text made of spaces counts as filled in.
         if(!this.finalEmail.getText().toString().contentEquals("") && !this.finalPassword.getText().toString().contentEquals("")
               && !this.finalConfirm.getText().toString().contentEquals("")) {
            if(!EmailValidator.isValidEmail(this.finalEmail.getText().toString())) {
               this.activity.showMessageDialog("Sai \u0111\u1ecbnh d\u1ea1ng email");
            } else {
               this.activity.registerAccount(this.finalEmail.getText().toString(), this.finalPassword.getText().toString(), this.finalConfirm.getText().toString());
            }
         } else {
            this.activity.showMessageDialog("Email, m\u1eadt kh\u1ea9u, m\u1eadt kh\u1ea9u nh\u1eadp l\u1ea1i kh\u00f4ng \u0111\u01b0\u1ee3c r\u1ed7ng");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
