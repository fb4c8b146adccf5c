/*
 * Checks EmailValidator.isValidEmail. Two addresses are accepted, one with dots, an underscore, a
 * plus sign and a two-level domain. Six strings are refused: empty, no at sign, nothing after it,
 * nothing before it, a doubled at sign, and a space in the local part.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmailValidatorTest {

	@Test
	public void acceptsAddresses() {
		assertTrue(EmailValidator.isValidEmail("an@example.com"));
		assertTrue(EmailValidator.isValidEmail("nguyen.van_an+phim@mail.example.vn"));
	}

	@Test
	public void refusesWhatIsNoAddress() {
		assertFalse(EmailValidator.isValidEmail(""));
		assertFalse(EmailValidator.isValidEmail("an"));
		assertFalse(EmailValidator.isValidEmail("an@"));
		assertFalse(EmailValidator.isValidEmail("@example.com"));
		assertFalse(EmailValidator.isValidEmail("an@@example.com"));
		assertFalse(EmailValidator.isValidEmail("an van@example.com"));
	}
}
