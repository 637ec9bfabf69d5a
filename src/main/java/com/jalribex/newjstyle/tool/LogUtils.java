/*
 * Forwards to android.util.Log at info or error level; the one-argument forms use the fixed TAG.
 */
package com.jalribex.newjstyle.tool;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; the one-argument forms log under the app's tag.
 */
public class LogUtils {

	private static final String TAG = "WristBand";

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
