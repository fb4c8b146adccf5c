/*
 * Film-detail holder with the same strings as Film except collections, plus categories as an
 * ArrayList. Only actor, director, categories and thumb can be read, and thumb is read through
 * getThumbUrl.
 */
package vcc.mobile.sohaphim.object;

import java.util.ArrayList;

public final class FilmDetail {

	private String id, hd, title, titleEn, actor, director, imdb, desc, sapo, cropThumb, thumb, year, sub, hdFree;
	private ArrayList categories;

	public FilmDetail(String id, String hd, String title, String titleEn, String actor, String director, String imdb, String desc, String sapo, String cropThumb, String thumb, String year, String sub, String hdFree, ArrayList categories) {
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
		this.categories = categories;
	}

	public final String getActor() {
		return this.actor;
	}

	public final String getDirector() {
		return this.director;
	}

	/**
	 * The stored list itself is returned, so a caller that changes it changes this object.
	 */
	public final ArrayList getCategories() {
		return this.categories;
	}

	public final String getThumbUrl() {
		return this.thumb;
	}
}
