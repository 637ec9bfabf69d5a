/*
 * Drives the app's screens under Robolectric against a StandInBand that answers the app's
 * Bluetooth LE writes, then checks what each flow leaves behind: toasts, dialogs, view texts,
 * static MyApplication fields, saved preferences and the command packets the band received. Every
 * flow first links the band, either by picking it in GuideActivity (through DeviceListActivity or
 * a handed-back address) or from MainActivity's bluetooth icon with the address saved before.
 * After each action, band.settle() or idle() must run so the app's background writes, the band's
 * posted answers and the UI updates all happen before anything is asserted.
 */
package com.jalribex.newjstyle.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daldedor.R;
import com.jalribex.newjstyle.AppRunner;
import com.jalribex.newjstyle.FreshState;
import com.jalribex.newjstyle.activity.DeviceListActivity;
import com.jalribex.newjstyle.activity.GuideActivity;
import com.jalribex.newjstyle.activity.MainActivity;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.view.CharPastHeartRate;
import com.jalribex.newjstyle.view.HearView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wristband.StandInBand;

/**
 * The band link through the app's screens, with the stand-in band.
 */
@RunWith(AppRunner.class)
public class BandLinkTest {

	/**
	 * The same address is given to the band, handed back as the picked device and expected in both
	 * saved preferences.
	 */
	private static final String ADDRESS = "00:11:22:33:44:55";
	private Context app;
	private StandInBand band;

	@Before
	public void setUp() throws Exception {
		FreshState.reset();
		app = RuntimeEnvironment.getApplication();
		// The band is rebuilt for every test, so its records, received packets and clock offset
		// start empty.
		band = new StandInBand(ADDRESS, "blestep01");
	}

