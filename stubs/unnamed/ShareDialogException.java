// Stand-in for the sign-in and wall-post service's dialog error (the dialog could not be shown), which
// no package registry serves.
package unnamed;

public class ShareDialogException extends Exception {

	public ShareDialogException(String message) {
		super(message);
	}
}
