package com.facebook.android.share;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.FacebookAppSession;

/**
 * Keeps the sign-in state of the session in SharedPreferences: save writes it, restore reads it back.
 */
public final class SessionStore {
	private static final String KEY = "facebook-session";

	/** Saves the session; returns whether it was written. */
	public static boolean save(FacebookAppSession session, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
		editor.putBoolean("valid", session.isSessionValid());
		return editor.commit();
	}

	/** Restores the session; returns whether it was saved as signed in and still is. */
	public static boolean restore(FacebookAppSession session, Context context) {
		SharedPreferences savedSession = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
		return savedSession.getBoolean("valid", false) && session.isSessionValid();
	}
}
