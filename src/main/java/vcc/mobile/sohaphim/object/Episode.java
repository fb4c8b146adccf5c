/*
 * Holds one episode's twelve strings as given. Only id, order and viewName can be read, and
 * viewName is read through getName.
 */
package vcc.mobile.sohaphim.object;

public final class Episode {

	/**
	 * order is a string, so sorting by it compares text: "10" would come before "9".
	 */
	private String id, filmVersionId, order, filePath, bitRate, duration, publicDate, dateCreate, lastUpdate, subVn, subEn, viewName;

	public Episode(String id, String filmVersionId, String order, String filePath, String bitRate, String duration, String publicDate, String dateCreate, String lastUpdate, String subVn, String subEn, String viewName) {
		this.id = id;
		this.filmVersionId = filmVersionId;
		this.order = order;
		this.filePath = filePath;
		this.bitRate = bitRate;
		this.duration = duration;
		this.publicDate = publicDate;
		this.dateCreate = dateCreate;
		this.lastUpdate = lastUpdate;
		this.subVn = subVn;
		this.subEn = subEn;
		this.viewName = viewName;
	}

	public final String getId() {
		return this.id;
	}

	public final String getOrder() {
		return this.order;
	}

	public final String getName() {
		return this.viewName;
	}
}
