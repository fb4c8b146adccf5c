/*
 * Checks storage state and the external directory on every call, so one caller can get the
 * external path now and the provider's own cache dir on a later call.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Picks the image cache dir: Android/data/<package>/cache on mounted external storage, the
 * app's own cache dir when that is missing or cannot be made.
 */
public final class CacheDirResolver {
	public static File resolve(final CachePathProvider provider) {
		File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + provider.getPackageName() + "/cache");
		// The || short-circuits, so mkdirs runs only when storage reports mounted and the
		// directory does not exist yet.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !(dir.isDirectory() || dir.mkdirs())) {
			dir = provider.getCacheDir();
		}
		return dir;
	}
}
