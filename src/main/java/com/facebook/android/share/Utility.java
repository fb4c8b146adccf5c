package com.facebook.android.share;

import unnamed.FacebookAppSession;
import unnamed.FacebookSessionHelper;

/**
 * Holds the sign-in session of the detail screens.
 */
public final class Utility {
	public static FacebookAppSession session;
	public static FacebookSessionHelper sessionHelper;
}
