/*
 * Each test resets statics, makes a fresh StandInBand and, when the screen needs a band, links it
 * through WristBandDevice. It then opens a screen with Robolectric, clicks its views, and checks
 * the packets the band received, the band's parsed state, toasts and the app's statics.
 * band.settle() after each click lets the band's replies arrive before the asserts run.
 */
package com.jalribex.newjstyle.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.daldedor.R;
import com.jalribex.newjstyle.AppRunner;
import com.jalribex.newjstyle.FreshState;
import com.jalribex.newjstyle.calendar.CalendarData;
import com.jalribex.newjstyle.calendar.CalendarUtil;
import com.jalribex.newjstyle.entiy.Pedometer;
import com.jalribex.newjstyle.fragment.SettingEquiFragment;
import com.jalribex.newjstyle.fragment.SettingGoalFragment;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.tool.SaveDataBase;
import com.jalribex.newjstyle.tool.TransmitData;
import com.jalribex.newjstyle.tool.WristBandDevice;
import com.jalribex.newjstyle.view.DataTabView;
import com.jalribex.newjstyle.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wristband.StandInBand;

/**
 * The settings, alarm, reminder and sharing screens against the stand-in band, and the date bar.
 */
@RunWith(AppRunner.class)
public class ScreensTest {

	/**
	 * The application from Robolectric; string lookups and the band link use it.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private StandInBand band;
	/**
	 * The screen that the helpers click and read. open sets it, and some tests set it directly.
	 */
	private Activity a;

	@Before
	public void setUp() throws Exception {
		FreshState.reset();
		band = new StandInBand("00:11:22:33:44:55", "blestep01");
	}

	/** Links the band as the app does and forgets the link's own first writes. */
	private void link() {
		WristBandDevice.getInstance(app).connect(band.device, false);
		band.settle();
		band.received.clear();
	}

	private <T extends Activity> T open(Class<T> c) {
		// setup drives create, start and resume. idle then runs posted main-thread work, such as
		// fragment transactions.
		T t = Robolectric.buildActivity(c).setup().get();
		a = t;
		idle();
		return t;
	}

