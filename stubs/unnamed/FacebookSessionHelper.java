// Stand-in for the sign-in and wall-post service's session helper, which no package registry serves.
// The app only constructs it.
package unnamed;

public class FacebookSessionHelper {

	public FacebookSessionHelper(FacebookAppSession session) {
	}
}
