/*
 * Holds fifteen strings: first fields named for the film, then fields for statistics, user, film
 * type, episode order, playback and dates. Only title, titleEn, thumb and filmId can be read.
 */
package vcc.mobile.sohaphim.object;

public final class FilmItem {

	private String hd, sub, title, titleEn, thumb, statisticsId, userId, userEmail, filmId, filmObject, filmType, currentEpsOrder, playedTime, addDate, lastUpdate;

	/**
	 * All fifteen are strings, so the caller alone must keep them in the declared order.
	 */
	public FilmItem(String hd, String sub, String title, String titleEn, String thumb, String statisticsId, String userId, String userEmail, String filmId, String filmObject, String filmType, String currentEpsOrder, String playedTime, String addDate, String lastUpdate) {
		this.hd = hd;
		this.sub = sub;
		this.title = title;
		this.titleEn = titleEn;
		this.thumb = thumb;
		this.statisticsId = statisticsId;
		this.userId = userId;
		this.userEmail = userEmail;
		this.filmId = filmId;
		this.filmObject = filmObject;
		this.filmType = filmType;
		this.currentEpsOrder = currentEpsOrder;
		this.playedTime = playedTime;
		this.addDate = addDate;
		this.lastUpdate = lastUpdate;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getTitleEn() {
		return this.titleEn;
	}

	/**
	 * Despite the different name, this returns thumb.
	 */
	public final String getImageUrl() {
		return this.thumb;
	}

	public final String getFilmId() {
		return this.filmId;
	}
}
