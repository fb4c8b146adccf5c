/*
 * An unchecked wrapper, so callers need not declare the cause.
 */
package unnamed;

/**
 * Thrown when an image URL cannot be fetched into its cache file.
 */
public final class LoadException extends RuntimeException {
	LoadException(Throwable cause) {
		super(cause);
	}
}
