/*
 * Stand-in for achartengine's BarChart (the chart library is in no registry): only its Type.
 */
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        /**
         * Only DEFAULT here; achartengine also has STACKED.
         */
        DEFAULT
    }
}
