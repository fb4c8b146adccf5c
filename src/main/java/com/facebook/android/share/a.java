package com.facebook.android.share;

import android.os.Bundle;

import unnamed.FacebookShareError;

/**
 * Base listener of a dialog of the sign-in service (for example the "feed" dialog).
 */
public abstract class a {

	/** Cancelled. */
	public abstract void a();

	/** Completed with the values the dialog returned. */
	public abstract void a(Bundle values);

	/** Failed. */
	public abstract void a(FacebookShareError error);
}
