/*
 * Maps image URLs to files in the configured cache directory, named by the URL's hash code, and
 * cuts off the query when the config says so. Scaled copies are written as PNG. Constructing it
 * starts a max-priority thread running CacheCleaner over that directory, so files older than the
 * config's max age are removed in the background.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public final class DiskCache implements FileCache {
    private LoaderConfig config;

    public DiskCache(final LoaderConfig loaderConfig) {
        this.config = loaderConfig;
        long maxAge = this.config.getMaxAge();
        String path = this.config.getCacheDir().getAbsolutePath();
        Thread thread = new Thread(new CacheCleaner(this, path, maxAge));
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * The query string is cut off only when the config leaves it out of the hash; URLs that differ
     * only after '?' then share one file.
     */
    private String stripQuery(String str) {
        if (!this.config.isQueryIncludedInHash()) {
            new UrlHelper();
            if (str != null) {
                int queryStart = str.indexOf("?");
                if (queryStart != -1) {
                    str = str.substring(0, queryStart);
                }
            }
        }
        return str;
    }

    @Override
    public final File getFile(final String str) {
        // A URL whose hashCode is -12345 maps to the file "-12345"; URLs with equal hash codes
        // share one file.
        return new File(this.config.getCacheDir(), String.valueOf(stripQuery(str).hashCode()));
    }

    @Override
    public final File getScaledFile(final String str, final int i, final int i2) {
        // Scaled variants add the size, e.g. "-12345-200x300" for 200 by 300.
        return new File(this.config.getCacheDir(), String.valueOf(stripQuery(str).hashCode()) + "-" + i + "x" + i2);
    }

    @Override
    public final void saveScaledBitmap(final String str, final Bitmap bitmap, final int i, final int i2) {
        // Unlike getScaledFile, this uses str itself as the path base, so callers pass a file path
        // rather than a URL. PNG is lossless, so the quality 90 has no effect.
        try (FileOutputStream fileOutputStream = new FileOutputStream(str + "-" + i + "x" + i2)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
        } catch (Exception e) {
            ErrorLog.logError("" + e.getMessage());
        }
    }
}
