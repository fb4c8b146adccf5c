/*
 * Holds everything the loaders and ImageLoadTaskImpl read: config, decoder, disk cache, full-image
 * and thumbnail memory caches, and the sink that writes images to file. The accessors are plain
 * setters and getters without null checks, so each part must be set before a loader uses it.
 * Display callbacks are kept as weak references keyed by hash code, and only the one registered
 * last can be read back.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class CacheManager {
    private LoaderConfig config;
    /**
     * Every BitmapDecoder method is static, so this instance serves only as the value of
     * getDecoder.
     */
    private BitmapDecoder decoder = new BitmapDecoder();
    private FileCache diskCache;
    private MemoryCache imageCache;
    private ImageSink bitmapSink;

    /**
     * Hash of the most recently added callback; getDisplayCallback reads only this one.
     */
    private int callbackHash;

    private MemoryCache thumbnailCache;

    /**
     * Maps Integer hash codes to weak references, so a callback is not kept alive just because it
     * is registered here.
     */
    private HashMap callbacks = new HashMap();

    public final FileCache getDiskCache() {
        return diskCache;
    }

    public final void removeDisplayCallback(final int j) {
        // Boxing j matches the Integer keys that addDisplayCallback stores through autoboxing.
        this.callbacks.remove(Integer.valueOf(j));
    }

    public final void setConfig(final LoaderConfig loaderConfig) {
        this.config = loaderConfig;
    }

    public final void addDisplayCallback(DisplayCallback displayCallback) {
        // Two callbacks with equal hash codes share a key, so the later one replaces the earlier
        // one.
        this.callbackHash = displayCallback.hashCode();
        final WeakReference weakReference = new WeakReference(displayCallback);
        this.callbacks.put(this.callbackHash, weakReference);
    }

    public final void setThumbnailCache(final MemoryCache memoryCache) {
        this.thumbnailCache = memoryCache;
    }

    public final void setDiskCache(final FileCache fileCache) {
        this.diskCache = fileCache;
    }

    public final void setBitmapSink(final ImageSink imageSink) {
        this.bitmapSink = imageSink;
    }

    public final ImageSink getBitmapSink() {
        return this.bitmapSink;
    }

    public final void setImageCache(final MemoryCache memoryCache) {
        this.imageCache = memoryCache;
    }

    public final LoaderConfig getConfig() {
        return this.config;
    }

    public final MemoryCache getThumbnailCache() {
        return this.thumbnailCache;
    }

    public final MemoryCache getImageCache() {
        return this.imageCache;
    }

    public final BitmapDecoder getDecoder() {
        return this.decoder;
    }

    public final WeakReference getDisplayCallback() {
        // Returns null if the latest added callback has since been removed.
        return (WeakReference) this.callbacks.get(this.callbackHash);
    }
}
