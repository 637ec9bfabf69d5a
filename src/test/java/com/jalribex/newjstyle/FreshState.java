/*
 * Puts statics back by direct assignment, and uses reflection for WristBandDevice's two private
 * fields. Tests call reset() before building anything.
 */
package com.jalribex.newjstyle;

import com.jalribex.newjstyle.activity.GuideActivity;
import com.jalribex.newjstyle.myapplication.MyApplication;
import com.jalribex.newjstyle.tool.WristBandDevice;

import java.lang.reflect.Field;

/**
 * Statics outlive a test in one Robolectric sandbox: this puts the band link and MyApplication's
 * flags back to how a fresh start has them.
 */
public class FreshState {

	public static void reset() throws Exception {
		// These two are private statics, so they are set to null through reflection.
		for (String name : new String[] {"instance", "mDeviceListHandle"}) {
			Field f = WristBandDevice.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, null);
		}
		MyApplication.mDevice = null;
		MyApplication.isBluetoothConnection = false;
		MyApplication.flag = false;
		MyApplication.oneOrTwo = false;
		MyApplication.saveDataTimes = 0;
		MyApplication.stepGoal = false;
		MyApplication.distanceGoal = false;
		MyApplication.caloriesGoal = false;
		// USA goes back to true, not false; tests that expect miles and 12-hour time at the start
		// rely on this.
		MyApplication.USA = true;
		MyApplication.istestType = false;
		GuideActivity.time = null;
		// The lists are emptied in place rather than replaced.
		MyApplication.heartPastHeart.clear();
		MyApplication.heartNumber.clear();
	}
}
