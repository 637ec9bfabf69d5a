/*
 * Static date helpers with no shared state: formatting now, day differences, splitting and
 * stepping dates, and month names, all in the US locale.
 */
package com.jalribex.newjstyle.calendar;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers; dates given as text are "yyyy-MM-dd".
 */
public class CalendarUtil {

	public static String getNowTime(String format) {
		return new SimpleDateFormat(format, Locale.US).format(new Date());
	}

	/**
	 * Today's date as the date bars show it.
	 */
	public static String getNowTimeShow(String format) {
		return getNowTime(format);
	}

	/**
	 * Days from dateB to dateA as text, e.g. ("2015-01-03", "2015-01-01") gives "2"; an unreadable date gives "0".
	 */
	public static String getTwoDay(String dateA, String dateB) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		// UTC has no daylight saving, so every day is 24 hours long.
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			long diff = format.parse(dateA).getTime() - format.parse(dateB).getTime();
			// Whole days, rounded toward zero; a later dateB gives a negative count, e.g.
			// ("2015-01-01", "2015-01-03") gives "-2".
			return String.valueOf(diff / (24 * 60 * 60 * 1000));
		} catch (ParseException e) {
			return "0";
		}
	}

	/**
	 * "yyyy-MM-dd" to {year, month, day}.
	 */
	public static int[] splitNowTime(String date) {
		// Expects three numeric parts, e.g. "2015-03-07" gives {2015, 3, 7}.
		String[] parts = date.split("-");
		return new int[] { Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]) };
	}

	/**
	 * The day after the given one as [year, month, day].
	 */
	public static ArrayList<Integer> getTheDayAfter(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		// Clearing first sets the time of day to midnight, so no fields left over from now remain.
		c.clear();
		c.set(year, month - 1, day);
		// add carries over month and year ends: (2015, 12, 31) gives [2016, 1, 1].
		c.add(Calendar.DAY_OF_MONTH, 1);
		ArrayList<Integer> list = new ArrayList<Integer>();
		list.add(c.get(Calendar.YEAR));
		list.add(c.get(Calendar.MONTH) + 1);
		list.add(c.get(Calendar.DAY_OF_MONTH));
		return list;
	}

	/**
	 * The month's short name between spaces, e.g. 3 gives " Mar ".
	 */
	public static String getMonthName(int month) {
		// month is 1-based: 1 to 12 pick Jan to Dec.
		return " " + new DateFormatSymbols(Locale.US).getShortMonths()[month - 1] + " ";
	}
}
