/*
 * Contract for looking up and saving on-disk image files, implemented by DiskCache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public interface FileCache {
    File getFile(String str);

    void saveScaledBitmap(String str, Bitmap bitmap, int i, int i2);

    File getScaledFile(String str, int i, int i2);
}
