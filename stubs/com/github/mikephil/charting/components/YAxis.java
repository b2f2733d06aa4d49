// Stand-in for MPAndroidChart 3.x: components.YAxis, a vertical axis at the left or right and its label width.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    protected float mMinWidth = 0f;
    protected float mMaxWidth = Float.POSITIVE_INFINITY;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /** In dp. */
    public void setMinWidth(float minWidth) {
        mMinWidth = minWidth;
    }

    /** In dp; 0 or less means no maximum. */
    public void setMaxWidth(float maxWidth) {
        mMaxWidth = maxWidth;
    }

    /** The width of the labels' column in pixels. */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(Utils.convertDpToPixel(mTextSize));
        float width = 0f;
        for (int i = 0; i < mEntryCount; i++) width = Math.max(width, Utils.calcTextWidth(p, getFormattedLabel(i)));
        width += Utils.convertDpToPixel(mXOffset) * 2f;
        float min = Utils.convertDpToPixel(mMinWidth);
        float max = mMaxWidth > 0f && mMaxWidth != Float.POSITIVE_INFINITY ? Utils.convertDpToPixel(mMaxWidth) : mMaxWidth;
        return Math.max(min, Math.min(width, max > 0f ? max : width));
    }
}
