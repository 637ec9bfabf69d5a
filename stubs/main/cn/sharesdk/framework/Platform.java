/*
 * Stand-in for ShareSDK's Platform (see ShareSDK.java): no account is ever signed in, so every
 * request is answered through the listener with an error, on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

	private final String name;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Sends an API request for the signed-in account; with none, the listener's onError gets the action.
	 */
	public void customerProtocol(final String url, final String method, final short action,
			HashMap<String, Object> values, HashMap<String, String> filePathes) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onError(Platform.this, action,
							new IllegalStateException(name + " is not signed in: " + method + " " + url));
				}
			}
		});
	}
}
