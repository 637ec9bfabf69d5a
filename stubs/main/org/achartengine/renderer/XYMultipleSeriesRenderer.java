/*
 * Stand-in for achartengine's XYMultipleSeriesRenderer (the chart library is in no registry): the
 * settings the app's charts make. The stand-in chart draws the axis ranges, text labels, label
 * size, colour and alignment, bar spacing and the applied background; the other settings (legend,
 * grid, numbered labels, margins, title, pan, zoom, click) change nothing it draws, so their
 * setters take the value and do nothing with it.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XYMultipleSeriesRenderer {

    private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
    private final Map<Double, String> xTextLabels = new LinkedHashMap<Double, String>();
    private final Map<Double, String> yTextLabels = new LinkedHashMap<Double, String>();
    // NaN: the range follows the data.
    private double minX = Double.NaN, maxX = Double.NaN, minY = Double.NaN, maxY = Double.NaN;
    private float labelsTextSize = 10;
    private Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.CENTER;
    private int yLabelsColor = Color.LTGRAY;
    private int backgroundColor = Color.BLACK;
    private boolean applyBackgroundColor;
    private boolean showLabels = true;
    private double barSpacing;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setXAxisMin(double min) {
        minX = min;
    }

    public double getXAxisMin() {
        return minX;
    }

    public void setXAxisMax(double max) {
        maxX = max;
    }

    public double getXAxisMax() {
        return maxX;
    }

    public void setYAxisMin(double min) {
        minY = min;
    }

    public double getYAxisMin() {
        return minY;
    }

    public void setYAxisMax(double max) {
        maxY = max;
    }

    public double getYAxisMax() {
        return maxY;
    }

    /** Text drawn under the X axis at value x, when x is within the X range. */
    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public Map<Double, String> getXTextLabels() {
        return xTextLabels;
    }

    /** Text drawn left of the Y axis at value y, when y is within the Y range. */
    public void addYTextLabel(double y, String text) {
        yTextLabels.put(y, text);
    }

    public Map<Double, String> getYTextLabels() {
        return yTextLabels;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public float getLabelsTextSize() {
        return labelsTextSize;
    }

    public void setXLabelsAlign(Paint.Align align) {
        xLabelsAlign = align;
    }

    public Paint.Align getXLabelsAlign() {
        return xLabelsAlign;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }

    public Paint.Align getYLabelsAlign() {
        return yLabelsAlign;
    }

    /** Colour of the Y labels; there is one Y scale, so scale is not used. */
    public void setYLabelsColor(int scale, int color) {
        yLabelsColor = color;
    }

    public int getYLabelsColor() {
        return yLabelsColor;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** Without it the background colour is not drawn. */
    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public boolean isApplyBackgroundColor() {
        return applyBackgroundColor;
    }

    public void setShowLabels(boolean show) {
        showLabels = show;
    }

    public boolean isShowLabels() {
        return showLabels;
    }

    /** Gap between bars as a share of a bar's width. */
    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }

    public double getBarSpacing() {
        return barSpacing;
    }

    public void setLegendTextSize(float size) {
    }

    public void setShowLegend(boolean show) {
    }

    public void setShowGrid(boolean show) {
    }

    public void setShowGridX(boolean show) {
    }

    public void setShowGridY(boolean show) {
    }

    public void setXLabels(int count) {
    }

    public void setYLabels(int count) {
    }

    public void setXLabelsPadding(float padding) {
    }

    public void setMarginsColor(int color) {
    }

    public void setXTitle(String title) {
    }

    public void setPanLimits(double[] limits) {
    }

    public void setPanEnabled(boolean x, boolean y) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean x, boolean y) {
    }

    public void setZoomRate(float rate) {
    }

    public void setClickEnabled(boolean enabled) {
    }
}
