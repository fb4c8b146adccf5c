package com.facebook.android.share;

/**
 * Sign-out listener: a() when the sign-out is done.
 */
public interface d {
	void a();
}
