/*
 * Copies the HTTP body of a URL into a given file in 4096-byte chunks. It reads the timeouts and
 * the disconnect flag from the same LoaderConfig on every call. Streams are closed in finally
 * whether the copy works or not.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into the cache file with the config's timeouts; any failure throws LoadException
 * and leaves no file behind.
 */
public final class ImageSinkImpl implements ImageSink {
	private LoaderConfig config;

	public ImageSinkImpl(final LoaderConfig config) {
		this.config = config;
	}

	@Override
	public final void saveToFile(final String url, final File file) {
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(this.config.getConnectTimeout());
			connection.setReadTimeout(this.config.getReadTimeout());
			// An error status throws here, before the file is opened.
			in = connection.getInputStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			// read returns -1 at end of stream; each chunk writes only the n bytes read.
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			// Runs on any IOException, including one from the connect, so a file that existed
			// before is removed too.
			file.delete();
			throw new LoadException(e);
		} finally {
			closeQuietly(in);
			closeQuietly(out);
			// With the flag set, the connection is dropped after every download instead of kept alive.
			if (connection != null && this.config.isDisconnectOnEveryCall()) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Close errors are swallowed so they cannot hide the LoadException or the result.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
			}
		}
	}
}
