// Stand-in for the video-player library's time formatter (io.vov.utils), which no package registry serves.
package io.vov.utils;

import java.util.Locale;

public class StringUtils {

	/** mm:ss, or hh:mm:ss from an hour up. Example: 3725000 ms gives 01:02:05. */
	public static String generateTime(long millis) {
		long seconds = millis / 1000;
		long hours = seconds / 3600;
		if (hours > 0)
			return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
