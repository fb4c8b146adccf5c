package unnamed;

import java.io.File;

/**
 * Loader settings with defaults; only the cache dir, the cache key and the disconnect-on-every-call
 * flag can be set here.
 */
public final class LoaderConfig {
    private File cacheDir;
    private String cacheKey;
    /**
     * No setter here, so this stays null and ImageManager falls back to SoftMemoryCache.
     */
    private MemoryCache customCache;
    private boolean debug = false;
    /**
     * 604800000 ms is 7 days, the age past which CacheCleaner deletes cached files.
     */
    private long maxAge = 604800000L;
    /**
     * When false, DiskCache cuts the query string off URLs before hashing them into file names.
     */
    private boolean queryIncludedInHash = true;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private boolean disconnectOnEveryCall = false;
    /**
     * Nothing here changes this, so ImageManager always picks SynchronousImageLoader for these
     * configs.
     */
    private boolean synchronous = true;
    private boolean verbose = false;

    public final File getCacheDir() {
        return this.cacheDir;
    }

    public final void setCacheDir(final File file) {
        this.cacheDir = file;
    }

    public final void setCacheKey(final String str) {
        this.cacheKey = str;
    }

    public final long getMaxAge() {
        return this.maxAge;
    }

    public final boolean isQueryIncludedInHash() {
        return this.queryIncludedInHash;
    }

    public final int getConnectTimeout() {
        return this.connectTimeout;
    }

    public final int getReadTimeout() {
        return this.readTimeout;
    }

    public final boolean isDisconnectOnEveryCall() {
        return this.disconnectOnEveryCall;
    }

    public final void setDisconnectOnEveryCall() {
        this.disconnectOnEveryCall = true;
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    public final MemoryCache getCustomCache() {
        return this.customCache;
    }

    public final boolean isSynchronous() {
        return this.synchronous;
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final boolean isVerbose() {
        return this.verbose;
    }
}
