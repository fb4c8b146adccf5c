package vcc.mobile.sohaphim.object;

/**
 * The title is stored, but only the link can be read.
 */
public final class LinkEntry {
	
	private String title, link;
	public LinkEntry(String title, String link) {
		this.title = title;
		this.link = link;
	}
	
	public final String getLink() {
		return this.link;
	}
}
