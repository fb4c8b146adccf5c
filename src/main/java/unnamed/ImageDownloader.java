/*
 * Contract that takes an image URL and a thumbnail URL along with a Runnable for each.
 */
package unnamed;

import android.content.Context;

public interface ImageDownloader {
	void loadImage(Context context, final String url, final String thumbUrl, final Runnable imageRunnable, final Runnable thumbRunnable);
}
