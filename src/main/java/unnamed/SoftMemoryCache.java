/*
 * MemoryCache that holds bitmaps through soft references. The garbage collector may clear them
 * under memory pressure, and getBitmap then returns null as for a miss. Keys are never removed, so
 * cleared entries stay in the map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class SoftMemoryCache implements MemoryCache {
    private HashMap cache = new HashMap();

    @Override
    public final Bitmap getBitmap(String str) {
        SoftReference softReference = (SoftReference) this.cache.get(str);
        if (softReference != null) {
            return (Bitmap) softReference.get();
        }
        return null;
    }

    @Override
    public final void putBitmap(String str, Bitmap bitmap) {
        this.cache.put(str, new SoftReference(bitmap));
    }
}
