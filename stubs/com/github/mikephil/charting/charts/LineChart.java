// Stand-in for MPAndroidChart 3.x: charts.LineChart, a View that draws LineData (LineDataSets) with its axes, grid and limit lines.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LineChart extends View implements LineDataProvider {
    private static final float MIN_OFFSET_DP = 15f;

    protected LineData mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Legend mLegend = new Legend();
    protected final Description mDescription = new Description();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected final YAxisRenderer mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
    protected final YAxisRenderer mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);

    private String mNoDataText = "No chart data available.";
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private boolean mDragEnabled = true, mDragXEnabled = true, mDragYEnabled = true, mScaleEnabled = true;
    private boolean mHighlightPerTapEnabled = true, mKeepPositionOnRotation, mAutoScaleMinMaxEnabled;
    private float mVisibleYRangeMaximum;
    private float mViewCenterY = Float.NaN;
    private float mPhaseX = 1f, mPhaseY = 1f;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /** Re-reads the data's ranges (after entries were added) and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Offsets in dp added around the content, beside the room for the axis labels. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = Utils.convertDpToPixel(left);
        mExtraTop = Utils.convertDpToPixel(top);
        mExtraRight = Utils.convertDpToPixel(right);
        mExtraBottom = Utils.convertDpToPixel(bottom);
    }

    // Touch: the chart neither drags, scales nor highlights; the flags are kept.
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setKeepPositionOnRotation(boolean keep) {
        mKeepPositionOnRotation = keep;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /** Shows at most this much of the y range at once; moveViewTo picks the part. */
    public void setVisibleYRangeMaximum(float maxYRange, YAxis.AxisDependency axis) {
        mVisibleYRangeMaximum = maxYRange;
        invalidate();
    }

    /** Centres the visible y window on yValue (the whole x range stays visible). */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        mViewCenterY = yValue;
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, Easing.EasingFunction easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (x) mPhaseX = (float) a.getAnimatedValue();
            else mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        prepare();
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        if (mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);
        int restore = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        for (int i = 0; i < mData.getDataSetCount(); i++) drawDataSet(canvas, (LineDataSet) mData.getDataSetByIndex(i), i);
        canvas.restoreToCount(restore);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        if (!mXAxis.isDrawLimitLinesBehindDataEnabled()) mXAxisRenderer.renderLimitLines(canvas);
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) mAxisRendererLeft.renderLimitLines(canvas);
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) mAxisRendererRight.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
    }

    /** Axis ranges, visible window, label values, offsets and the value-to-pixel mapping. */
    private void prepare() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float[] left = prepareY(mAxisLeft);
        float[] right = prepareY(mAxisRight);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        mAxisRendererLeft.computeAxis(left[0], left[1]);
        mAxisRendererRight.computeAxis(right[0], right[1]);

        float minOffset = Utils.convertDpToPixel(MIN_OFFSET_DP);
        float offLeft = minOffset + mExtraLeft, offRight = minOffset + mExtraRight;
        float offTop = minOffset + mExtraTop, offBottom = minOffset + mExtraBottom;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            offLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            offRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
        }
        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) offBottom += mXAxisRenderer.getLabelHeight();
        else offTop += mXAxisRenderer.getLabelHeight();
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(offLeft, offTop, offRight, offBottom);

        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, left[1] - left[0], left[0]);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, right[1] - right[0], right[0]);
    }

    /** The axis range from its data sets, and the visible part of it {min, max}. */
    private float[] prepareY(YAxis axis) {
        float min = mData.getYMin(axis.getAxisDependency());
        float max = mData.getYMax(axis.getAxisDependency());
        if (min > max) {
            min = mData.getYMin(other(axis.getAxisDependency()));
            max = mData.getYMax(other(axis.getAxisDependency()));
        }
        axis.calculate(min, max);
        float lo = axis.mAxisMinimum, hi = axis.mAxisMaximum;
        if (mVisibleYRangeMaximum > 0f && mVisibleYRangeMaximum < hi - lo) {
            float half = mVisibleYRangeMaximum / 2f;
            float center = Float.isNaN(mViewCenterY) ? hi - half : mViewCenterY;
            center = Math.max(lo + half, Math.min(hi - half, center));
            lo = center - half;
            hi = center + half;
        }
        return new float[]{lo, hi};
    }

    private static YAxis.AxisDependency other(YAxis.AxisDependency d) {
        return d == YAxis.AxisDependency.LEFT ? YAxis.AxisDependency.RIGHT : YAxis.AxisDependency.LEFT;
    }

    private void drawDataSet(Canvas c, LineDataSet set, int index) {
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (count < 1) return;
        Transformer trans = getTransformer(set.getAxisDependency());
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mPhaseY;
        }
        trans.pointValuesToPixel(pts);

        Path line = linePath(set, pts, count);
        if (set.isDrawFilledEnabled() && count > 1) drawFill(c, set, trans, line, pts, count);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mRenderPaint.setPathEffect(null);
        c.drawPath(line, mRenderPaint);

        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        if (set.isDrawCirclesEnabled()) {
            float hole = Utils.convertDpToPixel(set.getCircleHoleRadius());
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(pts[i * 2], pts[i * 2 + 1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled() && hole < radius) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(pts[i * 2], pts[i * 2 + 1], hole, mRenderPaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            float above = (set.isDrawCirclesEnabled() ? radius : 0f) + Utils.convertDpToPixel(4f);
            DecimalFormat plain = new DecimalFormat("###,###,##0.0");
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler)
                        : plain.format(e.getY());
                if (text != null) c.drawText(text, pts[i * 2], pts[i * 2 + 1] - above, mValuePaint);
            }
        }
    }

    /** Straight segments, or cubic curves whose control points follow the neighbours (CUBIC) or stay level (HORIZONTAL). */
    private static Path linePath(LineDataSet set, float[] p, int count) {
        Path path = new Path();
        path.moveTo(p[0], p[1]);
        LineDataSet.Mode mode = set.getMode();
        float k = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            float px = p[i * 2 - 2], py = p[i * 2 - 1], x = p[i * 2], y = p[i * 2 + 1];
            if (mode == LineDataSet.Mode.CUBIC_BEZIER) {
                int before = Math.max(i - 2, 0), after = Math.min(i + 1, count - 1);
                float c1x = px + (x - p[before * 2]) * k, c1y = py + (y - p[before * 2 + 1]) * k;
                float c2x = x - (p[after * 2] - px) * k, c2y = y - (p[after * 2 + 1] - py) * k;
                path.cubicTo(c1x, c1y, c2x, c2y, x, y);
            } else if (mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = px + (x - px) / 2f;
                path.cubicTo(mid, py, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        return path;
    }

    private void drawFill(Canvas c, LineDataSet set, Transformer trans, Path line, float[] pts, int count) {
        float fillValue;
        if (set.getFillFormatter() != null) {
            fillValue = set.getFillFormatter().getFillLinePosition(set, this);
        } else {
            YAxis axis = getAxis(set.getAxisDependency());
            fillValue = set.getYMax() > 0f && set.getYMin() < 0f ? 0f
                    : set.getYMin() >= 0f ? axis.mAxisMinimum : axis.mAxisMaximum;
        }
        float[] base = {0f, fillValue};
        trans.pointValuesToPixel(base);
        Path fill = new Path(line);
        fill.lineTo(pts[(count - 1) * 2], base[1]);
        fill.lineTo(pts[0], base[1]);
        fill.close();
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            int restore = c.save();
            c.clipPath(fill);
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
            c.restoreToCount(restore);
        } else {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }
}