	@Test
	public void bindingFromGuidePicksTheBandLinksItAndOffersASync() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		guide.findViewById(R.id.select_heart_btn).performClick();
		// The heart button opens the device list for a result, and the same Intent is used to
		// build a DeviceListActivity, so the list runs its own scan.
		Intent request = shadowOf(guide).getNextStartedActivityForResult().intent;
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, request).setup().get();
		// The band must advertise after setup, because advertise only reaches LE scan callbacks
		// that are already registered.
		band.advertise(-60);
		idle();
		ListView devices = (ListView) list.findViewById(R.id.new_devices);
		// The row click sets the list's result; it is read from the list's shadow and delivered to
		// the guide as if the list had returned.
		devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
		ShadowActivity picked = shadowOf(list);
		shadowOf(guide).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
		// Lets the connection come up and the app's first commands be written and answered.
		band.settle();

		assertTrue(ShadowToast.showedToast(app.getString(R.string.already_connected)));
		assertTrue(MyApplication.isBluetoothConnection && MyApplication.flag);
		assertEquals(ADDRESS, app.getSharedPreferences("bluetooth_info", 0).getString("bluetooth_device", ""));
		assertEquals(ADDRESS, SaveDataBase.getSaveDate(app, "deviceAddrass", ""));
		// received keeps the writes in arrival order, so these indexes fix which command the app
		// sends first and which second.
		assertEquals(75, band.received.get(0)[0]);
		assertEquals(79, band.received.get(1)[0]);
		// The link ends with a sync offer; its message is read from the dialog's decor view.
		Dialog sync = ShadowDialog.getLatestDialog();
		assertTrue(sync.isShowing());
		assertEquals(app.getString(R.string.alert_dialog_text), text(sync.getWindow().getDecorView(), R.id.txt_msg));
	}

	@Test
	public void aSyncOfThreeDaysFillsTheActivityAndSleepTabs() throws Exception {
		// Each array is one day of 96 quarter-hour sleep slots.
		int[] evening = new int[96], morning = new int[96];
		Arrays.fill(evening, 88, 96, 3); // deep sleep 22:00-24:00
		Arrays.fill(morning, 0, 16, 2); // light sleep 00:00-04:00
		Arrays.fill(morning, 16, 18, 1); // awake in bed 04:00-04:30
		// addDay counts back from the band's today: 1200 steps two days ago, 5000 yesterday, 8000
		// today; calories are x100, so 23456 is 234.56 kcal.
		band.addDay(2, 1200, 5000, 90, 10, new int[24], new int[96]);
		band.addDay(1, 5000, 23456, 345, 40, new int[24], evening);
		band.addDay(0, 8000, 31000, 600, 75, new int[24], morning);
		// A user_time two days back makes the sync ask for three days, which the loop below
		// checks.
		app.getSharedPreferences("DateTime", 0).edit().putString("user_time", day(-2)).commit();
		// An older sync time that the Activity tab must not show after this sync.
		app.getSharedPreferences("OLD_DATA", 0).edit().putString("SYNC_TIME", "08:00").commit();
		GuideActivity guide = linkFromGuide();
		// Accepts the sync dialog shown after linking; the progress layout must be visible while
		// the sync is in flight.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		assertEquals(View.VISIBLE, guide.findViewById(R.id.ll_con_pb).getVisibility());
		band.settle();
		cancelTimer(guide);

		// Packets 0 and 1 are the link's own commands, so the day requests start at index 2,
		// oldest first; the band answers each with the day that byte 1 says.
		for (int i = 0; i < 3; i++) {
			assertEquals(2 - i, band.received.get(2 + i)[1]); // 0x43 for 2, 1, 0 days back
		}
		assertEquals(View.INVISIBLE, guide.findViewById(R.id.ll_con_pb).getVisibility());
		assertEquals(day(0), SaveDataBase.getSaveDate(app, "date", ""));
		String stamped = GuideActivity.time;
		// MainActivity is built only after the sync, so it reads what the sync stored, and its
		// first page is today.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(stamped, text(main, R.id.activity_sync_time)); // not the time saved before
		assertEquals("8000", text(main, R.id.activity_page_text1));
		// Today's 75 minutes are shown as hours and minutes: 75 = 1 h 15 min.
		assertEquals("01:15", text(main, R.id.activity_page_text4));
		// Each add_btn press shows the day before: yesterday's 23456 becomes 234.56 kcal, shown
		// with one decimal as 234.6.
		main.findViewById(R.id.add_btn).performClick();
		assertEquals("5000", text(main, R.id.activity_page_text1));
		assertEquals("234.6", text(main, R.id.activity_page_text2));
		main.findViewById(R.id.add_btn).performClick();
		assertEquals("1200", text(main, R.id.activity_page_text1));
		// Switches to the sleep tab and lets it load before its buttons are used.
		main.findViewById(R.id.search_tag_id).performClick();
		idle();
		// The page reached with one sleep_add_btn press combines yesterday's deep slots 88-95 (8 x
		// 15 min = 02:00) with today's light slots 0-15 (16 x 15 min = 04:00) and awake slots
		// 16-17 (00:30); the total 06:00 is deep plus light, without the awake time.
		main.findViewById(R.id.sleep_add_btn).performClick();
		assertEquals("06:00", text(main, R.id.sleep_total_time));
		assertEquals("02:00", text(main, R.id.sleep_deep_time));
		assertEquals("04:00", text(main, R.id.sleep_light_time));
		assertEquals("00:30", text(main, R.id.sleep_awake_time));
	}

	@Test
	public void liveActivityShowsTheBandsCountsUntilStopped() {
		// With a calorie goal of 500, activity_number shows the share of that goal reached.
		MyApplication.caloriesGoal = true;
		MyApplication.sportCalories = 500;
		MainActivity main = linkFromMain();
		// The start press sends the live command; the band turns live mode on and sends its
		// counters at once.
		main.findViewById(R.id.activity_page_start_btn).performClick();
		band.settle();
		// While live mode is on, advance sends the new counters straight away; idle lets the
		// screen update.
		band.advance(5000, 23456, 1000, 75);
		idle();
		assertEquals("5000", text(main, R.id.activity_page_text1));
		assertEquals("234.6", text(main, R.id.activity_page_text2));
		assertEquals("6.21", text(main, R.id.activity_page_text3));
		assertEquals("01:15", text(main, R.id.activity_page_text4));
		// The share is truncated, not rounded: 234.56 / 500 is 46.9 %, shown as 46.
		assertEquals("46", text(main, R.id.activity_number)); // 234.56 of 500 kcal
		main.findViewById(R.id.activity_page_start_btn).performClick();
		band.settle();
		// After the second press the band counts 10 more steps, but the screen must keep 5000.
		band.advance(10, 0, 0, 0);
		idle();
		assertEquals("5000", text(main, R.id.activity_page_text1));
	}

	@Test
	public void aSyncFromTheActivityTabShowsItsTimeThere() throws Exception {
		MainActivity main = linkFromMain();
		// Accepts the sync offered after linking from the Activity tab.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
		band.settle();
		// The tab's fragment is kept so its mTimer can still be reached after another tab replaces
		// it.
		Object tab = main.getSupportFragmentManager().findFragmentById(R.id.contentframe);
		// The tab shows GuideActivity.time, the same static stamp that a sync from the guide sets.
		assertEquals(GuideActivity.time, text(main, R.id.activity_sync_time));
		main.findViewById(R.id.search_tag_id).performClick();
		idle();
		try { // the 115 s re-check ends with the tab's view
			// java.util.Timer.schedule throws IllegalStateException once the timer is cancelled,
			// so reaching fail() means the tab left its timer running.
			timer(tab).schedule(new TimerTask() {
				public void run() {
				}
			}, 0);
			fail();
		} catch (IllegalStateException cancelled) {
		}
		// Coming back to the home tab builds a new view, which must still show the stamp of this
		// sync.
		main.findViewById(R.id.home_tag_id).performClick();
		idle();
		assertEquals(GuideActivity.time, text(main, R.id.activity_sync_time));
	}

	@Test
	public void heartRateHistoryDrawsTheBandsRecordsAfreshEachTime() {
		band.addHistory(Calendar.getInstance().get(Calendar.MINUTE), 64); // at hh:00
		// Ten minutes back, rate 88; the band sends its records in insertion order, so 64 comes
		// first.
		band.addHistory(10, 88);
		app.getSharedPreferences("HEART_NOMAL", 0).edit().putBoolean("heart_boolean", true).commit();
		final List<Integer> drawn = new ArrayList<Integer>();
		// Records the size of heartNumber each time HEART_PAST_FINALLY is broadcast, once for each
		// chart drawing.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				drawn.add(MyApplication.heartNumber.size());
			}
		}, new IntentFilter("com.jalribex.HEART_PAST_FINALLY"));
		MainActivity main = linkFromMain();
		main.findViewById(R.id.message_tag_id).performClick();
		idle();
		// Each press asks for the history; the band answers with one packet per record and then
		// one whose byte 1 is 0.
		for (int i = 0; i < 2; i++) {
			main.findViewById(R.id.heart_past_btn).performClick();
			band.settle();
		}
		// The second press must give 2 again, not 4, so the records are replaced rather than
		// appended.
		assertEquals(Arrays.asList(2, 2), drawn); // the chart is drawn once the records are in
		assertEquals(Arrays.asList(64, 88), MyApplication.heartNumber);
		assertEquals(2, MyApplication.heartPastHeart.size());
		ViewGroup frame = (ViewGroup) main.findViewById(R.id.heart_contentframe);
		// A single child means the old chart was removed before the new one was added.
		assertEquals(1, frame.getChildCount());
		assertEquals(new CharPastHeartRate(main, MyApplication.heartPastHeart, MyApplication.heartNumber)
				.getView().getClass(), frame.getChildAt(0).getClass());
		assertEquals(View.GONE, main.findViewById(R.id.gone_view).getVisibility());
		assertTrue(MyApplication.heartPastHeart.get(0).matches("\\d\\d:0\\d \\w{3} \\d+,\\d{4}"));
		// Drawing into a bitmap lets the canvas shadow record each drawn text with its x; the map
		// keeps the last x drawn for a given text.
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
		frame.getChildAt(0).draw(canvas);
		Map<String, Float> at = new HashMap<String, Float>();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			at.put(shadowOf(canvas).getDrawnTextEvent(i).text, shadowOf(canvas).getDrawnTextEvent(i).x);
		}
		// A reading and its time label must share the same x; a label that is missing gives null
		// and fails the comparison.
		for (int i = 0; i < 2; i++) { // each time label under its reading
			assertEquals(at.get("" + MyApplication.heartNumber.get(i)), at.get(MyApplication.heartPastHeart.get(i)), 0);
		}
	}

	@Test
	public void ecgMeasureDrawsTheBandsTraceAndHeartRateOnceTheDisclaimerIsAccepted() {
		TimeZone zone = TimeZone.getDefault();
		// With a half-hour offset, a few seconds formatted as a time of day would read 30:0x, so
		// the final check on heart_time_tv would catch that.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // +05:30
		MainActivity main = linkFromMain();
		main.findViewById(R.id.message_tag_id).performClick();
		idle();
		main.findViewById(R.id.heart_rate_btn).performClick();
		// The first press only shows the disclaimer dialog.
		assertEquals(app.getString(R.string.heart_reminder), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txt_msg));
		// Packets from this index on belong to the measurement.
		int sent = band.received.size();
		MyApplication.flag = true; // heart-rate mode, as GuideActivity's heart button sets it
		main.findViewById(R.id.heart_rate_btn).performClick();
		band.settle();
		// ecgTick runs 1, 2 and 3 s after the start command; at 72 bpm each tick sends the rate
		// and then 17, 18 and 18 packets of 14 samples (250, 262 and 260 due), 742 samples in all,
		// with a beat every 15000 / 72 = 208 samples.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("72", text(main, R.id.heart_one_tv));
		assertEquals("72", text(main, R.id.heart_rate_avgss));
		HearView trace = (HearView) main.findViewById(R.id.heart_one_view);
		// Each beat swings from 30 below to 110 above the baseline, so the drawn trace must span
		// more than 20 pixels.
		float low = trace.y[0], high = low;
		for (float y : trace.y) {
			low = Math.min(low, y);
			high = Math.max(high, y);
		}
		assertTrue(high - low > 20);
		assertEquals(trace.getWidth(), trace.x[2999], 1); // the newest sample at the right edge
		main.findViewById(R.id.heart_rate_btn).performClick();
		band.settle();
		// The first command after the disclaimer is the start (0x99), and the last one after the
		// third press is the stop (0x98).
		assertEquals(0x99, band.received.get(sent)[0] & 0xFF);
		assertEquals(0x98, band.received.get(band.received.size() - 1)[0] & 0xFF);
		assertTrue(text(main, R.id.heart_time_tv).matches("00:0\\d")); // seconds on this machine's clock
		TimeZone.setDefault(zone);
	}

	@Test
	public void aDroppedLinkShowsTheFailureToast() {
		MainActivity main = linkFromMain();
		// drop clears the band's live and measuring flags and reports a disconnection through the
		// GATT shadow; idle then delivers it to the app.
		band.drop();
		idle();
		assertTrue(ShadowToast.showedToast(app.getString(R.string.bluetooth_connectionfail)));
		assertFalse(WristBandDevice.getInstance(main).isConnected());
		assertFalse(MyApplication.isBluetoothConnection);
	}

	@Test
	public void deviceListShowsABondedBandOnceAndAScannedOneWithItsRssi() {
		// One bonded band that also advertises, a bonded device whose name is not cached, and a
		// second band that advertises twice.
		band.bond();
		new StandInBand("00:11:22:33:44:77", null).bond(); // its name not cached
		StandInBand other = new StandInBand("00:11:22:33:44:66", "blestep02");
		DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
		band.advertise(-50);
		other.advertise(-60);
		other.advertise(-60);
		idle();
		ListView devices = (ListView) list.findViewById(R.id.new_devices);
		// Two rows: the bonded band once although it also advertises, and the second band once
		// although it advertised twice; the unnamed bonded device adds no row.
		assertEquals(2, devices.getAdapter().getCount());
		View scanned = devices.getAdapter().getView(1, null, devices);
		assertEquals("blestep02", text(scanned, R.id.name));
		assertEquals("Rssi = -60", text(scanned, R.id.rssi));
	}

	/** GuideActivity gets the band's address back from the device list and links it. */
	private GuideActivity linkFromGuide() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// The normal button, unlike the heart button used in the first test; the address is handed
		// back directly, without building the device list.
		guide.findViewById(R.id.select_normal_btn).performClick();
		Intent request = shadowOf(guide).getNextStartedActivityForResult().intent;
		shadowOf(guide).receiveResult(request, Activity.RESULT_OK,
				new Intent().putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, ADDRESS));
		band.settle();
		return guide;
	}

	/** The Activity tab's bluetooth icon links the band bound before. */
	private MainActivity linkFromMain() {
		// The address must be saved before MainActivity is built, so that the bluetooth icon finds
		// the band.
		app.getSharedPreferences("bluetooth_info", 0).edit().putString("bluetooth_device", ADDRESS).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.activity_bluetooth_iv).performClick();
		band.settle();
		return main;
	}

	/** The sync's 115 s re-check runs on a real Timer; it must not fire into a later test. */
	private static void cancelTimer(Object owner) throws Exception {
		timer(owner).cancel();
	}

	/**
	 * Reads the private mTimer by reflection; if owner has no such field, NoSuchFieldException
	 * reaches the test.
	 */
	private static Timer timer(Object owner) throws Exception {
		Field f = owner.getClass().getDeclaredField("mTimer");
		f.setAccessible(true);
		return (Timer) f.get(owner);
	}

	/**
	 * Local date offset days from now, as yyyy-MM-dd with US digits, the format of "user_time" and
	 * "date"; for example, day(-2) on 2026-03-01 gives 2026-02-27.
	 */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * The view must be a TextView, or the cast throws.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Runs only the main-looper tasks due now; delayed ones such as ecgTick need idleFor.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
