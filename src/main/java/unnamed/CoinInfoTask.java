package unnamed;

import android.util.Log;

final class CoinInfoTask {

	static void logError(String message) {
		Log.e("CoinInfoTask", message);
	}
}
