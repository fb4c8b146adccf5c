/*
 * A pair set once by the constructor. No setter or equals is defined, so instances compare by
 * identity.
 */
package vcc.mobile.sohaphim.object;

/**
 * A film's category (one of its collections). The id is stored, but only the name can be read.
 */
public final class Category {
	
	private String id, name;
	public Category(String id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public final String getName() {
		return this.name;
	}
}
