// Stand-in for the video-player library's native-library check (io.vov.vitamio), which no package
// registry serves. The stand-in plays through Android's own player, so nothing is missing.
package io.vov.vitamio;

import android.app.Activity;

public class LibsChecker {

	public static boolean checkVitamioLibs(Activity activity) {
		return true;
	}
}
