/*
 * Value object made per ImageView by ImageHolderFactory; width and height are the whole display's
 * pixel size at construction, not the view's size.
 */
package unnamed;

import android.content.Context;

/**
 * The tag of an ImageView for the loader: the URL to show, the resource shown while it loads or
 * when it fails, and the screen size the image is fitted to.
 */
public final class ImageHolder {
	final String url;
	final int resId;
	final int width;
	final int height;
	final Context context;

	ImageHolder(final String url, final int resId, final Context context) {
		this.url = url;
		this.resId = resId;
		this.width = context.getResources().getDisplayMetrics().widthPixels;
		this.height = context.getResources().getDisplayMetrics().heightPixels;
		this.context = context;
	}
}
