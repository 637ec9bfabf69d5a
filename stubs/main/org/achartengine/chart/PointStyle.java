/*
 * Stand-in for achartengine's PointStyle (the chart library is in no registry).
 */
package org.achartengine.chart;

public enum PointStyle {
    /**
     * Only CIRCLE here; achartengine has more styles.
     */
    CIRCLE
}
