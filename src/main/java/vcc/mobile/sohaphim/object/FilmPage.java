/*
 * getItems returns the live list while getCount keeps the size from construction, so the two can
 * disagree after the list is edited.
 */
package vcc.mobile.sohaphim.object;

import java.util.List;

public final class FilmPage {

	List items;
	int count;
	
	public FilmPage(List items) {
		this.items = items;
		this.count = items.size();
	}
	
	public final List getItems() {
		return this.items;
	}
	
	public final int getCount() {
		return this.count;
	}
}
