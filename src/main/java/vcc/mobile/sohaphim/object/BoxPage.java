/*
 * count is taken once from items.size(), so it goes stale if the list later grows or shrinks.
 */
package vcc.mobile.sohaphim.object;

import java.util.List;

public final class BoxPage {

	List items;
	int count;
	
	public BoxPage(List items) {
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
