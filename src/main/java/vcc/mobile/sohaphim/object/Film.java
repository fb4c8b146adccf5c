/*
 * Holds the fifteen strings of one film entry, each returned unchanged by its getter, with no
 * setters. Nothing is checked, so a null given to the constructor comes back from the matching
 * getter.
 */
package vcc.mobile.sohaphim.object;

public final class Film {

	/**
	 * collections is one string, while FilmDetail holds categories as an ArrayList.
	 */
	private String id, hd, title, titleEn, actor, director, imdb, desc, sapo, cropThumb, thumb, year, sub, hdFree, collections;

	/**
	 * Every parameter is a String, so the compiler cannot catch swapped arguments such as title
	 * and titleEn. Callers must follow the parameter order exactly as declared.
	 */
	public Film(String id, String hd, String title, String titleEn, String actor, String director, String imdb, String desc, String sapo, String cropThumb, String thumb, String year, String sub, String hdFree, String collections) {
		this.id = id;
		this.hd = hd;
		this.title = title;
		this.titleEn = titleEn;
		this.actor = actor;
		this.director = director;
		this.imdb = imdb;
		this.desc = desc;
		this.sapo = sapo;
		this.cropThumb = cropThumb;
		this.thumb = thumb;
		this.year = year;
		this.sub = sub;
		this.hdFree = hdFree;
		this.collections = collections;
	}

	public final String getId() {
		return this.id;
	}

	public final String getHd() {
		return this.hd;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getTitleEn() {
		return this.titleEn;
	}

	public final String getActor() {
		return this.actor;
	}

	public final String getDirector() {
		return this.director;
	}

	public final String getImdb() {
		return this.imdb;
	}

	public final String getDesc() {
		return this.desc;
	}

	public final String getSapo() {
		return this.sapo;
	}

	public final String getCropThumb() {
		return this.cropThumb;
	}

	public final String getThumb() {
		return this.thumb;
	}

	public final String getYear() {
		return this.year;
	}

	public final String getSub() {
		return this.sub;
	}

	public final String getHdFree() {
		return this.hdFree;
	}

	public final String getCollections() {
		return this.collections;
	}
}
