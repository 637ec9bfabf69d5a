/*
 * Shows the sleep chart and sleep totals for one selected day. For that day it loads a Pedometer
 * record from SaveDataBase, plus the record for the following day found through
 * CalendarUtil.getTheDayAfter, and passes both slept values to a CharSleepView whose view fills
 * the chart container. After setDATE, the four totals are read from static strings on
 * CharSleepView, with "00:00" shown for any that is empty. mCalendarData holds the selected date
 * between clicks: the page starts on today, and the two buttons step the date through onClickNext
 * and onClickPre.
 */
package com.jalribex.newjstyle.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalribex.newjstyle.calendar.CalendarData;
import com.jalribex.newjstyle.calendar.CalendarUtil;
import com.jalribex.newjstyle.entiy.Pedometer;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.tool.SaveDataBase;
import com.jalribex.newjstyle.view.CharSleepView;
import com.daldedor.R;

import java.util.ArrayList;

public class SleepFragment extends BaseFragment implements View.OnClickListener {
	private static final String TAG = SleepFragment.class.getSimpleName();
	private RelativeLayout timeRl;// 日期
	private CharSleepView sleepView;
	private CalendarData mCalendarData;
	private Button sleepAdd, sleepReduce;
	private TextView dateTv, totalSleep, deepSleep, lightSleep, awakeSleep;
	private RelativeLayout sleepCharView;
	private Pedometer mPdemoMeter;// 当前日期的pedometer
	private Pedometer apPedometer;// 当前日期的after pedometer

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sleep_page, container, false);
		init(view);
		return view;
	}

	/**
	 * 初始化
	 * 
	 * @param view
	 */
	private void init(View view) {
		// Empty records so both fields are non-null until the first lookup replaces them.
		mPdemoMeter = new Pedometer();
		apPedometer = new Pedometer();
		timeRl = (RelativeLayout) view.findViewById(R.id.sleep_time_rl);
		mCalendarData = new CalendarData();
		sleepCharView = (RelativeLayout) view.findViewById(R.id.sleep_char_rl);
		// Built here because getDefaultData, run at the end of init, calls setDATE on this
		// instance rather than making its own.
		sleepView = new CharSleepView(getActivity());
		sleepAdd = (Button) view.findViewById(R.id.sleep_add_btn);
		sleepAdd.setOnClickListener(this);
		sleepReduce = (Button) view.findViewById(R.id.sleep_reduce_btn);
		sleepReduce.setOnClickListener(this);
		dateTv = (TextView) view.findViewById(R.id.month_day_year_tv);
		totalSleep = (TextView) view.findViewById(R.id.sleep_total_time);
		deepSleep = (TextView) view.findViewById(R.id.sleep_deep_time);
		lightSleep = (TextView) view.findViewById(R.id.sleep_light_time);
		awakeSleep = (TextView) view.findViewById(R.id.sleep_awake_time);
		// Must stay last, since it writes to dateTv, the total views and sleepCharView, which are
		// only looked up above.
		getDefaultData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sleep_reduce_btn:
			reduce();
			break;
		case R.id.sleep_add_btn:
			add();
			break;
		default:
			break;
		}

	}

	private void reduce() {
		// Called first so that the getCurrentYear, getCurrentMonth and getCurrentDay reads below
		// see any date change it makes; its return value becomes the date label.
		dateTv.setText(mCalendarData.onClickNext());
		// Clears the old chart before a new CharSleepView view is added, otherwise each click
		// would stack another chart in the container.
		sleepCharView.removeAllViews();
		// Year, month and day come back from mCalendarData as strings, so a non-numeric value
		// makes Integer.valueOf or parseInt throw NumberFormatException.
		mPdemoMeter = SaveDataBase.getPeodeterInfo(getActivity(),
				Integer.valueOf(mCalendarData.getCurrentYear()),
				Integer.valueOf(mCalendarData.getCurrentMonth()),
				Integer.valueOf(mCalendarData.getCurrentDay()));
		// Items 0, 1 and 2 of the returned list are passed as year, month and day, giving the next
		// day's record, whose slept value is the chart's second input.
		ArrayList<Integer> arrayList = CalendarUtil.getTheDayAfter(
				Integer.parseInt(mCalendarData.getCurrentYear()),
				Integer.parseInt(mCalendarData.getCurrentMonth()),
				Integer.parseInt(mCalendarData.getCurrentDay()));
		apPedometer = SaveDataBase.getPeodeterInfo(getActivity(), arrayList
				.get(0), arrayList.get(1), arrayList.get(2));
		// A fresh view on every step, since the previous one was removed from the container above.
		sleepView = new CharSleepView(getActivity());
		sleepView.setDATE(mPdemoMeter.slept, apPedometer.slept);
		sleepCharView.addView(sleepView.getView());
		// These statics are read only after setDATE so they match the day just loaded;
		// TextUtils.isEmpty is true for both null and "", and either case shows 00:00.
		if (!TextUtils.isEmpty(CharSleepView.SleepTime)) {
			totalSleep.setText(CharSleepView.SleepTime);
		} else {
			totalSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.deepSleepTime)) {
			deepSleep.setText(CharSleepView.deepSleepTime);
		} else {
			deepSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.awakeTime)) {
			awakeSleep.setText(CharSleepView.awakeTime);
		} else {
			awakeSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.lightSleepTime)) {
			lightSleep.setText(CharSleepView.lightSleepTime);
		} else {
			lightSleep.setText("00:00");
		}
	}

	private void add() {
		// Same steps as reduce, except the date moves through onClickPre.
		dateTv.setText(mCalendarData.onClickPre());
		sleepCharView.removeAllViews();
		mPdemoMeter = SaveDataBase.getPeodeterInfo(getActivity(),
				Integer.valueOf(mCalendarData.getCurrentYear()),
				Integer.valueOf(mCalendarData.getCurrentMonth()),
				Integer.valueOf(mCalendarData.getCurrentDay()));
		ArrayList<Integer> arrayList = CalendarUtil.getTheDayAfter(
				Integer.parseInt(mCalendarData.getCurrentYear()),
				Integer.parseInt(mCalendarData.getCurrentMonth()),
				Integer.parseInt(mCalendarData.getCurrentDay()));
		apPedometer = SaveDataBase.getPeodeterInfo(getActivity(), arrayList
				.get(0), arrayList.get(1), arrayList.get(2));
		sleepView = new CharSleepView(getActivity());
		sleepView.setDATE(mPdemoMeter.slept, apPedometer.slept);
		sleepCharView.addView(sleepView.getView());
		if (!TextUtils.isEmpty(CharSleepView.SleepTime)) {
			totalSleep.setText(CharSleepView.SleepTime);
		} else {
			totalSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.deepSleepTime)) {
			deepSleep.setText(CharSleepView.deepSleepTime);
		} else {
			deepSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.awakeTime)) {
			awakeSleep.setText(CharSleepView.awakeTime);
		} else {
			awakeSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.lightSleepTime)) {
			lightSleep.setText(CharSleepView.lightSleepTime);
		} else {
			lightSleep.setText("00:00");
		}
	}

	private void getDefaultData() {
		dateTv.setText(CalendarUtil
				.getNowTimeShow("MM-d-yyyy"));
		// dates[0], dates[1] and dates[2] are used as year, month and day, so splitNowTime's
		// result must keep the yyyy-MM-dd order of the string it splits.
		int[] dates = CalendarUtil.splitNowTime(CalendarUtil.getNowTime("yyyy-MM-dd"));
		mPdemoMeter = SaveDataBase.getPeodeterInfo(getActivity(),
				dates[0], dates[1], dates[2]);
		ArrayList<Integer> arrayList = CalendarUtil.getTheDayAfter(
				dates[0],
				dates[1],
				dates[2]);
		apPedometer = SaveDataBase.getPeodeterInfo(getActivity(), arrayList
				.get(0), arrayList.get(1), arrayList.get(2));
		// Reuses the view made in init instead of creating one, because on first load the
		// container is still empty.
		sleepView.setDATE(mPdemoMeter.slept, apPedometer.slept);
		// Logs sleepXia of the selected day next to sleepZao of the following day.
		LogUtils.i("睡眠下"+mPdemoMeter.sleepXia+",下一天上午睡眠:"+apPedometer.sleepZao);
		sleepCharView.addView(sleepView.getView());
		if (!TextUtils.isEmpty(CharSleepView.SleepTime)) {
			totalSleep.setText(CharSleepView.SleepTime);
		} else {
			totalSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.deepSleepTime)) {
			deepSleep.setText(CharSleepView.deepSleepTime);
		} else {
			deepSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.awakeTime)) {
			awakeSleep.setText(CharSleepView.awakeTime);
		} else {
			awakeSleep.setText("00:00");
		}
		if (!TextUtils.isEmpty(CharSleepView.lightSleepTime)) {
			lightSleep.setText(CharSleepView.lightSleepTime);
		} else {
			lightSleep.setText("00:00");
		}
	}
}
