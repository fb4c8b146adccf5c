/*
 * Contract for the download step; ImageManager gives the CacheManager an ImageSinkImpl.
 */
package unnamed;

import java.io.File;

/**
 * Stores the data behind an image URL in a file.
 */
public interface ImageSink {
	void saveToFile(String url, File file);
}
