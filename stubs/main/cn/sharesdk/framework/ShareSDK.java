/*
 * Stand-in for the ShareSDK social sign-in/sharing service, which is not rebuilt here: it keeps the
 * calls SharingActivity makes and answers every request as a platform with no signed-in account.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private static Context context;

	public static void initSDK(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/**
	 * A platform by name ("Facebook", "Twitter"); initSDK must have run first.
	 */
	public static Platform getPlatform(String name) {
		if (context == null) {
			throw new IllegalStateException("ShareSDK.initSDK was not called");
		}
		return new Platform(name);
	}
}
