/*
 * Minute wheel adapter: each item shows the matching string of the given list, with no change.
 */
package com.jalribex.newjstyle.adapter;

import android.content.Context;

import java.util.List;

/**
 * Adapter of the minute wheel: shows the strings in minutes.
 */
public class MinuteAdapter extends AbstractWheelTextAdapter {

	public MinuteAdapter(Context context, List<String> minutes) {
		super(context, minutes);
	}
}
