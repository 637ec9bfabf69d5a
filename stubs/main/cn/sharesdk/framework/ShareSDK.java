/*
 * Stand-in for the ShareSDK social sign-in/sharing service, which is not rebuilt here: it keeps the
 * calls SharingActivity makes and answers every request as a platform with no signed-in account.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	/**
	 * Does nothing here, while the real ShareSDK sets itself up for its platforms.
	 */
	public static void initSDK(Context ctx) {
	}

	/**
	 * A platform by name ("Facebook", "Twitter").
	 */
	public static Platform getPlatform(String name) {
		return new Platform(name);
	}
}
