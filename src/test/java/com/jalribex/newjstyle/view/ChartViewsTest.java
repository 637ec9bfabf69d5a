package com.jalribex.newjstyle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jalribex.newjstyle.AppRunner;
import com.jalribex.newjstyle.activity.MainActivity;
import com.jalribex.newjstyle.entiy.Pedometer;
import com.jalribex.newjstyle.tool.SaveDataBase;
import com.daldedor.R;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The charts as the screens use them: the sleep tab's night, the bar and line charts.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartViewsTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private Fragment tab(int id) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		main.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.contentframe);
	}

	private void save(Calendar c, int[] slept) {
		Pedometer p = new Pedometer();
		p.year = c.get(Calendar.YEAR);
		p.month = c.get(Calendar.MONTH) + 1;
		p.day = c.get(Calendar.DAY_OF_MONTH);
		p.slept = slept;
		SaveDataBase.savePedometer(ctx, p);
	}

	@Test
	public void sleepTabTotalsTheEveningOfTodayAndTheMorningOfTomorrow() {
		int[] today = new int[96], next = new int[96];
		Arrays.fill(today, 0, 48, 3); // this morning: another night
		Arrays.fill(today, 80, 84, 1); // 20:00 awake in bed
		Arrays.fill(today, 84, 92, 2); // 21:00 light
		Arrays.fill(today, 92, 96, 3); // 23:00 deep
		Arrays.fill(next, 0, 12, 3); // 00:00 deep
		Arrays.fill(next, 12, 16, 2); // 03:00 light
		Arrays.fill(next, 48, 96, 2); // tomorrow evening: another night
		Calendar c = Calendar.getInstance();
		save(c, today);
		c.add(Calendar.DAY_OF_MONTH, 1);
		save(c, next);
		View v = tab(R.id.search_tag_id).getView();
		assertEquals("07:00", ((TextView) v.findViewById(R.id.sleep_total_time)).getText().toString());
		assertEquals("04:00", ((TextView) v.findViewById(R.id.sleep_deep_time)).getText().toString());
		assertEquals("03:00", ((TextView) v.findViewById(R.id.sleep_light_time)).getText().toString());
		assertEquals("01:00", ((TextView) v.findViewById(R.id.sleep_awake_time)).getText().toString());
	}

	@Test
	public void activityAndPastHeartRateChartsDrawTheirSeries() {
		assertTrue(draws(new CharActivityView(ctx).getView(), Color.RED));
		assertTrue(draws(new CharPastHeartRate(ctx, Arrays.asList("08:00", "09:00"),
				Arrays.asList(80, 120)).getView(), Color.WHITE));
	}

	private static boolean draws(View chart, int color) {
		chart.layout(0, 0, 400, 300);
		Bitmap bmp = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bmp));
		// The middle row, where the bar or the line is, not the labels.
		int[] px = new int[400];
		bmp.getPixels(px, 0, 400, 0, 150, 400, 1);
		for (int c : px) {
			if (c == color) {
				return true;
			}
		}
		return false;
	}
}
