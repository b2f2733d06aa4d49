/*
 * Replaces the MPAndroidChart X axis drawing so that labels and vertical grid lines appear only at
 * a fixed set of entry indices, each labelled with frequency text from getLabel. Both overrides
 * fill a buffer from the axis entries, convert it to pixels through mTrans, and then keep only the
 * indices for which getLabel returns a non-empty string.
 */
package com.selnolia.control.phone.module.dsp.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.text.TextUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MyLineChartRenderer extends XAxisRenderer {

    public MyLineChartRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }
    /**
     * Does not call super; the only paint setup is the text colour, and every label is drawn on
     * one baseline: the content bottom plus the axis Y offset.
     */
    @Override
    public void renderAxisLabels(Canvas c) {
        float yoffset = mXAxis.getYOffset();
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF pointF = MPPointF.getInstance(0,0);
        drawOtherLabel(c, mViewPortHandler.contentBottom() + yoffset, pointF);
    }

    private void drawOtherLabel(Canvas c,float fixedPosition, MPPointF anchor) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();
        // Only even slots are filled with x values; the odd slots stay 0 because labels only need
        // x.
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            if (centeringEnabled) {
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }
        // Converts in place, so afterwards positions[i] is the pixel x of entry i / 2.
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            // Entries scrolled outside the content width are skipped before the label lookup.
            if (mViewPortHandler.isInBoundsX(x)) {
                String label = getLabel(i / 2);
                if(!TextUtils.isEmpty(label)) {
                    // Each label is drawn 20 pixels left of its tick position.
                    drawLabel(c, label, x - 20, fixedPosition, anchor, labelRotationAngleDegrees);
                }
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if(!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled())
            return;
        int clipRestoreCount = c.save();
        c.clipRect(getGridClippingRect());
        // The buffer is reallocated only when its length no longer matches twice the entry count.
        if (mRenderGridLinesBuffer.length != mAxis.mEntryCount * 2) {
            mRenderGridLinesBuffer = new float[mXAxis.mEntryCount * 2];
        }
        float[] positions = mRenderGridLinesBuffer;
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
            positions[i + 1] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        setupGridPaint();
        Path gridLinePath = mRenderGridLinesPath;
        gridLinePath.reset();
        // only draw grid lines where a frequency label is shown
        for (int i = 0; i < positions.length; i += 2) {
            String label = getLabel(i/2);
            if(!TextUtils.isEmpty(label)) {
                drawGridLine(c, positions[i], positions[i + 1], gridLinePath);
            }
        }
        c.restoreToCount(clipRestoreCount);
    }

    /**
     * Labels are keyed by entry index, not value: index 226 gives "1k", while index 95 gives "",
     * which both renderers treat as no label and no grid line. Changing the entry count therefore
     * moves the labelled ticks.
     */
    private String getLabel(int index) {
        switch (index) {
            case 0:
                return "20";
            case 94:
                return "100";
            case 186:
                return "500";
            case 226:
                return "1k";
            case 319:
                return "5k";
            case 360:
                return "10k";
            case 399:
                return "20k";
        }
        return "";
    }
}
