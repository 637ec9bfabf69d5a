package com.jalribex.newjstyle.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class CalendarUtilTest {

	@Test
	public void dayCountsCrossMonthEndsAndDaylightSaving() {
		assertEquals("2", CalendarUtil.getTwoDay("2026-03-01", "2026-02-27"));
		assertEquals("3", CalendarUtil.getTwoDay("2026-03-31", "2026-03-28"));
		assertEquals("-1", CalendarUtil.getTwoDay("2026-01-01", "2026-01-02"));
	}

	@Test
	public void theDayAfterRollsOverTheYear() {
		assertEquals(Arrays.asList(2026, 1, 1), CalendarUtil.getTheDayAfter(2025, 12, 31));
		assertEquals(Arrays.asList(2024, 2, 29), CalendarUtil.getTheDayAfter(2024, 2, 28));
		assertArrayEquals(new int[] { 2026, 3, 5 }, CalendarUtil.splitNowTime("2026-03-05"));
	}

	@Test
	public void theDayCursorStepsBackAndOn() {
		CalendarData data = new CalendarData();
		String today = CalendarUtil.getNowTimeShow("MM-d-yyyy");
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		assertEquals(new SimpleDateFormat("MM-d-yyyy", Locale.US).format(c.getTime()), data.onClickPre());
		assertEquals(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), data.getCurrentDay());
		assertEquals(today, data.onClickNext());
	}
}
