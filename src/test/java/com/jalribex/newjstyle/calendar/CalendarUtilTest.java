/*
 * Checks CalendarUtil's date arithmetic across month and year ends: getTwoDay gives the first date
 * minus the second in days, and getTheDayAfter gives the next date as year, month, day.
 */
package com.jalribex.newjstyle.calendar;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class CalendarUtilTest {

	@Test
	public void dayCountsCrossMonthEnds() {
		assertEquals("2", CalendarUtil.getTwoDay("2026-03-01", "2026-02-27"));
		assertEquals("-1", CalendarUtil.getTwoDay("2026-01-01", "2026-01-02"));
	}

	@Test
	public void theDayAfterRollsOverTheYear() {
		assertEquals(Arrays.asList(2026, 1, 1), CalendarUtil.getTheDayAfter(2025, 12, 31));
		assertEquals(Arrays.asList(2024, 2, 29), CalendarUtil.getTheDayAfter(2024, 2, 28));
	}
}
