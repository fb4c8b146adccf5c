/*
 * Pairs a display name with a URL string; both are fixed at construction and read through getters.
 */
package vcc.mobile.sohaphim.object;

public final class NamedLink {
	
	private String name, url;
	public NamedLink(String name, String url) {
		this.name = name;
		this.url = url;
	}
	
	public final String getName() {
		return this.name;
	}
	
	public final String getUrl() {
		return this.url;
	}
}
