package unnamed;

import android.content.Context;

/**
 * Makes the ImageView tags of one screen, all with the same placeholder resource.
 */
public final class ImageLoader3 {
	private Context context;
	private int resId;

	private ImageLoader3(final Context context, final int resId) {
		this.context = context;
		this.resId = resId;
	}

	public static ImageLoader3 create(final Context context, final int resId) {
		return new ImageLoader3(context, resId);
	}

	public final ImageHolder getHolder(final String url) {
		return new ImageHolder(url, this.resId, this.context);
	}
}
