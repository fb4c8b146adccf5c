/*
 * Built by UserXmlHandler from one user element, with every value kept as the parsed string. Only
 * username can change after construction, through setUsername.
 */
package unnamed;

/**
 * The signed-in user as shown on the home screen: getScoin is the coin balance, getExp the
 * experience points and getAvatarUrl the avatar URL.
 */
public final class UserInfo {

	/**
	 * id is stored but has no getter. exp and coin are strings, so callers must parse them before
	 * doing any arithmetic.
	 */
	private String id, email, username, exp, coin, avatarUrl;

	public UserInfo(String id, String email, String username, String exp, String coin, String avatarUrl) {
		this.id = id;
		this.email = email;
		this.username = username;
		this.exp = exp;
		this.coin = coin;
		this.avatarUrl = avatarUrl;
	}

	public final String getEmail() {
		return this.email;
	}

	public final String getUsername() {
		return this.username;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

	public final String getScoin() {
		return this.coin;
	}

	public final String getExp() {
		return this.exp;
	}

	public final String getAvatarUrl() {
		return this.avatarUrl;
	}
}