	private void click(int id) {
		// Every click settles the band, so an assert after a click sees the packets that click
		// caused.
		a.findViewById(id).performClick();
		band.settle();
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void type(int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/** The commands the band got, in order. */
	private List<Integer> commands() {
		List<Integer> c = new ArrayList<Integer>();
		for (byte[] p : band.received) {
			// The first byte of each packet is taken as its command. Masking with 0xFF reads it as
			// 0 to 255 instead of a negative byte.
			c.add(p[0] & 0xFF);
		}
		return c;
	}

	private static String toast() {
		// Reads the latest toast of the test; ShadowToast.reset clears it between screens.
		return ShadowToast.getTextOfLatestToast().toString();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingTabsSwitchFragmentsAndResetIsSentOnlyOnceConfirmed() {
		link();
		SettingActivity s = open(SettingActivity.class);
		// The reset button only opens the confirm dialog. Nothing reaches the band until btn_pos
		// is clicked, and then exactly one 0x12 packet is sent.
		click(R.id.setting_reset_btn);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.set_reset_text), ((TextView) d.findViewById(R.id.txt_msg)).getText().toString());
		assertEquals(0, band.received.size());
		d.findViewById(R.id.btn_pos).performClick();
		band.settle();
		assertEquals(Arrays.asList(0x12), commands());
		click(R.id.setting_equi_id);
		assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.setting_contentframe) instanceof SettingEquiFragment);
		click(R.id.setting_goal_id);
		assertTrue(s.getSupportFragmentManager().findFragmentById(R.id.setting_contentframe) instanceof SettingGoalFragment);
	}

	@Test
	public void withNoLinkTheScreensShowTheToastAndSendNothing() {
		open(SettingActivity.class);
		click(R.id.setting_reset_btn);
		// With no link, reset shows home_page_blutooth_dialog and the steps goal shows
		// bluetooth_connectionfail. The toast is reset before the next screen, so the last assert
		// reads the alarm screen's own toast.
		assertEquals(app.getString(R.string.home_page_blutooth_dialog), toast());
		click(R.id.steps_goal_btn);
		assertEquals(app.getString(R.string.bluetooth_connectionfail), toast());
		ShadowToast.reset();
		open(AlarmActivityActivity.class);
		click(R.id.alarm_activity_save);
		assertEquals(app.getString(R.string.bluetooth_connectionfail), toast());
	}

	@Test
	public void goalsReachTheBandWhoseReplySetsTheGoalAndFieldsComeBack() {
		link();
		// The controller is kept so the screen can be destroyed and then opened afresh, which
		// shows the fields are restored.
		ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
		a = c.get();
		idle();
		// An empty steps field sends nothing.
		type(R.id.setting_input_steps, "");
		click(R.id.steps_goal_btn);
		assertEquals(0, band.received.size());
		type(R.id.setting_input_steps, "12000");
		type(R.id.setting_input_distance, "60");
		type(R.id.setting_input_calories, "2500");
		click(R.id.steps_goal_btn);
		assertEquals(12000, band.goalValue);
		// After the band's reply, TransmitData.setDataGoald holds 12000.
		assertEquals(12000, TransmitData.setDataGoald);
		click(R.id.distance_goal_btn);
		assertEquals(1, band.goalType);
		assertEquals(96, band.goalValue); // 60 miles as km
		assertEquals(60, MyApplication.sportDistance); // the reply leaves the goal in miles
		click(R.id.calories_goal_btn);
		assertEquals(2, band.goalType);
		assertEquals(2500, MyApplication.sportCalories);
		// Setting the calories goal leaves caloriesGoal set and stepGoal clear.
		assertTrue(MyApplication.caloriesGoal && !MyApplication.stepGoal);
		// The third packet's byte 15 is the low byte of 0x0B plus goal type 2 plus 2500's bytes
		// 0x09 and 0xC4.
		assertEquals(0x0B + 2 + 0x09 + 0xC4, band.received.get(2)[15] & 0xFF);
		c.pause().stop().destroy();
		open(SettingActivity.class);
		assertEquals("12000", text(R.id.setting_input_steps));
		assertEquals("60", text(R.id.setting_input_distance));
		assertEquals("2500", text(R.id.setting_input_calories));
	}

	@Test
	public void theActivityTabShowsTheDayAgainstTheDistanceGoalInTheGoalsUnit() {
		link();
		// A pedometer record for today with distance 2013 is stored before any goal is set.
		Pedometer day = new Pedometer();
		int[] today = CalendarUtil.splitNowTime(CalendarUtil.getNowTime("yyyy-MM-dd"));
		day.year = today[0];
		day.month = today[1];
		day.day = today[2];
		day.distance = 2013; // 20.13 km, 12.5 miles
		SaveDataBase.savePedometer(app, day);
		String[] goals = {"25", "40"}; // 25 miles (sent as 40 km), then 40 km
		// Pass 0 sets USA and a 25-mile goal, which is sent as 40 km; pass 1 sets a 40 km goal.
		// 12.5 of 25 and 20.13 of 40 both give 50, so the activity tab shows 50 either way.
		for (int i = 0; i < 2; i++) {
			MyApplication.USA = i == 0;
			open(SettingActivity.class);
			type(R.id.setting_input_distance, goals[i]);
			click(R.id.distance_goal_btn);
			open(MainActivity.class);
			assertEquals("50", text(R.id.activity_number));
		}
	}

	/** Waits up to 3 s for the fragment's timer threads to show the clock in the given form. */
	private void assertClock(String form) throws InterruptedException {
		// Polls up to 30 times, 100 ms apart, idling the looper so posted updates reach the text.
		// On failure, the final assert prints the last text shown.
		for (int i = 0; i < 30 && !text(R.id.setting_time).matches(form); i++) {
			Thread.sleep(100);
			idle();
		}
		assertTrue(text(R.id.setting_time), text(R.id.setting_time).matches(form));
	}

	@Test
	public void equipmentRegionTimeAndNameReachTheBand() throws Exception {
		link();
		open(SettingActivity.class);
		click(R.id.setting_equi_id);
		// Opening the equipment tab sends the pair 0x37, 0x0F twice. With USA true from
		// FreshState, the band is set to miles and 12-hour time, so the clock shows AM or PM.
		assertEquals(Arrays.asList(0x37, 0x0F, 0x37, 0x0F), commands());
		assertTrue(band.miles && !band.hour24);
		assertClock("\\d\\d:\\d\\d:\\d\\d [AP]M \\d\\d-\\d\\d-\\d{4}");
		((Spinner) a.findViewById(R.id.settings_spinner)).setSelection(1, false); // (int) alone also calls the listener under Robolectric
		// Position 1 switches to EU/ASIA: the band goes to km and 24-hour time, and USA clears.
		band.settle();
		assertTrue(!band.miles && band.hour24 && !MyApplication.USA);
		assertEquals("EU/ASIA", text(R.id.setting_pedometer_sptx));
		assertClock("\\d\\d:\\d\\d:\\d\\d \\d\\d-\\d\\d-\\d{4}");

		band.received.clear();
		// The time button sends 0x01 then 0x37 and toasts set_timeSuccess.
		click(R.id.setting_time_btn);
		assertEquals(Arrays.asList(0x01, 0x37), commands());
		assertEquals(app.getString(R.string.set_timeSuccess), toast());

		band.received.clear();
		// A 15-character name is refused with set_IDValue. The later assert shows that only the
		// second name's 0x3D and 0x2E packets were sent.
		type(R.id.setings_device_et, "abcdefghijklmno");
		click(R.id.settings_device_btn);
		assertEquals(app.getString(R.string.set_IDValue), toast());
		type(R.id.setings_device_et, "My band");
		click(R.id.settings_device_btn);
		assertEquals(Arrays.asList(0x3D, 0x2E), commands());
		assertEquals("My band", band.name);
	}

	@Test
	public void theEquipmentTabReopensOnTheRegionChosenLast() {
		link();
		// Each pass flips the region away from the one that FreshState or the last pass left. It
		// then reopens the equipment tab twice and expects the choice kept in the label, in
		// MyApplication.USA and in the band's unit.
		for (String region : new String[] {"EU/ASIA", "USA"}) {
			open(SettingActivity.class);
			click(R.id.setting_equi_id);
			((Spinner) a.findViewById(R.id.settings_spinner)).setSelection(1, false); // the other one
			band.settle();
			for (int reopen = 0; reopen < 2; reopen++) { // back from the Goal tab, then afresh
				if (reopen == 0)
					click(R.id.setting_goal_id);
				else
					open(SettingActivity.class);
				click(R.id.setting_equi_id);
				band.settle();
				assertEquals(region, text(R.id.setting_pedometer_sptx));
				assertEquals(region.equals("USA"), MyApplication.USA);
				assertEquals(MyApplication.USA, band.miles);
			}
		}
	}

	@Test
	public void oneClockThreadRunsWhileTheEquipmentTabShowsAndNoneAfter() throws Exception {
		// Threads alive before the screen opens are excluded, so only this test's clock threads
		// are counted.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		open(SettingActivity.class);
		click(R.id.setting_equi_id);
		((Spinner) a.findViewById(R.id.settings_spinner)).setSelection(1, false);
		band.settle();
		// Leaving for the goal tab must stop the clock thread, and returning must start exactly
		// one.
		assertEquals(1, clockThreads(before, 1));
		click(R.id.setting_goal_id);
		assertEquals(0, clockThreads(before, 0));
		click(R.id.setting_equi_id);
		assertEquals(1, clockThreads(before, 1));
	}

	/** Waits up to 2 s for the region clock threads started after before to come down to count. */
	private static int clockThreads(Set<Thread> before, int count) throws InterruptedException {
		// MAX_VALUE makes the loop run at least once. The first pass checks without sleeping,
		// later passes check every 100 ms, and the loop stops once running falls to count. Threads
		// are found by their class name.
		int running = Integer.MAX_VALUE;
		for (int i = 0; i < 20 && running > count; i++) {
			Thread.sleep(i == 0 ? 0 : 100);
			running = 0;
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (!before.contains(t) && t.isAlive() && t.getClass().getName().contains("SettingEquiFragment$TimeThread"))
					running++;
			}
		}
		return running;
	}

	@Test
	public void aBandNameOfWideCharactersIsSentTwoBytesEachWithItsChecksum() {
		link();
		open(SettingActivity.class);
		click(R.id.setting_equi_id);
		band.received.clear();
		// Each wide character goes as its two UTF-16 bytes, high byte first. The space and '2' go
		// as one byte each, followed by a 0, and the second packet's byte 15 is 0x2E.
		type(R.id.setings_device_et, "\u624B\u73AF 2");
		click(R.id.settings_device_btn);
		assertArrayEquals(new byte[] {0x3D, 0x62, 0x4B, 0x73, (byte) 0xAF, ' ', '2', 0},
				Arrays.copyOf(band.received.get(0), 8));
		assertEquals(0x2E, band.received.get(1)[15]);
	}

	/** Picks hour and minute (as shown) on the reminder's wheel dialog opened by button. */
	private void pick(int button, int hour, int minute) {
		// Sets the wheels directly, without a drag, and then confirms with wheel_activity_done.
		click(button);
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.activity_hour)).setCurrentItem(hour);
		((WheelView) d.findViewById(R.id.activity_minute)).setCurrentItem(minute);
		d.findViewById(R.id.wheel_activity_done).performClick();
	}

	@Test
	public void reminderIsStoredAndReachesTheBandOnceBothTimesAreSet() {
		link();
		open(AlarmActivityActivity.class);
		pick(R.id.alarm_activity_start_btn, 0, 30);
		click(R.id.alarm_activity_save);
		assertEquals(0, band.received.size()); // the end time is still 00:00
		pick(R.id.alarm_activity_end_btn, 22, 0);
		type(R.id.alarm_activity_interval_et, "");
		click(R.id.alarm_activity_save);
		assertEquals(0, band.received.size()); // no interval
		type(R.id.alarm_activity_interval_et, "45");
		click(R.id.alarm_activity_save);
		// Times travel as their digits read as hex: 00:30 as 0x00, 0x30 and 22:00 as 0x22, 0x00.
		// These are followed by 0xFF and the 45-minute interval, and the checksum is the low byte
		// of 0x25 plus those bytes.
		assertArrayEquals(new byte[] {0x00, 0x30, 0x22, 0x00, (byte) 0xFF, 45, 0, 0, 0, 0, 0, 0, 0, 0}, band.reminder);
		assertEquals((0x25 + 0x30 + 0x22 + 0xFF + 45) & 0xFF, band.received.get(0)[15] & 0xFF);
		assertEquals(app.getString(R.string.set_remindSuccess), toast());
		// Reopening the screen shows the stored times and interval.
		open(AlarmActivityActivity.class);
		assertEquals("00:30", text(R.id.alarm_activity_start_btn));
		assertEquals("22:00", text(R.id.alarm_activity_end_btn));
		assertEquals("45", text(R.id.alarm_activity_interval_et));
	}

	@Test
	public void alarmTwoReachesABandLinkedAfterTheScreenOpened() {
		// The screen opens before the link, so toggling alarm two checks that the screen uses a
		// band linked later. The row is sent with time 0, 0 and seven day flags of 1.
		open(AlarmColorActivity.class);
		link();
		click(R.id.toggleBtn_two);
		assertArrayEquals(new byte[] {1, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0}, band.alarms.get(1)); // as shown: every day
	}

	/** Drags the wheel by touch to a little short of item, as a finger would; it snaps to item. */
	private static void drag(WheelView wheel, int item) {
		// With 5 visible rows, each row is height/5 tall. For example, going from item 0 to 19
		// makes dy -19.4 rows: an upward drag that rounds to -19 steps and so sets item 19.
		// Starting 0.4 of a row short exercises the snap.
		float dy = (wheel.getCurrentItem() - item - 0.4f) * wheel.getHeight() / 5;
		long t = SystemClock.uptimeMillis();
		// Down, one move and up share a time stamp; WheelView reads only Y.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
	}

	@Test
	public void anEditedAlarmRowIsSentOnAndOffAndItsLabelsComeBack() {
		link();
		AlarmColorActivity alarms = open(AlarmColorActivity.class);
		click(R.id.normal_line1);
		// The alarm screen starts EditClockActivity for a result. The test builds that screen from
		// the same intent and later hands its result back by hand.
		Intent request = shadowOf(alarms).getNextStartedActivityForResult().intent;
		a = Robolectric.buildActivity(EditClockActivity.class, request).setup().get();
		drag((WheelView) a.findViewById(R.id.edit_clock_hour), 19);
		((WheelView) a.findViewById(R.id.edit_clock_minute)).setCurrentItem(5);
		// edit_text2 and edit_text6 select the two days that the label later shows as Mon, Fri.
		click(R.id.edit_text2);
		click(R.id.edit_text6);
		click(R.id.edit_clock_save);
		click(R.id.edit_clock_back_ib);
		shadowOf(alarms).receiveResult(request, Activity.RESULT_OK, shadowOf(a).getResultIntent());
		a = alarms;
		assertEquals("19:05", text(R.id.parameter_clock_oneTime_txt));
		assertEquals("Mon, Fri", text(R.id.parameter_clock_oneWeeks_txt));
		assertEquals("pm", text(R.id.normal_am_one));

		click(R.id.toggleBtn_one);
		// Turning row one on sends alarm 0, the on flag, 19:05 as 0x19, 0x05, and two day flags.
		// The checksum is 0x23 plus 1, 0x19, 0x05 and the two flags.
		byte[] on = {0, 1, 0x19, 0x05, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0};
		assertArrayEquals(on, band.alarms.get(0));
		assertEquals(0x23 + 1 + 0x19 + 0x05 + 2, band.received.get(0)[15]);
		assertEquals(app.getString(R.string.set_clockSuccess), toast());
		click(R.id.toggleBtn_one);
		// Turning the row off sends an all-zero payload, so the checksum is 0x23 alone, and the
		// band marks alarm 0 off.
		assertArrayEquals(new byte[] {0x23, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x23}, band.received.get(1));
		assertEquals(0, band.alarms.get(0)[1]);

		click(R.id.alarm_left_btn);
		// Back finishes the screen, and reopening it shows the row as it was saved.
		assertTrue(alarms.isFinishing());
		open(AlarmColorActivity.class);
		assertEquals("19:05", text(R.id.parameter_clock_oneTime_txt));
		assertEquals("Mon, Fri", text(R.id.parameter_clock_oneWeeks_txt));
		assertEquals("pm", text(R.id.normal_am_one));
		click(R.id.toggleBtn_one); // reopened, the row is sent as it shows
		assertArrayEquals(on, band.alarms.get(0));
	}

	@Test
	public void facebookShowsTheFailureEmailStartsTheChooserAndBackCloses() {
		open(SharingActivity.class);
		// The first share button shows share_failed once the looper runs. The email button starts
		// a chooser wrapping an ACTION_SEND intent with share_content as its text.
		click(R.id.sharing_facebook);
		idle();
		assertEquals(app.getString(R.string.share_failed), toast());
		click(R.id.sharing_email);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(app.getString(R.string.share_content), email.getStringExtra(Intent.EXTRA_TEXT));
		click(R.id.sharing_back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void dateBarsShowTodayAndStepADayWithTheirButtons() {
		a = Robolectric.buildActivity(Activity.class).setup().get();
		Calendar c = Calendar.getInstance();
		String today = new SimpleDateFormat("MM-dd-yyyy", Locale.US).format(c.getTime());
		// add_btn moves the bar one day back and reduce_btn one day forward. After a step the day
		// is shown unpadded (5, not 05), while the first text pads it.
		SimpleDateFormat step = new SimpleDateFormat("MM-d-yyyy", Locale.US);
		String now = step.format(c.getTime());
		c.add(Calendar.DAY_OF_MONTH, -1);
		// Both bar types must behave the same way.
		for (int type = 1; type <= 2; type++) {
			DataTabView bar = new DataTabView(a, new CalendarData(), type);
			a.setContentView(bar);
			assertEquals(today, text(R.id.month_day_year_tv));
			bar.findViewById(R.id.add_btn).performClick();
			assertEquals(step.format(c.getTime()), text(R.id.month_day_year_tv));
			bar.findViewById(R.id.reduce_btn).performClick();
			assertEquals(now, text(R.id.month_day_year_tv));
		}
	}
}
