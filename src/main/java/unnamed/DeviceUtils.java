/*
 * Compares the masked size value numerically, relying on the order small, normal, large, xlarge,
 * so any size at or above large counts as a tablet.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public final class DeviceUtils {

	// Large and xlarge screens take the tablet layouts
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
