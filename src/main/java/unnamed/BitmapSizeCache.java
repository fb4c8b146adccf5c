/*
 * Tells SizeLimitedCache how large each entry is by the bytes of the BitmapDrawable's pixels; a
 * null drawable or bitmap counts as 0.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapSizeCache extends SizeLimitedCache {
	public BitmapSizeCache(final int i) {
		super(i);
	}

	@Override
	protected final int sizeOf(Object obj) {
		int i = 0;
		final BitmapDrawable bitmapDrawable = (BitmapDrawable) obj;
		if (bitmapDrawable != null) {
			final Bitmap bitmap = bitmapDrawable.getBitmap();
			if (bitmap != null) {
				// For example, a 100x50 ARGB_8888 bitmap has 400 row bytes and counts as 20000.
				i = bitmap.getRowBytes() * bitmap.getHeight();
			}
		}
		return i;
	}
}
