/*
 * Lets the user pick an alarm time on two cyclic wheels (hour and minute) and toggle seven
 * repeat-day labels, keeping them in the "clock_set" preferences. onCreate runs init, which points
 * the wheels at the current time, loads the saved time and day flags with getValue and then paints
 * the day markers with getView. Each day click flips a repeatDay flag and its marker together.
 * Save writes a zero-padded time built from the wheel positions, plus the seven flags. Back
 * returns the flags, the last loaded or saved time string and a morning flag to the caller, then
 * finishes.
 */
package com.jalribex.newjstyle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalribex.newjstyle.adapter.HourAdapter;
import com.jalribex.newjstyle.adapter.MinuteAdapter;
import com.jalribex.newjstyle.tool.LogUtils;
import com.jalribex.newjstyle.wheel.OnWheelScrollListener;
import com.jalribex.newjstyle.wheel.WheelView;
import com.daldedor.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EditClockActivity extends Activity implements View.OnClickListener {
	/**
	 * Each repeatDayN belongs to day label textN: it is read and saved under preference keys "one"
	 * to "seven" and returned on back as extras "a" to "g".
	 */
	private boolean repeatDay1;
	private boolean repeatDay2;
	private boolean repeatDay3;
	private boolean repeatDay4;
	private boolean repeatDay5;
	private boolean repeatDay6;
	private boolean repeatDay7;
	private boolean repeatDayFlag1;
	private boolean repeatDayFlag2;
	private boolean repeatDayFlag3;
	private boolean repeatDayFlag4;
	private boolean repeatDayFlag5;
	private boolean repeatDayFlag6;
	private boolean repeatDayFlag7;
	/**
	 * Holds the time string loaded from preferences, or "" if none was ever saved, and is replaced
	 * only by save().
	 */
	private String time;
	private TimePicker timePicker;
	private TextView text1;
	private TextView text2;
	private TextView text3;
	private TextView text4;
	private TextView text5;
	private TextView text6;
	private TextView text7;
	private ImageView editBack;
	private Button saveBtn;
	/**
	 * Set only when the back button is pressed, from the hour wheel's position at that moment.
	 */
	private boolean moringOr;
	private WheelView startHourView;
	private WheelView startMinuteView;
	private String[] hours;
	private String[] minutes;
	private Resources res;
	private HourAdapter hourAdapter;
	private MinuteAdapter minuteAdapter;
	private int startHourIndex; // 开始时间小时
	private int startMinuteIndex; // 开始时间 分钟
	/**
	 * "HH" gives a two-digit 24-hour value such as "07", which init looks up in the hours array.
	 */
	private SimpleDateFormat HourFormat = new SimpleDateFormat("HH");
	private SimpleDateFormat MinuteFormat = new SimpleDateFormat("mm");
	private Date date;
	private String startHour = ""; // 开始时间小时
	private String startMinute = ""; // 开始时间分钟
	private List<String> startHourList; // 对应时间小时集合
	private List<String> startMinuteList; // 对应时间分钟集合
	/**
	 * Arrow shown at the right of each selected day label; its bounds are set once in init and it
	 * is shared by all seven labels.
	 */
	private Drawable drawable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_clock_new);
		init();
	}

	private void init() {
		startHourView = (WheelView) findViewById(R.id.edit_clock_hour);
		startMinuteView = (WheelView) findViewById(R.id.edit_clock_minute);
		res = getResources();
		hours = res.getStringArray(R.array.hours);
		minutes = res.getStringArray(R.array.minutes);
		date = new Date();
		// The wheel lists wrap the resource arrays, so a wheel position is also an index into
		// hours or minutes.
		startHourList = Arrays.asList(hours);
		startMinuteList = Arrays.asList(minutes);
		hourAdapter = new HourAdapter(this, startHourList);
		startHourView.setViewAdapter(hourAdapter);
		minuteAdapter = new MinuteAdapter(this, startMinuteList);
		startMinuteView.setViewAdapter(minuteAdapter);
		startHour = HourFormat.format(date);
		startMinute = MinuteFormat.format(date);
		// At 07:05 the lookups search for "07" and "05"; if an array doesn't hold the string in
		// that exact form, indexOf gives -1 and the fallback below starts that wheel at position
		// 0.
		startHourIndex = startHourList.indexOf(startHour);
		startMinuteIndex = startMinuteList.indexOf(startMinute);
		if (startHourIndex == -1) {
			startHourIndex = 0;
		}
		if (startMinuteIndex == -1) {
			startMinuteIndex = 0;
		}
		startHourView.setCurrentItem(startHourIndex); // 设置开始时间小时所在位置
		startMinuteView.setCurrentItem(startMinuteIndex); // 设置开始时间分钟所在位置
		// The listeners only refresh the index fields; save and back read getCurrentItem()
		// directly, so they see the wheel position even mid-scroll.
		startHourView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				startHourIndex = wheel.getCurrentItem();
			}
		});
		// Cyclic wheels wrap from the last entry back to the first.
		startHourView.setCyclic(true);
		startMinuteView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				startMinuteIndex = wheel.getCurrentItem();
			}
		});
		startMinuteView.setCyclic(true);

		getIntent().getExtras();
		editBack = (ImageView) findViewById(R.id.edit_clock_back_ib);
		editBack.setOnClickListener(this);
		saveBtn = (Button) findViewById(R.id.edit_clock_save);
		saveBtn.setOnClickListener(this);
		text1 = (TextView) findViewById(R.id.edit_text1);
		text1.setOnClickListener(this);
		text2 = (TextView) findViewById(R.id.edit_text2);
		text2.setOnClickListener(this);
		text3 = (TextView) findViewById(R.id.edit_text3);
		text3.setOnClickListener(this);
		text4 = (TextView) findViewById(R.id.edit_text4);
		text4.setOnClickListener(this);
		text5 = (TextView) findViewById(R.id.edit_text5);
		text5.setOnClickListener(this);
		text6 = (TextView) findViewById(R.id.edit_text6);
		text6.setOnClickListener(this);
		text7 = (TextView) findViewById(R.id.edit_text7);
		text7.setOnClickListener(this);
		// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
		// arrow would have zero size and not appear.
		drawable = getResources().getDrawable(R.drawable.arrowicon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		// getValue must run before getView, because getView paints only from the repeatDay flags.
		getValue(); // 先获取SharedPreferences中的值
		getView();
	}

	/**
	 * Shows the arrow on each label whose flag is true and clears it otherwise, so the labels
	 * match the loaded state.
	 */
	private void getView() {
		if (repeatDay1 == true) {
			text1.setCompoundDrawables(null, null, drawable, null);
		} else {
			text1.setCompoundDrawables(null, null, null, null);
		}
		if (repeatDay2 == true) {
			text2.setCompoundDrawables(null, null, drawable, null);
		} else {
			text2.setCompoundDrawables(null, null, null, null);
		}
		if (repeatDay3 == true) {
			text3.setCompoundDrawables(null, null, drawable, null);
		} else {
			text3.setCompoundDrawables(null, null, null, null);
		}
		if (repeatDay4 == true) {
			text4.setCompoundDrawables(null, null, drawable, null);
		} else {
			text4.setCompoundDrawables(null, null, null, null);
		}
		if (repeatDay5 == true) {
			text5.setCompoundDrawables(null, null, drawable, null);
		} else {
			text5.setCompoundDrawables(null, null, null, null);
		}
		if (repeatDay6 == true) {
			text6.setCompoundDrawables(null, null, drawable, null);
		} else {
			text6.setCompoundDrawables(null, null, null, null);
		}
		if (repeatDay7 == true) {
			text7.setCompoundDrawables(null, null, drawable, null);
		} else {
			text7.setCompoundDrawables(null, null, null, null);
		}
	}

	/**
	 * Each default is the field's current value, false on first load, so a missing key leaves that
	 * day off.
	 */
	private void getValue() {
		SharedPreferences ss = getSharedPreferences("clock_set",Context.MODE_PRIVATE);
		time = ss.getString("time", "");
		LogUtils.i("得到的时间time ===="+ time);
		repeatDay1 = ss.getBoolean("one", repeatDay1);
		repeatDay2 = ss.getBoolean("two", repeatDay2);
		repeatDay3 = ss.getBoolean("three", repeatDay3);
		repeatDay4 = ss.getBoolean("four", repeatDay4);
		repeatDay5 = ss.getBoolean("five", repeatDay5);
		repeatDay6 = ss.getBoolean("six", repeatDay6);
		repeatDay7 = ss.getBoolean("seven", repeatDay7);
	}

	/**
	 * The day cases change only the in-memory flags; nothing reaches preferences until save()
	 * runs.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_clock_back_ib:
			// Returns the day flags without writing them, so toggles made after the last save
			// reach the caller but are not stored.
			Intent intent = new Intent();
			intent.putExtra("a", repeatDay1);
			intent.putExtra("b", repeatDay2);
			intent.putExtra("c", repeatDay3);
			intent.putExtra("d", repeatDay4);
			intent.putExtra("e", repeatDay5);
			intent.putExtra("f", repeatDay6);
			intent.putExtra("g", repeatDay7);
			intent.putExtra("time", time);
			// Treats the hour wheel position as the hour of day: position 12 or more sets the flag
			// true, and position 9 sets it false.
			if (startHourView.getCurrentItem() >= 12) {
				moringOr = true;
			} else {
				moringOr = false;
			}
			intent.putExtra("moringOr", moringOr);
			setResult(RESULT_OK, intent);
			finish();
			break;
		case R.id.edit_clock_save:
			save();
			break;
		// Each day case flips the flag and the arrow in the same step, so the label always shows
		// the flag's value.
		case R.id.edit_text1:
			if (repeatDay1 == false) {
				text1.setCompoundDrawables(null, null, drawable, null);
				repeatDay1 = true;
			} else {
				text1.setCompoundDrawables(null, null, null, null);
				repeatDay1 = false;
			}
			break;
		case R.id.edit_text2:
			if (repeatDay2 == false) {
				text2.setCompoundDrawables(null, null, drawable, null);
				repeatDay2 = true;
			} else {
				text2.setCompoundDrawables(null, null, null, null);
				repeatDay2 = false;
			}
			break;
		case R.id.edit_text3:
			if (repeatDay3 == false) {
				text3.setCompoundDrawables(null, null, drawable, null);
				repeatDay3 = true;
			} else {
				text3.setCompoundDrawables(null, null, null, null);
				repeatDay3 = false;
			}
			break;
		case R.id.edit_text4:
			if (repeatDay4 == false) {
				text4.setCompoundDrawables(null, null, drawable, null);
				repeatDay4 = true;
			} else {
				text4.setCompoundDrawables(null, null, null, null);
				repeatDay4 = false;
			}
			break;
		case R.id.edit_text5:
			if (repeatDay5 == false) {
				text5.setCompoundDrawables(null, null, drawable, null);
				repeatDay5 = true;
			} else {
				text5.setCompoundDrawables(null, null, null, null);
				repeatDay5 = false;
			}
			break;
		case R.id.edit_text6:
			if (repeatDay6 == false) {
				text6.setCompoundDrawables(null, null, drawable, null);
				repeatDay6 = true;
			} else {
				text6.setCompoundDrawables(null, null, null, null);
				repeatDay6 = false;
			}
			break;
		case R.id.edit_text7:
			if (repeatDay7 == false) {
				text7.setCompoundDrawables(null, null, drawable, null);
				repeatDay7 = true;
			} else {
				text7.setCompoundDrawables(null, null, null, null);
				repeatDay7 = false;
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds the time from wheel positions, not from adapter strings, padding single digits: hour
	 * 7 and minute 5 give "07:05", hour 13 and minute 30 give "13:30".
	 */
	private void save() {
		// 保存闹钟数据
		String hourText;
		String minuteText;
		if (startHourView.getCurrentItem() >= 10) {
			hourText = startHourView.getCurrentItem() + "";
		} else {
			hourText = "0" + startHourView.getCurrentItem();
		}
		if (startMinuteView.getCurrentItem() >= 10) {
			minuteText = startMinuteView.getCurrentItem() + "";
		} else {
			minuteText = "0" + startMinuteView.getCurrentItem();
		}

		time = hourText + ":" + minuteText;

		SharedPreferences ss = getSharedPreferences("clock_set",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = ss.edit();
		editor.putString("time", time);
		editor.putBoolean("one", repeatDay1);
		editor.putBoolean("two", repeatDay2);
		editor.putBoolean("three", repeatDay3);
		editor.putBoolean("four", repeatDay4);
		editor.putBoolean("five", repeatDay5);
		editor.putBoolean("six", repeatDay6);
		editor.putBoolean("seven", repeatDay7);
		// commit() writes synchronously, so a later getValue() in this or another screen sees the
		// new values.
		editor.commit();

	}
}
