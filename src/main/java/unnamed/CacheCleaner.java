/*
 * Runs as a background job that DiskCache starts at construction. It deletes files in the cache
 * directory whose last modification is older than maxAge milliseconds. Only direct children are
 * checked, and any error ends the sweep silently in run.
 */
package unnamed;

import java.io.File;

final class CacheCleaner implements Runnable {
    final DiskCache owner;
    final String path;
    final long maxAge;

    CacheCleaner(DiskCache diskCache, String str, long j) {
        this.owner = diskCache;
        this.path = str;
        this.maxAge = j;
    }

    @Override
    public final void run() {
        try {
            String str = this.path;
            long j = this.maxAge;
            new CacheDirResolver();
            cleanUp(str, j);
        } catch (Throwable e) {
        }
    }

    private static void cleanUp(String str, long j) {
        File file = new File(str);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // This is the cutoff time. With the default max age of 604800000 ms (seven days),
            // files untouched for over a week are deleted; reads through decodeCachedFile refresh
            // a file's time.
            long currentTimeMillis = System.currentTimeMillis() - j;
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File file2 = listFiles[i];
                if (file2.lastModified() < currentTimeMillis) {
                    file2.delete();
                }
                i++;
            }
        }
    }
}
