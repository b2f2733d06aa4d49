/*
 * Draws divider strips on RecyclerView items with a drawable, optionally overlaid by a solid color
 * rectangle. Each constructor first loads the theme's listDivider drawable; the three-argument
 * forms then set the strip thickness and either a color paint or a replacement drawable. onDraw
 * paints only horizontal strips through drawHorizontalDivider. drawVerticalDivider is public and
 * lays strips along item sides, adding a left-edge strip for children in a grid's first column.
 */
package com.zalnorel.mylibrary.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Strip thickness in pixels; it stays 1 unless a three-argument constructor sets it.
     */
    private int mDividerHeight = 1;
    private Drawable mDividerDrawable;
    /**
     * Attribute list for obtainStyledAttributes, so index 0 of the returned array holds
     * listDivider.
     */
    public final int[] ATRRS = new int[]{
            android.R.attr.listDivider
    };

    private Paint mColorPaint;

    public ListItemDecoration(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(ATRRS);
        mDividerDrawable = typedArray.getDrawable(0);
        // The TypedArray must be recycled once read; only the drawable taken from it is kept.
        typedArray.recycle();
    }

    public ListItemDecoration(Context context,int dividerHight,int color){
        // Delegating first loads the theme drawable, so the fields set afterwards override it.
        this(context);

        this.mDividerHeight = dividerHight;

        mColorPaint = new Paint();

        // color is a color resource id resolved through Resources, not a raw ARGB value.
        mColorPaint.setColor(context.getResources().getColor(color));
    }

    public ListItemDecoration(Context context,int dividerHight,Drawable dividerDrawable){
        this(context);

        this.mDividerHeight = dividerHight;

        mDividerDrawable = dividerDrawable;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state){
        // onDraw runs before the children are drawn, so the strips lie beneath the item views.
        super.onDraw(c, parent, state);

        this.drawHorizontalDivider(c, parent);
    }
    public void drawVerticalDivider(Canvas c, RecyclerView parent) {
        int left;
        int top;
        int right;
        int bottom;

        int childCount = parent.getChildCount();
        for (int i=0; i<childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            top = child.getTop() - params.topMargin;
            bottom = child.getBottom() + params.bottomMargin;

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            // Without a GridLayoutManager every child counts as its own row, so each one gets a
            // left strip.
            int columnCount = 1;
            if(layoutManager instanceof GridLayoutManager){
                columnCount = ((GridLayoutManager) layoutManager).getSpanCount();
            }

            // 每行第一列左侧也绘制分割线
            if(i % columnCount == 0){
                // The left strip starts at the child's left edge, not counting its left margin,
                // and is mDividerHeight wide.
                left = child.getLeft();

                int dividerRight = left + mDividerHeight;

                mDividerDrawable.setBounds(left, top, dividerRight, bottom);
                mDividerDrawable.draw(c);

                if(mColorPaint != null){
                    // With a color paint, a solid rectangle is painted over the drawable in the
                    // same bounds.
                    c.drawRect(left, top, dividerRight, bottom,mColorPaint);
                }

                right = child.getRight() + params.rightMargin;
            } else {
                right = child.getRight() + params.rightMargin;
            }

            // The right strip ends at the outer margin edge. For getRight 300, rightMargin 4 and
            // height 2, right is 304, left is 302, and right is again 304.
            left = right - mDividerHeight;
            right = left + mDividerHeight;
            // 设置分割线的高度
            mDividerDrawable.setBounds(left, top, right, bottom);
            // 绘制分割线
            mDividerDrawable.draw(c);

            if(mColorPaint != null){
                c.drawRect(left, top, right, bottom,mColorPaint);
            }
        }
    }

    public void drawHorizontalDivider(Canvas c, RecyclerView parent) {
        int left;
        int right;
        int bottom;
        int top;

        int childCount = parent.getChildCount();
        for (int i=0; i<childCount; i++) {
            // 分割线的位置
            left = parent.getChildAt(i).getLeft();
            right = parent.getChildAt(i).getRight();

            // This uses the adapter position, not the child index, so the top strip appears only
            // above the item at position 0 while it is attached.
            int pos = parent.getChildAdapterPosition(parent.getChildAt(i));
            if(pos == 0){
                top = parent.getChildAt(i).getTop();

                // The top strip lies inside the child, from its top down by mDividerHeight.
                mDividerDrawable.setBounds(left, top, right, top + mDividerHeight);
                mDividerDrawable.draw(c);

                if(mColorPaint != null){
                    c.drawRect(new Rect(left, top, right, top + mDividerHeight),mColorPaint);
                }

                bottom = parent.getChildAt(i).getBottom();
            } else {
                bottom = parent.getChildAt(i).getBottom();
            }

            // The bottom strip also lies inside the child. For bottom 200 and height 2 it spans
            // 198 to 200. Margins play no part here.
            top = bottom - mDividerHeight;
            mDividerDrawable.setBounds(left, top, right, bottom);
            mDividerDrawable.draw(c);

            if(mColorPaint != null){
                c.drawRect(new Rect(left, top, right, bottom),mColorPaint);
            }
        }
    }
}
