package com.facebook.android.share;

/**
 * Sign-in listener: a() on success, a(String) with the reason on failure.
 */
public interface c {
	void a();

	void a(String error);
}
