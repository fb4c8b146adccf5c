/*
 * Bitmap store keyed by string, used for full images by URL and for resources by id text.
 */
package unnamed;

import android.graphics.Bitmap;

public interface MemoryCache {
    void putBitmap(String str, Bitmap bitmap);

    Bitmap getBitmap(String str);
}
