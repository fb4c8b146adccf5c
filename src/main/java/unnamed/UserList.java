/*
 * UserXmlHandler fills users directly. getFirstUser throws on an empty list, so check getCount
 * first.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The users of the coin feed, in document order.
 */
public final class UserList {

	final ArrayList users = new ArrayList();

	public final int getCount() {
		return this.users.size();
	}

	public final UserInfo getFirstUser() {
		return (UserInfo) this.users.get(0);
	}
}
