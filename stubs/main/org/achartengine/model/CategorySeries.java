/*
 * Stand-in for achartengine's CategorySeries (the chart library is in no registry): a list of
 * values.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {

    private final List<Double> values = new ArrayList<Double>();

    /** The title names the series in a legend, which the stand-in chart does not draw. */
    public CategorySeries(String title) {
    }

    public void add(double value) {
        values.add(value);
    }

    public void clear() {
        values.clear();
    }

    /**
     * The values as points: the first at X = 1, the next at X = 2, and so on.
     */
    public XYSeries toXYSeries() {
        XYSeries series = new XYSeries();
        for (int i = 0; i < values.size(); i++) {
            series.add(i + 1, values.get(i));
        }
        return series;
    }
}
