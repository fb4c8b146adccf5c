/*
 * Wraps a Context to expose only its package name and cache directory; LoaderConfigBuilder passes
 * it to CacheDirResolver.resolve to choose the cache folder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class CachePathProvider {
    private Context context;

    public CachePathProvider(final Context context) {
        this.context = context;
    }

    protected final String getPackageName() {
        return this.context.getPackageName();
    }

    protected final File getCacheDir() {
        return this.context.getCacheDir();
    }
}
