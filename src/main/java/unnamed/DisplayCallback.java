package unnamed;

import android.graphics.Bitmap;

/**
 * Told after a fetched image is shown, with its bitmap and URL; registered with CacheManager by
 * hash code.
 */
public interface DisplayCallback {
    void onDisplayCompleted(Bitmap bitmap, String url);
}
