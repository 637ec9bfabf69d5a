package com.jalribex.newjstyle.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalribex.newjstyle.AppRunner;
import com.jalribex.newjstyle.activity.AlarmActivityActivity;
import com.jalribex.newjstyle.activity.EditClockActivity;
import com.jalribex.newjstyle.wheel.OnWheelScrollListener;
import com.jalribex.newjstyle.wheel.WheelView;
import com.daldedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The time wheels of the alarm and fatigue-reminder screens, driven by touch, and the app's alert dialog.
 */
@RunWith(AppRunner.class)
public class WidgetsTest {
	private final StringBuilder log = new StringBuilder();

	/** Drags the wheel by rows rows (down is positive) and records the scroll events in log. */
	private void drag(WheelView wheel, int visible, float rows) {
		wheel.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(WheelView w) {
				log.append("start ");
			}

			@Override
			public void onScrollingFinished(WheelView w) {
				log.append("end ");
			}
		});
		float dy = rows * wheel.getHeight() / visible;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
	}

	@Test
	public void editClockSavesDraggedTimeAndDaysAndBackReturnsThem() {
		EditClockActivity a = Robolectric.buildActivity(EditClockActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		WheelView hour = (WheelView) a.findViewById(R.id.edit_clock_hour);
		WheelView minute = (WheelView) a.findViewById(R.id.edit_clock_minute);
		// down past 00 wraps round to 21; 0.6 of a row snaps on to the nearest item
		drag(hour, 5, hour.getCurrentItem() + 2.6f);
		drag(minute, 5, minute.getCurrentItem() - 7 - 0.3f);
		assertEquals("start end start end ", log.toString());
		a.findViewById(R.id.edit_text2).performClick();
		a.findViewById(R.id.edit_text5).performClick();
		a.findViewById(R.id.edit_text5).performClick();
		a.findViewById(R.id.edit_text6).performClick();
		a.findViewById(R.id.edit_clock_save).performClick();
		SharedPreferences p = a.getSharedPreferences("clock_set", 0);
		assertEquals("21:07", p.getString("time", ""));
		assertTrue(p.getBoolean("two", false) && p.getBoolean("six", false));
		assertFalse(p.getBoolean("one", false) || p.getBoolean("five", false));

		a.findViewById(R.id.edit_clock_back_ib).performClick();
		Intent r = shadowOf(a).getResultIntent();
		assertEquals("21:07", r.getStringExtra("time"));
		assertTrue(r.getBooleanExtra("b", false) && r.getBooleanExtra("f", false) && r.getBooleanExtra("moringOr", false));
		assertFalse(r.getBooleanExtra("e", true));
	}

	@Test
	public void fatigueStartButtonShowsTimePickedOnWheelDialog() {
		Activity a = Robolectric.buildActivity(AlarmActivityActivity.class).setup().get();
		Button start = (Button) a.findViewById(R.id.alarm_activity_start_btn);
		start.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		WheelView hour = (WheelView) d.findViewById(R.id.activity_hour);
		drag(hour, 7, hour.getCurrentItem() - 7);
		((WheelView) d.findViewById(R.id.activity_minute)).setCurrentItem(29);
		d.findViewById(R.id.wheel_activity_done).performClick();
		assertFalse(d.isShowing());
		assertEquals("08:30", start.getText().toString());
	}

	@Test
	public void alertDialogButtonRunsItsListenerAndCloses() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		View.OnClickListener l = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log.append(((TextView) v).getText());
			}
		};
		new AlertDialog(a).builder().setTitle("T").setMsg("M").setPositiveButton("yes", l).setNegativeButton("no", l).show();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, d.findViewById(R.id.img_line).getVisibility());
		d.findViewById(R.id.btn_pos).performClick();
		assertFalse(d.isShowing());

		new AlertDialog(a).builder().setMsg("M").setNegativeButton("OK", l).show();
		d = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, d.findViewById(R.id.txt_title).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.btn_pos).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.img_line).getVisibility());
		d.findViewById(R.id.btn_neg).performClick();
		assertFalse(d.isShowing());
		assertEquals("yesOK", log.toString());
	}
}
