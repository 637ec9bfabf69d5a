/*
 * Builds an achartengine line chart of heart-rate readings, with a text label under each point.
 * The three-argument constructor supplies the labels and the readings. getView builds the dataset
 * and the renderer from them and passes both to ChartFactory. The no-argument constructor leaves
 * both lists null, so getView needs the data from the other constructor.
 */
package com.jalribex.newjstyle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.daldedor.R;

import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class CharPastHeartRate extends CharView {

    private Context context;
    private List<String> arr;
    private List<Integer> numberHeart;
    private XYMultipleSeriesRenderer xx;

    public CharPastHeartRate() {

    }

    public CharPastHeartRate(Context context, List<String> strings, List<Integer> numberHeart) {
        this.context = context;
        this.arr = strings;
        this.numberHeart = numberHeart;

    }

    public XYMultipleSeriesRenderer getBarRender() {
        XYMultipleSeriesRenderer render = new XYMultipleSeriesRenderer();
        // The Y axis is fixed to 60 through 140 and the X axis to 0 through 100, however many
        // readings there are.
        render.setYAxisMax(140);
        render.setYAxisMin(60);
        render.setXAxisMax(100);
        render.setXAxisMin(0);
        render.setShowGrid(true);
        render.setClickEnabled(true);
        render.setMarginsColor(Color.argb(0, 255, 0, 0));
        render.setBackgroundColor(R.drawable.heart_rate_two);

        render.setBarSpacing(4);
        render.setXLabelsAlign(Paint.Align.LEFT);
        render.setYLabelsAlign(Paint.Align.RIGHT);

        render.setShowLegend(false);
        render.setZoomEnabled(true, false);
        // Zero numeric X labels means only the text labels added below appear on that axis.
        render.setXLabels(0);
        render.setLabelsTextSize(25);

        render.setXLabelsPadding(100);

        // Label i is placed at X = i + 1, under its point; an empty list adds no labels.
        String[] test = new String[arr.size()];
        for (int i = 0; i < test.length; i++) {
            test[i] = arr.get(i);
        }

        for (int i = 0; i < test.length; i++) {
            render.addXTextLabel(i + 1, test[i]);
        }
        render.setPanEnabled(true, false);
        // This later call overrides the earlier setZoomEnabled(true, false), so zoom ends up off
        // while horizontal panning stays on.
        render.setZoomEnabled(false, false);


        XYSeriesRenderer r = new XYSeriesRenderer();
        r.setColor(Color.WHITE);
        r.setPointStyle(PointStyle.CIRCLE);
        r.setDisplayChartValues(true);
        r.setChartValuesSpacing(10);
        r.setLineWidth(3);

        render.addSeriesRenderer(r);
        return render;
    }

    public XYMultipleSeriesDataset getDataSet() {
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        CategorySeries series = new CategorySeries("");
        // Readings are copied in list order, and an empty list gives a series with no points. For
        // example, [72, 80] yields two points that line up with the first two labels.
        double[] strs = new double[numberHeart.size()];
        for (int i = 0; i < strs.length; i++) {
            strs[i] = numberHeart.get(i);
        }
        for (int i = 0; i < strs.length; i++) {
            series.add(strs[i]);
        }
        dataset.addSeries(series.toXYSeries());
        return dataset;
    }

    public View getView() {
        return ChartFactory.getLineChartView(context, getDataSet(), getBarRender());
    }


}
