/*
 * Wraps a list with its size taken at construction, so the count does not follow later changes to
 * the list.
 */
package vcc.mobile.sohaphim.object;

import java.util.List;

public final class MovieList {

	List items;
	int count;
	
	public MovieList(List items) {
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
