/*
 * Writes each message at error level to the Android log under one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the errors of the disk cache (under the tag the app has always used).
 */
final class ErrorLog {

	static void logError(String message) {
		Log.e("CoinInfoTask", message);
	}
}
