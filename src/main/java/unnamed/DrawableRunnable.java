/*
 * Base for Runnables that leave their result in the public drawable field; RunnableAsyncTask runs
 * one of them.
 */
package unnamed;

import android.graphics.drawable.Drawable;

abstract class DrawableRunnable implements Runnable {
	public Drawable drawable;

	private DrawableRunnable() {
	}

	DrawableRunnable(byte b) {
		this();
	}
}
