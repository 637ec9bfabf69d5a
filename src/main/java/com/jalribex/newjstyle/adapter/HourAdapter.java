/*
 * Hour wheel adapter: each item shows the matching string of the given list, unchanged.
 */
package com.jalribex.newjstyle.adapter;

import android.content.Context;

import java.util.List;

/**
 * Adapter of the hour wheel: shows the strings in hours.
 */
public class HourAdapter extends AbstractWheelTextAdapter {

	public HourAdapter(Context context, List<String> hours) {
		super(context, hours);
	}
}
