/*
 * Builds an achartengine bar chart view that shows a single step value. getView asks getBarDataset
 * for the data and getBarRender for the styling, then hands both to ChartFactory. Each call makes
 * a new chart view and stores it in mView. The series object is shared between calls and emptied
 * after each dataset is built.
 */
package com.jalribex.newjstyle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.daldedor.R;

import org.achartengine.ChartFactory;
import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class CharActivityView {

    private static final String TAG = "CharActivityView";

    private View mView;
    private String[] TotalStep;
    private CategorySeries series;
    private Context mContext;

    /**
     * The value added as the only bar each time a dataset is built.
     */
    private int steps = 2000;

    public CharActivityView(Context context) {
        mContext = context;
        series = new CategorySeries("");
        // Tick texts for the Y axis; getBarRender places the first five at Y positions 0 through
        // 4.
        TotalStep = new String[]{"0", "4000", "8000", "12000", "16000", "20000"};
    }


    /**
     * 功能：初始化一個柱狀圖
     *
     * @return 柱狀圖的XYMultipleSeriesRenderer
     */
    public XYMultipleSeriesRenderer getBarRender() {
        XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
        renderer.setLabelsTextSize(25);// coordinate text size
        renderer.setLegendTextSize(15);
        SimpleSeriesRenderer r = new SimpleSeriesRenderer();
        r.setChartValuesTextSize(20);
        r.setChartValuesSpacing(20);
        r.setColor(Color.RED);
        renderer.setXLabelsAlign(Paint.Align.LEFT);
        renderer.setYLabelsAlign(Paint.Align.RIGHT);
        renderer.addSeriesRenderer(r);
        setchartSetting(renderer);
        renderer.setBackgroundColor(R.drawable.activity_two);//  background color
        renderer.setApplyBackgroundColor(true);
        renderer.setShowLabels(true);
        // Pan limits are x from 0 to 5 and y from 0 to 2000, although panning is turned off
        // further down.
        renderer.setPanLimits(new double[]{0, 5, 0, 2000});

        // j moves in step with i, so the label at position k is TotalStep[k]: position 0 shows "0"
        // and position 4 shows "16000".
        for (int i = 0, j = 0; i < 5; i++) {
            renderer.addYTextLabel(i, TotalStep[j]);
            j++;
        }
        renderer.setClickEnabled(true);
        renderer.setYLabelsColor(0, Color.RED);
        renderer.setPanEnabled(false, false);
        renderer.setZoomEnabled(false);
        renderer.setBarSpacing(0.05);//  bar spacing
        renderer.setZoomRate(1.1f);

        return renderer;
    }

    /**
     * 功能 設定我柱狀圖的一些XY坐標的長度和坐標上刻度的數量
     */
    private void setchartSetting(XYMultipleSeriesRenderer renderer) {
        // The X axis spans 0 to 24 with about 12 labels, the Y axis gets about 6 labels, and both
        // grids are hidden.
        renderer.setXTitle("");
        renderer.setXAxisMin(0);
        renderer.setXAxisMax(24);
        renderer.setShowGridX(false);
        renderer.setShowGridY(false);
        renderer.setXLabels(12);
        renderer.setYLabels(6);
    }

    /**
     * 功能：將整個圖表包括其中的數值全部回傳這對應的View
     */
    public View getView() {
        mView = ChartFactory.getBarChartView(mContext, getBarDataset(), getBarRender(), BarChart.Type.DEFAULT);
        return mView;
    }

    /**
     * 建立一個dataset 把資料包裝入bardataset
     */
    private XYMultipleSeriesDataset getBarDataset() {

        XYMultipleSeriesDataset mm = new XYMultipleSeriesDataset();
        // series.add appends, so clearing after the conversion keeps the next getView call from
        // drawing a second bar beside this one.
        series.add(steps);
        mm.addSeries(series.toXYSeries());
        series.clear();
        return mm;
    }

    public void setData(int step) {
    }

}
