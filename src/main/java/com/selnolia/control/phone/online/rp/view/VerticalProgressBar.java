/*
 * Draws a row of equal-width vertical bars, one per value in ratingRateList. Each bar has a
 * full-height background and a coloured fill rising from the bottom in proportion to value over
 * mMaxProgress. The setters store their value and call invalidate, and onDraw reads the values
 * back on the next pass. Each bar's fill colour comes from BitmapUtil.getColor, chosen by the
 * bar's index.
 */
package com.selnolia.control.phone.online.rp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;

public class VerticalProgressBar extends View {
    private Paint mBackgroundPaint;
    private Paint mProgressPaint;
    /**
     * This is the denominator for every bar's fill. It must not be zero while the list holds
     * values, because onDraw divides by it.
     */
    private int mMaxProgress = 100;
    private int mCurrentProgress = 0;
    /**
     * Pixel gap left on the right side of each bar, which separates neighbouring bars.
     */
    private int marginEnd = 3;
    private Context mContext;
    /**
     * A private copy of the bar values. setRatingRateList refills this list rather than keeping
     * the caller's list.
     */
    private List<Integer> ratingRateList;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(mContext.getResources().getColor(R.color.white6));
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mProgressPaint = new Paint();
        mProgressPaint.setColor(Color.TRANSPARENT);
        mProgressPaint.setStyle(Paint.Style.FILL);

        ratingRateList = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int num = ratingRateList.size();
        if (num > 0) {
            // Integer division: a width of 305 with 10 values gives 30 px per bar, so the last 5
            // px stay empty.
            int mItemW = getWidth() / num;
            for (int i = 0; i < ratingRateList.size(); i++) {
                mCurrentProgress = ratingRateList.get(i);
                // Multiplies before dividing to keep integer precision. Height 200, value 35 and
                // max 100 give a 70 px fill; a value above max puts the fill's top above the view.
                int progressHeight = getHeight() * mCurrentProgress / mMaxProgress;
                // Index i picks rating_color_(i+1). From the eleventh bar onward, getColor returns
                // 0, which is a transparent fill.
                mProgressPaint.setColor(BitmapUtil.getColor(mContext, i));
                canvas.drawRect(i * mItemW, 0, (i + 1) * mItemW - marginEnd, getHeight(), mBackgroundPaint);
                canvas.drawRect(i * mItemW, getHeight() - progressHeight, (i + 1) * mItemW - marginEnd, getHeight(), mProgressPaint);
            }
        }
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
        invalidate(); // 重绘View
    }

    // 设置背景颜色
    @Override
    public void setBackgroundColor(int color) {
        // This recolours only the bar backgrounds. super is not called, so the view's own
        // background is left unchanged.
        mBackgroundPaint.setColor(color);
        invalidate(); // 重新绘制 View
    }

    // 设置每一列对应的评分占比
    public void setRatingRateList(List<Integer> ratingRateList) {
        // Clearing and then copying means later edits to the caller's list do not affect drawing
        // until this is called again. A null argument throws in addAll.
        this.ratingRateList.clear();
        this.ratingRateList.addAll(ratingRateList);
        invalidate(); // 重新绘制 View
    }
}
