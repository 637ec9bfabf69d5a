/*
 * Draws a gray axis two pixels above the bottom edge and, over it, one orange bar per hour, scaled
 * so the busiest hour fills the height. It needs step to hold at least 24 entries, one per slot.
 */
package com.jalribex.newjstyle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.jalribex.newjstyle.entiy.Pedometer;

/**
 * The Activity tab's chart: the day's steps per hour (Pedometer.step) as 24 bars across the given
 * width. A day with no record (step null) draws the axis only.
 */
public class HomeDiagram extends View {

    private Pedometer pedometer;
    private int width;
    private Paint paint;

    public HomeDiagram(Context context, Pedometer pedometer, int width) {
        super(context);
        this.pedometer = pedometer;
        this.width = width;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float bottom = getHeight() - 2;
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, bottom, width, bottom, paint);
        if (pedometer.step == null) {
            return;
        }
        // The busiest hour reaches the top.
        int max = 1;
        for (int s : pedometer.step) {
            max = Math.max(max, s);
        }
        // Each hour gets width/24 pixels, and its bar fills the middle 70% of that slot, from 0.15
        // to 0.85. For example, a width of 480 gives 20-pixel slots and 14-pixel bars.
        float slot = width / 24f;
        paint.setColor(Color.rgb(255, 152, 0));
        for (int i = 0; i < 24; i++) {
            // The arithmetic is float: with max 600, an hour of 300 steps tops out at bottom/2,
            // and an hour of 0 draws a zero-height bar. Starting max at 1 keeps an all-zero day
            // from dividing by zero.
            float top = bottom - bottom * pedometer.step[i] / max;
            canvas.drawRect(slot * (i + 0.15f), top, slot * (i + 0.85f), bottom, paint);
        }
    }
}
