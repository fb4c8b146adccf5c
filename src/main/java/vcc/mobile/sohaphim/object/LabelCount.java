/*
 * Holds a text label with an integer count, set in the constructor and read through getters.
 */
package vcc.mobile.sohaphim.object;

public final class LabelCount {

	String label;
	int count;
	
	public LabelCount(String label, int count) {
		this.label = label;
		this.count = count;
	}
	
	public final String getLabel() {
		return this.label;
	}
	
	public final int getCount() {
		return this.count;
	}
}
