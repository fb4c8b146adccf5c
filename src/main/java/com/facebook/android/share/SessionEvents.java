package com.facebook.android.share;

import java.util.ArrayList;

/**
 * Sign-in event hub: passes each sign-in result to the registered listeners.
 */
public final class SessionEvents {
	private static ArrayList listeners = new ArrayList();

	static void addLoginListener(LoginListener listener) {
		listeners.add(listener);
	}

	static void removeLoginListener(LoginListener listener) {
		listeners.remove(listener);
	}

	/** The sign-in succeeded. */
	public static void onLoginSuccess() {
		for (Object listener : listeners) {
			((LoginListener) listener).onSuccess();
		}
	}

	/** The sign-in failed. */
	public static void onLoginError(String error) {
		for (Object listener : listeners) {
			((LoginListener) listener).onFailure(error);
		}
	}
}
