// Stand-in for the page-index callback of the flip-page view library, which no package registry serves.
package com.aphidmobile.flip;

public interface j {
	void a(int i);
}
