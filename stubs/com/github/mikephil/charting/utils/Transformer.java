// Stand-in for MPAndroidChart 3.x: utils.Transformer, maps chart values (x, y) to pixels of the content rectangle.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** The visible value window: x from xMin over xRange, y from yMin over yRange. */
    public void prepareMatrixValuePx(float xMin, float deltaX, float deltaY, float yMin) {
        this.xMin = xMin;
        this.xRange = deltaX == 0f ? 1f : deltaX;
        this.yMin = yMin;
        this.yRange = deltaY == 0f ? 1f : deltaY;
    }

    public float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / xRange * mViewPortHandler.contentWidth();
    }

    public float yToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) / yRange * mViewPortHandler.contentHeight();
    }

    /** Converts x,y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }
}
