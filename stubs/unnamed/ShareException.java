// Stand-in for the sign-in and wall-post service's error as ShareListener names it, which no package
// registry serves: the same error as FacebookShareError.
package unnamed;

public class ShareException extends FacebookShareError {

	public ShareException(String message) {
		super(message);
	}
}
