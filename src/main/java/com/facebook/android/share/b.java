package com.facebook.android.share;

import java.util.ArrayList;

/**
 * Sign-in event hub: passes each sign-in result to the registered listeners.
 */
public final class b {
	private static ArrayList listeners = new ArrayList();

	static void b(c listener) {
		listeners.add(listener);
	}

	static void c(c listener) {
		listeners.remove(listener);
	}

	/** The sign-in succeeded. */
	public static void a() {
		for (Object listener : listeners) {
			((c) listener).a();
		}
	}

	/** The sign-in failed. */
	public static void a(String error) {
		for (Object listener : listeners) {
			((c) listener).a(error);
		}
	}
}
