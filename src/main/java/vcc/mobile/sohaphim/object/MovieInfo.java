package vcc.mobile.sohaphim.object;

/**
 * Only title, poster and genres are readable. Nothing is checked for null.
 */
public final class MovieInfo {
	
	String title, originalTitle, posterUrl, year, director, actors, country;
	String[] genres;
	public MovieInfo(String title, String originalTitle, String posterUrl, String year, String[] genres, String director,
			String actors, String country) {
		this.title = title;
		this.originalTitle = originalTitle;
		this.posterUrl = posterUrl;
		this.year = year;
		this.director = director;
		this.actors = actors;
		this.country = country;
		// The caller's array is kept, not copied, so later changes to it show through getDetails.
		this.genres = genres;
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final String getImageUrl() {
		return this.posterUrl;
	}

	public final String[] getDetails() {
		return this.genres;
	}
}
