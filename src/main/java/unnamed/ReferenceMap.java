/*
 * Drawables are stored behind SoftReference inside a synchronized map, so the collector may clear
 * a value while its key stays.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The drawables on screen, by URL, held softly; CachedDrawable drops its entry when collected.
 */
final class ReferenceMap {
	Map references = Collections.synchronizedMap(new HashMap());

	final void put(final String key, final CachedDrawable drawable) {
		this.references.put(key, new SoftReference(drawable));
	}

	final CachedDrawable get(final String key) {
		SoftReference reference = (SoftReference) this.references.get(key);
		// get returns null both for an unknown key and for a reference that has been cleared. put
		// replaces any earlier entry.
		return reference == null ? null : (CachedDrawable) reference.get();
	}
}
