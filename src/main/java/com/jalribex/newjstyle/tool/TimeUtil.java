/*
 * Splits an "HH:mm" time at the colon, keeping any leading zeros.
 */
package com.jalribex.newjstyle.tool;

public class TimeUtil {

	/**
	 * "HH:mm" to {hour, minute} as the text shows them, e.g. "07:05" gives {"07", "05"}.
	 */
	public static String[] splitTimeStr(String time) {
		return time.split(":");
	}
}
