/*
 * Same shape as FilmPage: count is the list size at construction, and a null list throws
 * NullPointerException there.
 */
package vcc.mobile.sohaphim.object;

import java.util.List;

public final class HistoryPage {
	
	List items;
	int count;
	
	public HistoryPage(List items) {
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
