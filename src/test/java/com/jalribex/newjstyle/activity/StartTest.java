/*
 * One test walks the start: it bonds the band, opens GuideActivity, and opens DeviceListActivity
 * from the intent that the normal button starts. It then reaches MainActivity through the back
 * button and clicks each tab and the settings and sharing menus. picture() renders each screen's
 * decor view into a PNG under target/start. Native graphics and the fixed 360x640dp xhdpi
 * qualifiers make those pictures real renders of one size.
 */
package com.jalribex.newjstyle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalribex.newjstyle.AppRunner;
import com.jalribex.newjstyle.FreshState;
import com.jalribex.newjstyle.fragment.ActivityFragment;
import com.jalribex.newjstyle.fragment.AlarmFragment;
import com.jalribex.newjstyle.fragment.HeartRateFragment;
import com.jalribex.newjstyle.fragment.SleepFragment;
import com.daldedor.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import wristband.StandInBand;

/**
 * The start (README): the launcher screen with the stand-in band bonded, its device list, its back button
 * to the main screen, and the main screen's tabs. Pictures of the three screens go to target/start.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

	@Test
	public void launcherBackButtonOpensMainScreenWhoseTabsShowTheirFragments() throws Exception {
		FreshState.reset();
		// The band is bonded before the launcher opens, so it is among the bonded devices when the
		// screens start.
		new StandInBand("00:11:22:33:44:55", "blestep01").bond();
		Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().visible().get();
		picture(guide, "guide.png");
		guide.findViewById(R.id.select_normal_btn).performClick();
		// The device list is built from the very intent the launcher started for a result, so it
		// gets the same extras.
		Intent pick = shadowOf(guide).getNextStartedActivityForResult().intent;
		picture(Robolectric.buildActivity(DeviceListActivity.class, pick).setup().visible().get(), "devices.png");
		guide.findViewById(R.id.select_back_btn).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The back button both starts MainActivity and finishes the launcher.
		assertTrue(guide.isFinishing());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
		picture(main, "main.png");
		assertTab(main, R.id.home_tag_id, ActivityFragment.class);
		assertTab(main, R.id.message_tag_id, HeartRateFragment.class);
		assertTab(main, R.id.search_tag_id, SleepFragment.class);
		assertTab(main, R.id.myinfo_tag_id, AlarmFragment.class);
		main.findViewById(R.id.menu_settings).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.menu_sharing).performClick();
		assertEquals(SharingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Clicks a tab and runs posted work so the fragment transaction commits. It then checks that
	 * contentframe holds exactly the given fragment class and that the fragment's view is shown.
	 */
	private static void assertTab(MainActivity main, int tab, Class<?> fragment) {
		main.findViewById(tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.contentframe);
		assertEquals(fragment, shown.getClass());
		assertTrue(shown.getView().isShown());
	}

	private static void picture(Activity activity, String name) throws Exception {
		// Idling first lets pending layout and posted work finish before the decor view is drawn
		// at its laid-out size.
		shadowOf(Looper.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		File dir = new File("target/start");
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name));
		// Quality 100 has no effect for PNG, which is lossless.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
