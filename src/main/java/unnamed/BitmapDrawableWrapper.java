/*
 * A Drawable that hands all rendering and sizing to a wrapped BitmapDrawable, so that subclasses
 * such as CachedDrawable can add lifecycle hooks while the bitmap draws itself.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class BitmapDrawableWrapper extends Drawable {
	/**
	 * Package-visible so CachedDrawable can return this bitmap to the memory cache when it is
	 * finalized.
	 */
	BitmapDrawable bitmapDrawable;

	public BitmapDrawableWrapper(final BitmapDrawable bitmapDrawable) {
		this.bitmapDrawable = bitmapDrawable;
	}

	@Override
	public void draw(Canvas canvas) {
		this.bitmapDrawable.draw(canvas);
	}

	@Override
	public int getIntrinsicHeight() {
		return this.bitmapDrawable.getIntrinsicHeight();
	}

	@Override
	public int getIntrinsicWidth() {
		return this.bitmapDrawable.getIntrinsicWidth();
	}

	@Override
	public int getOpacity() {
		return this.bitmapDrawable.getOpacity();
	}

	@Override
	public void setAlpha(int i) {
		this.bitmapDrawable.setAlpha(i);
	}

	@Override
	public void setBounds(int i, int i2, int i3, int i4) {
		// Overriding the four-int setBounds sends the bounds only to the inner drawable. The
		// wrapper's own bounds stay empty, and draw relies on the inner drawable's bounds.
		this.bitmapDrawable.setBounds(i, i2, i3, i4);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		this.bitmapDrawable.setColorFilter(colorFilter);
	}
}
