/*
 * Builds a LoaderConfig with the cache directory chosen by CacheDirResolver and the platform SDK
 * string as the cache key. Both methods act on one config object, so withDisconnectOnEveryCall
 * still changes a config that has already been returned.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class LoaderConfigBuilder {
    private LoaderConfig config = new LoaderConfig();

    public final LoaderConfig createConfig(final Context context) {
        new CacheDirResolver();
        File cacheDir = CacheDirResolver.resolve(new CachePathProvider(context));
        config.setCacheDir(cacheDir);

        // Build.VERSION.SDK is the API level as a string, e.g. "19".
        String version = Build.VERSION.SDK;
        config.setCacheKey(version);
        return config;
    }

    public final LoaderConfigBuilder withDisconnectOnEveryCall() {
        config.setDisconnectOnEveryCall();
        return this;
    }
}
