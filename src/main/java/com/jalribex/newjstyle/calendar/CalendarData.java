/*
 * Keeps one Calendar, set to now when the object is made, which the step methods move a day at a
 * time. Each step returns the new date as text, and the getters read the same calendar.
 */
package com.jalribex.newjstyle.calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A day cursor for the date bars. It starts today; each step returns the date text to show.
 */
public class CalendarData {

	private final Calendar current = Calendar.getInstance();

	/**
	 * One day back.
	 */
	public String onClickPre() {
		current.add(Calendar.DAY_OF_MONTH, -1);
		return show();
	}

	/**
	 * One day on.
	 */
	public String onClickNext() {
		current.add(Calendar.DAY_OF_MONTH, 1);
		return show();
	}

	private String show() {
		return new SimpleDateFormat("MM-d-yyyy", Locale.US).format(current.getTime());
	}

	public String getCurrentYear() {
		return String.valueOf(current.get(Calendar.YEAR));
	}

	public String getCurrentMonth() {
		// Calendar.MONTH counts from 0, so January gives "1".
		return String.valueOf(current.get(Calendar.MONTH) + 1);
	}

	public String getCurrentDay() {
		return String.valueOf(current.get(Calendar.DAY_OF_MONTH));
	}
}
