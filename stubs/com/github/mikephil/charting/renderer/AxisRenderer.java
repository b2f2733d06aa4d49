// Stand-in for MPAndroidChart 3.x: renderer.AxisRenderer, works out an axis' label values and holds its paints.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer {
    protected final ViewPortHandler mViewPortHandler;
    protected final AxisBase mAxis;
    protected Transformer mTrans;
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mAxisLinePaint = new Paint();
    protected final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
    }

    /** The label values between min and max: forced to the label count, or at a rounded interval. */
    public void computeAxis(float min, float max) {
        AxisBase axis = mAxis;
        int labelCount = Math.max(2, Math.min(axis.getLabelCount(), axis.getAxisMaxLabels()));
        double range = Math.abs(max - min);
        if (range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            axis.mEntries = new float[]{};
            axis.mCenteredEntries = new float[]{};
            axis.mEntryCount = 0;
            return;
        }
        double interval;
        int n;
        if (axis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            n = labelCount;
            axis.mEntries = new float[n];
            for (int i = 0; i < n; i++) axis.mEntries[i] = (float) (min + i * interval);
        } else {
            interval = roundToSignificant(range / labelCount);
            if (axis.isGranularityEnabled() && interval < axis.getGranularity()) interval = axis.getGranularity();
            double magnitude = Math.pow(10, (int) Math.log10(interval));
            if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);
            double first = Math.ceil(min / interval) * interval;
            if (axis.isCenterAxisLabelsEnabled()) first -= interval;
            double last = Math.nextUp(Math.floor(max / interval) * interval);
            n = 0;
            for (double f = first; f <= last; f += interval) n++;
            axis.mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; i++, f += interval) axis.mEntries[i] = f == 0.0 ? 0f : (float) f;
        }
        axis.mEntryCount = n;
        axis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        axis.mCenteredEntries = new float[n];
        for (int i = 0; i < n; i++) axis.mCenteredEntries[i] = axis.mEntries[i] + (float) interval / 2f;
    }

    private static double roundToSignificant(double value) {
        if (value == 0 || Double.isInfinite(value) || Double.isNaN(value)) return 0;
        double magnitude = Math.pow(10, Math.ceil(Math.log10(Math.abs(value))) - 1);
        return Math.round(value / magnitude) * magnitude;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
