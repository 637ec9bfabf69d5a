/*
 * Stand-in for achartengine's SimpleSeriesRenderer (the chart library is in no registry): how one
 * series is drawn.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {

    private int color = Color.BLUE;
    private boolean displayChartValues;
    private float chartValuesTextSize = 10;
    private float chartValuesSpacing = 5;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** Draws each value as text above its point or bar. */
    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }

    public boolean isDisplayChartValues() {
        return displayChartValues;
    }

    public void setChartValuesTextSize(float size) {
        chartValuesTextSize = size;
    }

    public float getChartValuesTextSize() {
        return chartValuesTextSize;
    }

    /** Gap in pixels between a point and its value text. */
    public void setChartValuesSpacing(float spacing) {
        chartValuesSpacing = spacing;
    }

    public float getChartValuesSpacing() {
        return chartValuesSpacing;
    }
}
