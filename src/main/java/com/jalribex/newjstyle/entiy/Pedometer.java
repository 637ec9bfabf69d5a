/*
 * Serializable data holder for one day's wristband totals; the activity page fills it from
 * SaveDataBase and shows steps, calories, distance and activityTime.
 */
package com.jalribex.newjstyle.entiy;

import java.io.Serializable;

public class Pedometer implements Serializable{
	public int year;
	public int month;
	public int day;
	public int week;
	
	public int steps;
	public int calories;
	public int fuel;//耗油量（卡路里）
	public int distance;
	public int dailyGoal;
	
	public int[] slept;
	public int sleepTime;
	public int sleepZao;
	public int sleepXia;
	public int activityTime;

	
	public int [] step;
}
