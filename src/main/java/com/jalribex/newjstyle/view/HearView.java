/*
 * Draws the heart trace as one green, 2-pixel, anti-aliased stroke through every (x[i], y[i]) pair
 * in index order. The arrays are public and are written from outside. Each onDraw rebuilds the
 * path from whatever the arrays hold at that moment.
 */
package com.jalribex.newjstyle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * ECG trace: a line through the points (x[i], y[i]), which HeartRateFragment writes for indices 0
 * to 2999. With x or y set to null nothing is drawn.
 */
public class HearView extends View {

    /**
     * These are screen coordinates. y must be at least as long as x, since onDraw walks x.length
     * for both arrays.
     */
    public float[] x = new float[3000];
    public float[] y = new float[3000];
    private Paint paint;

    public HearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (x == null || y == null) {
            return;
        }
        // A new path is built on every draw, so no earlier trace stays on the view.
        Path path = new Path();
        path.moveTo(x[0], y[0]);
        for (int i = 1; i < x.length; i++) {
            path.lineTo(x[i], y[i]);
        }
        canvas.drawPath(path, paint);
    }
}
