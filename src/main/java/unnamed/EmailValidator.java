/*
 * matches() requires the whole string to fit Android's email pattern.
 */
package unnamed;

import android.util.Patterns;

public final class EmailValidator {

	public static boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
