/*
 * Keeps the eight constructor values in package-private fields, so other classes in this package
 * can read every one of them directly, not only the three with getters.
 */
package vcc.mobile.sohaphim.object;

/**
 * A subscription package of the package list (PREF_DATA_GOICUOC): its name as title, its image and
 * its detail lines.
 * Only title, image and details are readable. Nothing is checked for null.
 */
public final class PackageItem {
	
	String title, originalTitle, imageUrl, year, director, actors, country;
	String[] details;
	/**
	 * details is the fifth parameter, between year and director, though it is declared separately
	 * from the seven strings.
	 */
	public PackageItem(String title, String originalTitle, String imageUrl, String year, String[] details, String director,
			String actors, String country) {
		this.title = title;
		this.originalTitle = originalTitle;
		this.imageUrl = imageUrl;
		this.year = year;
		this.director = director;
		this.actors = actors;
		this.country = country;
		// The caller's array is kept, not copied, so later changes to it show through getDetails.
		this.details = details;
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final String[] getDetails() {
		return this.details;
	}
}
