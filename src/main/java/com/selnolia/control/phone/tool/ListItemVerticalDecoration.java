/*
 * Paints divider strips around the visible children of a RecyclerView. onDraw only calls
 * drawVerticalDivider; drawHorizontalDivider is not called from this class. The strip is the
 * theme's listDivider drawable unless a drawable is passed in, and the color constructor
 * additionally fills the same bounds with a Paint. Strip thickness is mDividerHeight pixels.
 */
package com.selnolia.control.phone.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemVerticalDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDividerDrawable;

    /**
     * Thickness in pixels: the strip's width for vertical dividers and its height for horizontal
     * ones.
     */
    private int mDividerHeight = 1;

    /**
     * Set only by the color constructor; when non-null a solid rectangle is drawn over the
     * drawable.
     */
    private Paint mColorPaint;

    public final int[] ATRRS = new int[]{
            android.R.attr.listDivider
    };

    public ListItemVerticalDecoration(Context context) {
        // Index 0 of the returned array matches listDivider, the only attribute requested.
        TypedArray uu = context.obtainStyledAttributes(ATRRS);
        mDividerDrawable = uu.getDrawable(0);
        uu.recycle();//必须回收
    }

    public ListItemVerticalDecoration(Context context, int dividerHight, int color) {
        this(context);
        this.mDividerHeight = dividerHight;
        mColorPaint = new Paint();
        // The color argument is a resource id, resolved here to an ARGB value.
        mColorPaint.setColor(context.getResources().getColor(color));
    }


    public ListItemVerticalDecoration(Context context, int dividerHight, Drawable dividerDrawable) {
        this(context);
        this.mDividerHeight = dividerHight;
        // Replaces the theme drawable that this(context) loaded.
        this.mDividerDrawable = dividerDrawable;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVerticalDivider(c, parent);
    }

    public void drawVerticalDivider(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            int left;
            int right;
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Top and bottom include the vertical margins, so the strip spans the item plus its
            // margins.
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            // Without a GridLayoutManager spanCount stays 1, so every child gets both a left and a
            // right strip.
            int spanCount = 1;

            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = ((GridLayoutManager) layoutManager);
                spanCount = manager.getSpanCount();
            }

            // i is the index among attached children, not the adapter position; with spanCount 3,
            // i = 0, 3, 6 also get a left-edge strip, while i = 1, 2 get only the right one.
            if (i % spanCount == 0) {
                left = child.getLeft();
                right = left + mDividerHeight;
                mDividerDrawable.setBounds(left, top, right, bottom);
                mDividerDrawable.draw(c);
                if (mColorPaint != null)
                    c.drawRect(left, top, right, bottom, mColorPaint);

                // The right strip ends at the outer edge of the right margin: with getRight() 300,
                // rightMargin 0 and thickness 2 it covers x 298 to 300.
                left = child.getRight() + params.rightMargin - mDividerHeight;
                right = left + mDividerHeight;
            } else {
                left = child.getRight() + params.rightMargin - mDividerHeight;
                right = left + mDividerHeight;

            }
            mDividerDrawable.setBounds(left, top, right, bottom);
            mDividerDrawable.draw(c);
            if (mColorPaint != null)
                c.drawRect(left, top, right, bottom, mColorPaint);
        }
    }

    public void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            int top;
            int bottom;
            View child = parent.getChildAt(i);
            int left = child.getLeft();
            int right = child.getRight();

            // Only the item at adapter position 0 also gets a strip along its top edge.
            if (parent.getChildAdapterPosition(child) == 0) {
                top = child.getTop();
                bottom = top + mDividerHeight;
                mDividerDrawable.setBounds(left, top, right, bottom);
                mDividerDrawable.draw(canvas);
                if (mColorPaint != null)
                    canvas.drawRect(left, top, right, bottom, mColorPaint);
                top = child.getBottom() - mDividerHeight;
            } else {
                // Each bottom strip lies inside the child, ending at its bottom edge.
                top = child.getBottom() - mDividerHeight;

            }
            bottom = top + mDividerHeight;
            mDividerDrawable.setBounds(left, top, right, bottom);
            mDividerDrawable.draw(canvas);
            if (mColorPaint != null)
                canvas.drawRect(left, top, right, bottom, mColorPaint);

        }
    }
}
