/*
 * Stand-in for achartengine's ChartFactory (the chart library is in no registry): the bar and line
 * chart views, drawn by a plain renderer written for the app's charts, not the library's.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.chart.BarChart;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class ChartFactory {

    /**
     * The type is never read and no argument is checked here, whereas achartengine's ChartFactory
     * throws IllegalArgumentException for a null dataset or renderer or for unequal series counts,
     * and its DEFAULT bars of several series stand side by side; here every series' bars are drawn
     * at the same X, each series over the earlier ones.
     */
    public static View getBarChartView(Context context, XYMultipleSeriesDataset dataset,
                                       XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        return new ChartView(context, dataset, renderer, true);
    }

    /**
     * Nothing is checked here either, so a renderer with fewer series renderers than the dataset
     * has series fails only when drawn, with IndexOutOfBoundsException from getSeriesRendererAt.
     */
    public static View getLineChartView(Context context, XYMultipleSeriesDataset dataset,
                                        XYMultipleSeriesRenderer renderer) {
        return new ChartView(context, dataset, renderer, false);
    }

    /**
     * Draws each series, series i with series renderer i, as bars or as a line, clipped to the
     * axis ranges; text labels go outside the axes.
     */
    private static class ChartView extends View {

        private final XYMultipleSeriesDataset dataset;
        private final XYMultipleSeriesRenderer renderer;
        private final boolean bars;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private double minX, maxX, minY, maxY;
        private float left, top, right, bottom;

        ChartView(Context context, XYMultipleSeriesDataset dataset,
                  XYMultipleSeriesRenderer renderer, boolean bars) {
            super(context);
            this.dataset = dataset;
            this.renderer = renderer;
            this.bars = bars;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float text = renderer.getLabelsTextSize();
            left = text * 3;
            top = text;
            right = getWidth() - text;
            bottom = getHeight() - text * 2;
            // A range left unset spans 0 and the data, plus one X unit so the last bar shows.
            double x0 = 0, x1 = 1, y0 = 0, y1 = 1;
            for (int s = 0; s < dataset.getSeriesCount(); s++) {
                XYSeries series = dataset.getSeriesAt(s);
                for (int i = 0; i < series.getItemCount(); i++) {
                    x0 = Math.min(x0, series.getX(i));
                    x1 = Math.max(x1, series.getX(i) + 1);
                    y0 = Math.min(y0, series.getY(i));
                    y1 = Math.max(y1, series.getY(i));
                }
            }
            minX = Double.isNaN(renderer.getXAxisMin()) ? x0 : renderer.getXAxisMin();
            maxX = Double.isNaN(renderer.getXAxisMax()) ? x1 : renderer.getXAxisMax();
            minY = Double.isNaN(renderer.getYAxisMin()) ? y0 : renderer.getYAxisMin();
            maxY = Double.isNaN(renderer.getYAxisMax()) ? y1 : renderer.getYAxisMax();

            if (renderer.isApplyBackgroundColor()) {
                canvas.drawColor(renderer.getBackgroundColor());
            }
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, top, left, bottom, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            for (int s = 0; s < dataset.getSeriesCount(); s++) {
                drawSeries(canvas, dataset.getSeriesAt(s), renderer.getSeriesRendererAt(s));
            }
            canvas.restore();
            if (renderer.isShowLabels()) {
                // X labels are always light grey here, while achartengine has its own setting for
                // the X label colour.
                paint.setColor(Color.LTGRAY);
                paint.setTextSize(text);
                paint.setTextAlign(renderer.getXLabelsAlign());
                for (Map.Entry<Double, String> e : renderer.getXTextLabels().entrySet()) {
                    if (e.getKey() >= minX && e.getKey() <= maxX) {
                        canvas.drawText(e.getValue(), px(e.getKey()), bottom + text * 1.5f, paint);
                    }
                }
                paint.setColor(renderer.getYLabelsColor());
                paint.setTextAlign(renderer.getYLabelsAlign());
                for (Map.Entry<Double, String> e : renderer.getYTextLabels().entrySet()) {
                    if (e.getKey() >= minY && e.getKey() <= maxY) {
                        canvas.drawText(e.getValue(), left - text / 4, py(e.getKey()) + text / 3, paint);
                    }
                }
            }
        }

        private void drawSeries(Canvas canvas, XYSeries series, SimpleSeriesRenderer r) {
            paint.setColor(r.getColor());
            paint.setTextSize(r.getChartValuesTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            // Bars stand on Y = 0, or on the X axis when 0 is below the range.
            float base = Math.min(bottom, py(0));
            float half = (float) ((right - left) / (maxX - minX) / (1 + renderer.getBarSpacing()) / 2);
            Path line = new Path();
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = px(series.getX(i)), y = py(series.getY(i));
                if (bars) {
                    canvas.drawRect(x - half, Math.min(y, base), x + half, Math.max(y, base), paint);
                } else {
                    if (i == 0) {
                        line.moveTo(x, y);
                    } else {
                        line.lineTo(x, y);
                    }
                    if (((XYSeriesRenderer) r).getPointStyle() == PointStyle.CIRCLE) {
                        canvas.drawCircle(x, y, ((XYSeriesRenderer) r).getLineWidth() + 2, paint);
                    }
                }
                if (r.isDisplayChartValues()) {
                    double v = series.getY(i);
                    canvas.drawText(v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v),
                            x, Math.min(y, base) - r.getChartValuesSpacing(), paint);
                }
            }
            if (!bars) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((XYSeriesRenderer) r).getLineWidth());
                canvas.drawPath(line, paint);
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0);
            }
        }

        private float px(double x) {
            return (float) (left + (x - minX) * (right - left) / (maxX - minX));
        }

        private float py(double y) {
            return (float) (bottom - (y - minY) * (bottom - top) / (maxY - minY));
        }
    }
}
