// Stand-in for the sign-in and wall-post service's error, which no package registry serves.
// ShareException is the same error under the name the listener uses.
package unnamed;

public class FacebookShareError extends Exception {

	public FacebookShareError(String message) {
		super(message);
	}
}
