/*
 * Holds one comment's nine strings. Only email, date and content can be read back, and date is
 * read through getTime.
 */
package vcc.mobile.sohaphim.object;

public final class Comment {

	/**
	 * id, user, item, avatar, isLike and likeTotal are stored but have no getter.
	 */
	private String id, user, item, content, date, email, avatar, isLike, likeTotal;

	public Comment(String id, String user, String item, String content, String date, String email, String avatar, String isLike, String likeTotal) {
		this.id = id;
		this.user = user;
		this.item = item;
		this.content = content;
		this.date = date;
		this.email = email;
		this.avatar = avatar;
		this.isLike = isLike;
		this.likeTotal = likeTotal;
	}

	public final String getEmail() {
		return this.email;
	}

	public final String getTime() {
		return this.date;
	}

	public final String getContent() {
		return this.content;
	}
}
