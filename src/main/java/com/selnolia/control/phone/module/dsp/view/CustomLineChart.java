package com.selnolia.control.phone.module.dsp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

/**
 * The EQ curve chart: a LineChart whose frequency axis is drawn by MyLineChartRenderer, so only
 * the labels 20, 100, 500, 1k, 5k, 10k and 20k and their grid lines show.
 */
public class CustomLineChart extends LineChart {

    public CustomLineChart(Context context) {
        super(context);
        useFrequencyAxis();
    }

    public CustomLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        useFrequencyAxis();
    }

    public CustomLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        useFrequencyAxis();
    }

    private void useFrequencyAxis() {
        setXAxisRenderer(new MyLineChartRenderer(getViewPortHandler(), getXAxis(), getTransformer(YAxis.AxisDependency.LEFT)));
    }
}
