/*
 * Saves Pedometer days through SaveDataBase and reads them back on the Robolectric app context.
 * day() fills every field with fixed values, steps at hour 7 and a deep-sleep value of 3 in slot
 * 2, for 2026-03-d, so only the steps and arrays tell two saves of one day apart.
 */
package com.jalribex.newjstyle.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalribex.newjstyle.AppRunner;
import com.jalribex.newjstyle.entiy.Pedometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppRunner.class)
public class SaveDataBaseTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private Pedometer day(int d, int steps) {
		Pedometer p = new Pedometer();
		p.year = 2026;
		p.month = 3;
		p.day = d;
		p.steps = steps;
		p.calories = 12345;
		p.distance = 678;
		p.activityTime = 75;
		p.sleepZao = 300;
		p.sleepXia = 60;
		p.step = new int[24];
		p.step[7] = steps;
		p.slept = new int[96];
		p.slept[2] = 3;
		SaveDataBase.savePedometer(ctx, p);
		return p;
	}

	@Test
	public void aStoredDayReadsBackWholeAndReplacesItsRow() {
		// Saving the same date twice must leave one row that holds the second save.
		day(5, 100);
		Pedometer saved = day(5, 4321);
		Pedometer read = SaveDataBase.getPeodeterInfo(ctx, 2026, 3, 5);
		assertEquals(4321, read.steps);
		assertEquals(12345, read.calories);
		assertEquals(678, read.distance);
		assertEquals(75, read.activityTime);
		assertEquals(300, read.sleepZao);
		assertEquals(60, read.sleepXia);
		assertArrayEquals(saved.step, read.step);
		assertArrayEquals(saved.slept, read.slept);
	}

	@Test
	public void aDayWithNoRowReadsBlank() {
		day(5, 100);
		// Day 6 has no row, but a Pedometer still comes back, with zero counts and null arrays.
		Pedometer read = SaveDataBase.getPeodeterInfo(ctx, 2026, 3, 6);
		assertEquals(0, read.steps);
		assertNull(read.step);
		assertNull(read.slept);
	}

	@Test
	public void theSyncsDeleteByTextDateRemovesOnlyThatDay() {
		day(5, 100);
		day(6, 200);
		// As GuideActivity and ActivityFragment delete the day of "user_time" ("2026-03-05").
		SQLiteDatabase db = new SaveDataBase.SaveDateBaseHelp(ctx).getWritableDatabase();
		// The text parts "2026", "03" and "05" must still match the stored month 3 and day 5,
		// leaving day 6 in place.
		db.delete("db_pedometer_info", "pedometer_year =? AND pedometer_month =? AND pedometer_day =? ",
				"2026-03-05".split("-"));
		db.close();
		assertEquals(0, SaveDataBase.getPeodeterInfo(ctx, 2026, 3, 5).steps);
		assertEquals(200, SaveDataBase.getPeodeterInfo(ctx, 2026, 3, 6).steps);
	}
}
