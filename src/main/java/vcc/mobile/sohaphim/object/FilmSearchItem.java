/*
 * Four strings for one search result, set once and each returned by its getter. There is no
 * setter, so an instance never changes.
 */
package vcc.mobile.sohaphim.object;

public final class FilmSearchItem {

	private String id, title, titleEn, thumb;

	public FilmSearchItem(String id, String title, String titleEn, String thumb) {
		this.id = id;
		this.title = title;
		this.titleEn = titleEn;
		this.thumb = thumb;
	}

	public final String getId() {
		return this.id;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getTitleEn() {
		return this.titleEn;
	}

	public final String getThumb() {
		return this.thumb;
	}
}
