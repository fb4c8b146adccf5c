/*
 * Built once per adapter; getHolder makes a new ImageHolder on every call, so no holder is shared
 * between views and each reads the display size afresh.
 */
package unnamed;

import android.content.Context;

/**
 * Makes the ImageView tags of one screen, all with the same placeholder resource.
 */
public final class ImageHolderFactory {
	private Context context;
	private int resId;

	private ImageHolderFactory(final Context context, final int resId) {
		this.context = context;
		this.resId = resId;
	}

	public static ImageHolderFactory create(final Context context, final int resId) {
		return new ImageHolderFactory(context, resId);
	}

	public final ImageHolder getHolder(final String url) {
		return new ImageHolder(url, this.resId, this.context);
	}
}
