/*
 * Uses two stores: string settings in SharedPreferences under one file name, and day records
 * through a SQLiteOpenHelper that creates db_pedometer_info on first open. A day is found by its
 * year, month and day columns. savePedometer deletes the day's row and inserts the new one in one
 * transaction, so these calls leave at most one row a day. Each call opens the database and closes
 * it before returning. Int arrays go to text with toText and come back with toArray.
 */
package com.jalribex.newjstyle.tool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalribex.newjstyle.entiy.Pedometer;

/**
 * Storage: string settings in one SharedPreferences file, and the band's day records in SQLite
 * (table db_pedometer_info, one row a day; the arrays are kept as comma-separated text).
 */
public class SaveDataBase {

	private static final String PREFS = "user_info";
	private static final String TABLE = "db_pedometer_info";
	private static final String DAY = "pedometer_year =? AND pedometer_month =? AND pedometer_day =? ";

	public static String getSaveDate(Context context, String key, String defValue) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
	}

	public static void saveUserInfo(Context context, String key, String value) {
		// commit writes to storage before returning.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * The day's record, or a blank Pedometer (numbers 0, arrays null) for a day with no row.
	 */
	public static Pedometer getPeodeterInfo(Context context, int year, int month, int day) {
		Pedometer p = new Pedometer();
		SQLiteDatabase db = new SaveDateBaseHelp(context).getReadableDatabase();
		Cursor c = db.query(TABLE, null, DAY, dayArgs(year, month, day), null, null, null);
		// Only the first matching row is read; with no row, the fields keep the values a new
		// Pedometer has.
		if (c.moveToFirst()) {
			p.year = year;
			p.month = month;
			p.day = day;
			p.steps = c.getInt(c.getColumnIndex("pedometer_steps"));
			p.calories = c.getInt(c.getColumnIndex("pedometer_calories"));
			p.distance = c.getInt(c.getColumnIndex("pedometer_distance"));
			p.activityTime = c.getInt(c.getColumnIndex("pedometer_activity_time"));
			p.sleepZao = c.getInt(c.getColumnIndex("pedometer_sleep_zao"));
			p.sleepXia = c.getInt(c.getColumnIndex("pedometer_sleep_xia"));
			// The hourly steps and sleep slots come back at whatever length was stored, or null
			// when the column is null.
			p.step = toArray(c.getString(c.getColumnIndex("pedometer_step")));
			p.slept = toArray(c.getString(c.getColumnIndex("pedometer_slept")));
		}
		c.close();
		db.close();
		return p;
	}

	/**
	 * Stores a day record in place of any row for the same day.
	 */
	public static void savePedometer(Context context, Pedometer p) {
		ContentValues values = new ContentValues();
		values.put("pedometer_year", p.year);
		values.put("pedometer_month", p.month);
		values.put("pedometer_day", p.day);
		values.put("pedometer_steps", p.steps);
		values.put("pedometer_calories", p.calories);
		values.put("pedometer_distance", p.distance);
		values.put("pedometer_activity_time", p.activityTime);
		values.put("pedometer_sleep_zao", p.sleepZao);
		values.put("pedometer_sleep_xia", p.sleepXia);
		values.put("pedometer_step", toText(p.step));
		values.put("pedometer_slept", toText(p.slept));
		SQLiteDatabase db = new SaveDateBaseHelp(context).getWritableDatabase();
		db.beginTransaction();
		// Delete then insert replaces the day's row, so saving the same day twice leaves one row
		// for it.
		db.delete(TABLE, DAY, dayArgs(p.year, p.month, p.day));
		db.insert(TABLE, null, values);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
	}

	private static String[] dayArgs(int year, int month, int day) {
		return new String[] { String.valueOf(year), String.valueOf(month), String.valueOf(day) };
	}

	private static String toText(int[] array) {
		if (array == null) {
			// null stays null, so the column stores SQL NULL, which toArray turns back into null.
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; i++) {
			// E.g. {0, 12, 30} gives "0,12,30".
			sb.append(i == 0 ? "" : ",").append(array[i]);
		}
		return sb.toString();
	}

	private static int[] toArray(String text) {
		if (text == null) {
			return null;
		}
		// Reverse of toText: "0,12,30" gives {0, 12, 30}.
		String[] parts = text.split(",");
		int[] array = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			array[i] = Integer.parseInt(parts[i]);
		}
		return array;
	}

	/**
	 * Creates the day-record table; the date columns are INTEGER, so the text dates of the given
	 * deletes ("03") compare as numbers.
	 */
	public static class SaveDateBaseHelp extends SQLiteOpenHelper {

		public SaveDateBaseHelp(Context context) {
			// Database file pedometer.db, schema version 1; onCreate runs only when the database
			// is first created.
			super(context, "pedometer.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ " pedometer_year INTEGER, pedometer_month INTEGER, pedometer_day INTEGER,"
					+ " pedometer_steps INTEGER, pedometer_calories INTEGER, pedometer_distance INTEGER,"
					+ " pedometer_activity_time INTEGER, pedometer_sleep_zao INTEGER, pedometer_sleep_xia INTEGER,"
					+ " pedometer_step TEXT, pedometer_slept TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
