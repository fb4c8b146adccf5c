/*
 * Checks DeviceUtils.isTablet against Robolectric's screen setup. The default qualifiers count as
 * a phone, while the xlarge-land qualifiers set through @Config make the same call return true.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

	@Test
	public void aPhoneIsNoTablet() {
		assertFalse(DeviceUtils.isTablet(RuntimeEnvironment.getApplication()));
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void anXlargeScreenIsATablet() {
		assertTrue(DeviceUtils.isTablet(RuntimeEnvironment.getApplication()));
	}
}
