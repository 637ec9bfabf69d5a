/*
 * Holds one night of sleep levels in night. setDATE fills it from two days' slot arrays and
 * tallies the minutes at each level into the static text fields. The View from getView paints
 * night as 96 equal-width bars each time it draws. The static fields are shared by all instances,
 * so they hold the totals of the last setDATE call.
 */
package com.jalribex.newjstyle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One night's sleep chart, 12:00 of a day to 12:00 of the next: a bar per quarter hour, coloured
 * and sized by its level (0 none, 1 awake, 2 light, 3 deep, as in Pedometer.slept). setDATE also
 * leaves the night's totals, as "HH:MM", in the static fields.
 */
public class CharSleepView extends CharView {

    public static String SleepTime, deepSleepTime, lightSleepTime, awakeTime;
    private static final int[] COLORS = {Color.TRANSPARENT, Color.rgb(255, 193, 7),
            Color.rgb(100, 181, 246), Color.rgb(48, 63, 159)};
    private Context context;
    private int[] night = new int[96];

    public CharSleepView(Context context) {
        this.context = context;
    }

    /**
     * The night is slots 48 to 95 of slept, then slots 0 to 47 of nextDaySlept; a null array
     * leaves its half empty.
     */
    public void setDATE(int[] slept, int[] nextDaySlept) {
        int[] minutes = new int[4];
        for (int i = 0; i < 96; i++) {
            int[] day = i < 48 ? slept : nextDaySlept;
            // Index shift: i = 0 reads slot 48 of slept (12:00), and i = 48 reads slot 0 of
            // nextDaySlept (00:00).
            night[i] = day == null ? 0 : day[(i + 48) % 96];
            minutes[night[i]] += 15;
        }
        // 15 minutes a slot: 30 deep and 2 light slots give SleepTime "08:00" and deepSleepTime
        // "07:30".
        SleepTime = format(minutes[2] + minutes[3]);
        deepSleepTime = format(minutes[3]);
        lightSleepTime = format(minutes[2]);
        awakeTime = format(minutes[1]);
    }

    private static String format(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    public View getView() {
        return new View(context) {
            private final Paint paint = new Paint();

            @Override
            protected void onDraw(Canvas canvas) {
                float slot = getWidth() / 96f;
                for (int i = 0; i < 96; i++) {
                    paint.setColor(COLORS[night[i]]);
                    // The bar top is height * (3 - level) / 3, so deep fills the height, light two
                    // thirds and awake one third; level 0 is transparent with zero height.
                    canvas.drawRect(slot * i, getHeight() * (3 - night[i]) / 3f, slot * (i + 1),
                            getHeight(), paint);
                }
            }
        };
    }
}
