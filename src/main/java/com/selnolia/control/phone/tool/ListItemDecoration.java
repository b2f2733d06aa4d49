/*
 * Draws list dividers of a fixed thickness inside each child's bounds, using the theme's
 * listDivider drawable or a supplied one, with an optional color rectangle painted over it. onDraw
 * uses only drawHorizontalDivider, which lines every visible child's bottom edge and also the top
 * edge of the child at adapter position 0. drawVerticalDivider instead lines the left and right
 * edges, taking the span count from a GridLayoutManager.
 */
package com.selnolia.control.phone.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemDecoration extends RecyclerView.ItemDecoration{

    private Paint mColorPaint;
    private Drawable mDividerDrawable;
    /**
     * Strip thickness in pixels; it stays 1 unless a three-argument constructor sets it.
     */
    private int mDividerHeight = 1;
    public final int[] ATRRS = new int[]{android.R.attr.listDivider};
    

    public ListItemDecoration(Context context) {
        // Loads listDivider from the context's theme and recycles the TypedArray once the drawable
        // is read.
        TypedArray a = context.obtainStyledAttributes(ATRRS);
        mDividerDrawable = a.getDrawable(0);
        a.recycle();
    }
    
    /**
     * Keeps the theme drawable and adds a Paint in the resolved color resource, drawn over each
     * divider.
     */
    public ListItemDecoration(Context context, int dividerHeight, @ColorRes int colorId) {
        this(context);
        mDividerHeight = dividerHeight;
        mColorPaint = new Paint();
        mColorPaint.setColor(context.getResources().getColor(colorId));
    }
    
    /**
     * Swaps in the given drawable and leaves mColorPaint null, so only that drawable is drawn.
     */
    public ListItemDecoration(Context context, int dividerHeight, Drawable dividerDrawable) {
        this(context);
        mDividerHeight = dividerHeight;
        mDividerDrawable = dividerDrawable;
    }

    //画分割线
    public void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        // Each strip lies inside the child: the bottom mDividerHeight pixels, plus the top ones
        // for adapter position 0; with height 2 and a child running from 0 to 100, position 0 gets
        // strips 0–2 and 98–100.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int left = childView.getLeft();
            int right = childView.getRight();
            if (parent.getChildAdapterPosition(childView) == 0) {
                int top = childView.getTop();
                int bottom = top + mDividerHeight;
                mDividerDrawable.setBounds(left, top, right, bottom);
                mDividerDrawable.draw(canvas);
                if (mColorPaint != null) {
                    canvas.drawRect(left, top, right, bottom, mColorPaint);
                }
                top = childView.getBottom() - mDividerHeight;
                bottom = childView.getBottom();
                mDividerDrawable.setBounds(left, top, right, bottom);
                mDividerDrawable.draw(canvas);
                if (mColorPaint != null) {
                    canvas.drawRect(left, top , right, bottom, mColorPaint);
                }
            } else {
                int bottom = childView.getBottom();
                int top = bottom - mDividerHeight;
                mDividerDrawable.setBounds(left, top, right, bottom);
                mDividerDrawable.draw(canvas);
                if (mColorPaint != null) {
                    canvas.drawRect(left , top, right, bottom , mColorPaint);
                }
            }

        }
    }

    public void drawVerticalDivider(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            // Strips cover the child's height plus its top and bottom margins.
            int top = childView.getTop() - params.topMargin;
            int bottom = childView.getBottom() + params.bottomMargin;
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            int spanCount = 1;
            if (manager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) manager).getSpanCount();
            }
            // Index i counts visible children, not adapter positions; with spanCount 3, children
            // 0, 3 and 6 also get a left-edge strip.
            if (i % spanCount == 0) {
                int left = childView.getLeft();
                int right = left + mDividerHeight;
                mDividerDrawable.setBounds(left, top, right, bottom);
                mDividerDrawable.draw(canvas);
                if (mColorPaint != null) {
                    canvas.drawRect(left, top, right, bottom, mColorPaint);
                }
            }
            // The right strip ends at the child's right edge plus its right margin.
            int left = childView.getRight() + params.rightMargin - mDividerHeight;
            int right = left + mDividerHeight;
            mDividerDrawable.setBounds(left, top, right, bottom);
            mDividerDrawable.draw(canvas);
            if (mColorPaint != null) {
                canvas.drawRect(left, top, right, bottom, mColorPaint);
            }
        }
    }

    /**
     * Runs before the item views are drawn, so the dividers sit beneath them.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontalDivider(c, parent);

    }
}
