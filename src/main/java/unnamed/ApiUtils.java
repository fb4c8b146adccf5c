/*
 * Stateless static helpers for building requests and showing film data.
 */
package unnamed;

import java.util.Random;

public final class ApiUtils {

	// Labels of the subtitle type codes 0..4 (Film.getSub)
	public static final String[] SUBTITLE_LABELS = { "Không phụ đề", "Phụ đề Việt", "Phụ đề Anh", "Thuyết minh", "Lồng tiếng" };

	// Sent as the "ramdom" parameter so that no cache answers the request
	public static String randomNumber() {
		// Values run from 0 to 999999.
		return String.valueOf(new Random().nextInt(1000000));
	}

	// Whole days left of a free period of freeDays days that started at createdMillis
	public static String remainingTime(int freeDays, long createdMillis) {
		// Integer division truncates toward zero. With freeDays 3 and a start 36 hours ago, 36
		// hours are left, giving "1". At 12 hours past expiry it gives "0", and at 36 hours past
		// it gives "-1".
		return String.valueOf((createdMillis + freeDays * 86400000L - System.currentTimeMillis()) / 86400000L);
	}
}
