package com.facebook.android.share;

import android.os.Bundle;

import unnamed.FacebookShareError;

/**
 * Base listener of a dialog of the sign-in service (for example the "feed" dialog).
 */
public abstract class BaseDialogListener {

	/** Cancelled. */
	public abstract void onCancel();

	/** Completed with the values the dialog returned. */
	public abstract void onComplete(Bundle values);

	/** Failed. */
	public abstract void onError(FacebookShareError error);
}
