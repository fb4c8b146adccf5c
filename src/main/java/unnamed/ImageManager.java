/*
 * Callers use getLoadStrategy to load views and register DisplayCallbacks here. The same
 * LoaderConfig object goes to the CacheManager, the DiskCache and ImageSinkImpl, which reads its
 * timeouts and disconnect flag on each download. ImageFetchTask later reads the registered
 * callback from the CacheManager after each successful load.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Entry point that wires the caches, the file sink and a load strategy into one shared
 * CacheManager.
 */
public final class ImageManager {
    /**
     * Shared by the load strategy, so every cache set below is seen by it.
     */
    private CacheManager cacheManager = new CacheManager();
    private ImageLoadStrategy loadStrategy;
    private MemoryCache memoryCache;

    public ImageManager(final Context context, final LoaderConfig config) {
        this.cacheManager.setConfig(config);
        this.cacheManager.setDiskCache(new DiskCache(config));
        this.cacheManager.setBitmapSink(new ImageSinkImpl(config));
        // Thumbnails always get a SoftMemoryCache of their own, whatever the config holds.
        this.cacheManager.setThumbnailCache(new SoftMemoryCache());
        // A custom memory cache from the config wins; without one, a soft-reference cache is used.
        this.memoryCache = config.getCustomCache();
        if (this.memoryCache == null) {
            this.memoryCache = new SoftMemoryCache();
        }
        this.cacheManager.setImageCache(this.memoryCache);
        // Synchronous configs get SynchronousImageLoader, all others AsyncImageLoader; both share
        // the same CacheManager.
        if (config.isSynchronous()) {
            this.loadStrategy = new SynchronousImageLoader(this.cacheManager);
        } else {
            this.loadStrategy = new AsyncImageLoader(this.cacheManager);
        }
        // A missing permission makes construction throw after the DiskCache cleaner thread has
        // already started.
        checkPermission2(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        checkPermission2(context, "android.permission.INTERNET");
    }

    private static void checkPermission2(final Context context, final String str) {
        // The check is against this app's own package name.
        if (context.getPackageManager().checkPermission(str, context.getPackageName()) == PackageManager.PERMISSION_DENIED) {
            throw new RuntimeException("ImageLoader : please add the permission " + str + " to the manifest");
        }
    }

    public final ImageLoadStrategy getLoadStrategy() {
        return loadStrategy;
    }

    public final void addDisplayCallback(DisplayCallback displayCallback) {
        // Stored in the CacheManager, which hands it out through a weak reference.
        this.cacheManager.addDisplayCallback(displayCallback);
    }

    public final void removeDisplayCallback(DisplayCallback displayCallback) {
        // Callbacks are keyed by hashCode, so removal needs the same callback or one with an equal
        // hash.
        this.cacheManager.removeDisplayCallback(displayCallback.hashCode());
    }
}
