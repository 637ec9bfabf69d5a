/*
 * Stand-in for achartengine's XYSeriesRenderer (the chart library is in no registry): a line
 * series' width and point marks.
 */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {

    /**
     * Unset is null here, so the line is drawn without marks; achartengine defaults to POINT.
     */
    private PointStyle pointStyle;
    private float lineWidth = 1;

    /** CIRCLE marks each point with a dot; unset draws the line only. */
    public void setPointStyle(PointStyle style) {
        pointStyle = style;
    }

    public PointStyle getPointStyle() {
        return pointStyle;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
