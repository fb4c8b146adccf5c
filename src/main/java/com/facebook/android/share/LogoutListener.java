package com.facebook.android.share;

/**
 * Sign-out listener: onSuccess() when the sign-out is done.
 */
public interface LogoutListener {
	void onSuccess();
}
