/*
 * A Gallery that each constructor sets up the same way, with 10 pixels between items and no
 * horizontal fading edges.
 */
package vcc.mobile.sohaphim.galleryview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class InfiniteGallery extends Gallery {

	public InfiniteGallery(Context context) {
		super(context);
		this.configure();
	}

	public InfiniteGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.configure();
	}

	public InfiniteGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.configure();
	}

	/**
	 * Shared by all three constructors, so galleries inflated from XML and galleries built in code
	 * look the same.
	 */
	private void configure() {
		this.setSpacing(10);
		this.setHorizontalFadingEdgeEnabled(false);
	}
}
