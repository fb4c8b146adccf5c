/*
 * Registers its bitmap with ImageLoader's shared structures while alive and hands it back when
 * collected. The constructor adds the bitmap to drawables, touches the key in memoryCache and maps
 * the key to this wrapper in referenceMap. finalize puts the bitmap into memoryCache under the
 * same key and removes both entries.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.SoftReference;

final class CachedDrawable extends BitmapDrawableWrapper {
	String key;

	public CachedDrawable(final String key, final BitmapDrawable bitmapDrawable) {
		super(bitmapDrawable);
		this.key = key;
		ImageLoader.drawables.add(bitmapDrawable);
		ImageLoader.memoryCache.touch(key);
		ImageLoader.referenceMap.put(key, this);
	}

	@Override
	protected final void finalize() throws Throwable {
		super.finalize();
		ImageLoader.memoryCache.put(this.key, this.bitmapDrawable);
		ImageLoader.drawables.remove(this.bitmapDrawable);
		
		final ReferenceMap referenceMap = ImageLoader.referenceMap;
		final String key = this.key;
		SoftReference softReference = (SoftReference) referenceMap.references.remove(key);
		if (softReference != null) {
			softReference.get();
		}
		System.gc();
	}
}
