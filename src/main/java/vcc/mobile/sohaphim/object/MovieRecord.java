/*
 * Holds one movie's text fields and strips the /Date( and )/ wrapper from its four date strings,
 * so only the inner value remains.
 */
package vcc.mobile.sohaphim.object;

public final class MovieRecord {

	private String id, title, thumbnail, slug, description, createdDate, modifiedDate, publishDate, expiryDate;
	public MovieRecord(){
		
	}
	
	public MovieRecord(String id, String title, String thumbnail, String slug, String description, String createdDate, String modifiedDate, String publishDate, String expiryDate) {
		this.id = id;
		this.title = title;
		this.thumbnail = thumbnail;
		this.slug = slug;
		this.description = description;
		// Each date must be non-null or replace throws; for example "/Date(1234)/" becomes "1234",
		// and text without the wrapper is kept as it is.
		this.createdDate = createdDate.replace("/Date(", "").replace(")/", "");
		this.modifiedDate = modifiedDate.replace("/Date(", "").replace(")/", "");
		this.publishDate = publishDate.replace("/Date(", "").replace(")/", "");
		this.expiryDate = expiryDate.replace("/Date(", "").replace(")/", "");
	}
	
	public final String getThumbnail() {
		return this.thumbnail;
	}
	
	public final String getPublishDate() {
		return this.publishDate;
	}
	
	public final String getExpiryDate() {
		return this.expiryDate;
	}
}
