/*
 * Size-bounded LRU store for subclasses that define sizeOf. The LinkedHashMap runs in access
 * order, so get and touch move a key to the end and eviction walks from the front. size is a
 * running total kept in step by put.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keyed cache that drops its least recently used entries once the summed sizeOf of its values
 * passes maxSize.
 */
public abstract class SizeLimitedCache {
	private LinkedHashMap map = new LinkedHashMap(16, 0.75f, true);
	private int maxSize;
	private int size;

	public SizeLimitedCache(final int maxSize) {
		this.maxSize = maxSize;
	}

	protected abstract int sizeOf(Object value);

	public final synchronized Object get(final String key) {
		return this.map.get(key);
	}

	// Marks the key as the most recently used.
	public final synchronized void touch(final String key) {
		this.map.get(key);
	}

	public final synchronized void put(final String key, final Object value) {
		Object old = this.map.put(key, value);
		if (old != null) {
			// The old value is subtracted before the new one is added, so sizeOf must give the
			// same number for a value every time it is asked.
			this.size -= sizeOf(old);
		}
		this.size += sizeOf(value);
		Iterator iterator = this.map.entrySet().iterator();
		// Example: with maxSize 10 holding A(4) and B(4), putting C(5) makes size 13, and dropping
		// A brings it to 9. A single value above maxSize evicts everything, itself included.
		while (this.size > this.maxSize && iterator.hasNext()) {
			this.size -= sizeOf(((Map.Entry) iterator.next()).getValue());
			iterator.remove();
		}
	}
}
