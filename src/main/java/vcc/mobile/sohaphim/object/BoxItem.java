/*
 * Holds one box entry as five strings fixed at construction; there are no setters. The no-argument
 * constructor delegates to the full one, so both paths set every field.
 */
package vcc.mobile.sohaphim.object;

public final class BoxItem {

	private String id, type, name, thumb, exist;

	public BoxItem() {
		this("", "", "", "", "");
	}

	public BoxItem(String id, String type, String name, String thumb, String exist) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.thumb = thumb;
		this.exist = exist;
	}

	public final String getId() {
		return this.id;
	}

	public final String getType() {
		return this.type;
	}

	public final String getName() {
		return this.name;
	}

	public final String getThumb() {
		return this.thumb;
	}

	public final String getExist() {
		return this.exist;
	}
}
