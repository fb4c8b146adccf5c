/*
 * Getters read the holder captured in the constructor, so later tag changes affect only setBitmap,
 * which rereads the view's tag. The tag is cast to ImageHolder both times, so the view must carry
 * one at construction and when the bitmap arrives.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * One ImageView and the ImageHolder it carries as its tag when the request is made.
 */
final class ImageRequest {
	private ImageView imageView;
	private ImageHolder holder;

	ImageRequest(final ImageView imageView) {
		this.imageView = imageView;
		this.holder = (ImageHolder) imageView.getTag();
	}

	final String getUrl() {
		return this.holder.url;
	}

	/**
	 * Width and height are the display size, so images are fitted to the screen rather than to the
	 * view.
	 */
	final int getWidth() {
		return this.holder.width;
	}

	final int getHeight() {
		return this.holder.height;
	}

	/**
	 * No tag factory gives a thumbnail URL, so the loaders never take their thumbnail branch.
	 */
	final String getThumbnailUrl() {
		return null;
	}

	// Height and width for the thumbnail lookup.
	final int getThumbnailHeight() {
		return this.holder.height;
	}

	final int getThumbnailWidth() {
		return this.holder.width;
	}

	final int getResId() {
		return this.holder.resId;
	}

	// The placeholder stays when the URL fails.
	final int getErrorResId() {
		// The same resource serves as placeholder and error image.
		return this.holder.resId;
	}

	/**
	 * A request without a URL is done once its placeholder is set; there is nothing to fetch.
	 */
	final boolean isLoaded() {
		return this.holder.url == null;
	}

	/**
	 * Sets the bitmap only while the view still wants this URL; a recycled view may carry another
	 * tag by the time a fetch ends.
	 */
	final void setBitmap(final Bitmap bitmap) {
		// TextUtils.equals treats two null URLs as equal.
		if (TextUtils.equals(this.holder.url, ((ImageHolder) this.imageView.getTag()).url)) {
			this.imageView.setImageBitmap(bitmap);
		}
	}

	final Context getContext() {
		return this.holder.context;
	}
}
