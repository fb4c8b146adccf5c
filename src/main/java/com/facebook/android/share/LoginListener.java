package com.facebook.android.share;

/**
 * Sign-in listener: onSuccess() on success, onFailure(String) with the reason on failure.
 */
public interface LoginListener {
	void onSuccess();

	void onFailure(String error);
}
