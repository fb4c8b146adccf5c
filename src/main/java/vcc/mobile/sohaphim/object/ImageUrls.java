/*
 * Derives a larger image URL from a thumbnail URL by text replacement; for example
 * .../95_140/a.jpg gives .../218_315/a.jpg.
 */
package vcc.mobile.sohaphim.object;

public final class ImageUrls {

	private String url, largeUrl, originalUrl;
	public ImageUrls(String thumnailUrl) {
		this.url = thumnailUrl;
		this.largeUrl = thumnailUrl.replace("95_140", "218_315");
		this.originalUrl = thumnailUrl.replace("zoom/218_315/", "");
	}
	
	public final String getUrl() {
		return this.url;
	}
	
	public final String getLargeUrl() {
		return this.largeUrl;
	}
}
