/*
 * A RecyclerView decoration that draws a line along the bottom of every visible item, plus one
 * along the top of the item at adapter position 0. Each line is inset by a side margin. A line is
 * drawn with mDividerDrawable and, when a colour was given, drawn again as a filled rect in that
 * colour. No item offsets are added, so the lines sit inside the items' own bounds.
 * drawVerticalDivider draws column lines in a similar way, but onDraw does not call it.
 */
package com.selnolia.control.phone.online.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Attribute list for obtainStyledAttributes; index 0 in the result is listDivider.
     */
    public final int[] ATRRS = new int[]{android.R.attr.listDivider};
    private Drawable mDividerDrawable;//分割线（drawable）
    /**
     * Thickness in pixels, used for both horizontal and vertical lines.
     */
    private int mDividerHeight = 1;//分割线高度，默认为1
    /**
     * Inset in pixels applied to both ends of each horizontal line.
     */
    private int mDividerMa = 0;

    /**
     * Stays null unless a colour constructor was used. When set, a solid rect is drawn after the
     * drawable in each place.
     */
    private Paint mColorPaint;

    //默认分割线：使用系统主题的 listDivider
    public ListItemDecoration(Context context) {
        final TypedArray ta = context.obtainStyledAttributes(ATRRS);
        this.mDividerDrawable = ta.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read from it.
        ta.recycle();
    }

    /**
     * Every other constructor chains to the theme constructor first, so the theme drawable is
     * still drawn under the colour rect. divierColor is a colour resource id, not a colour value.
     */
    public ListItemDecoration(Context context, int divierHeight, int divierColor) {
        this(context);
        this.mDividerHeight = divierHeight;
        this.mColorPaint = new Paint();
        mColorPaint.setColor(context.getResources().getColor(divierColor));
    }

    public ListItemDecoration(Context context, int divierHeight, int divierMargin, int divierColor) {
        this(context);
        this.mDividerHeight = divierHeight;
        this.mDividerMa = divierMargin;
        this.mColorPaint = new Paint();
        mColorPaint.setColor(context.getResources().getColor(divierColor));
    }

    /**
     * Replaces the theme drawable with the given one. No colour paint is created, so only this
     * drawable is drawn.
     */
    public ListItemDecoration(Context context, int divierHeight, Drawable drawable) {
        this(context);
        this.mDividerHeight = divierHeight;
        this.mDividerDrawable = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontalDivider(c, parent);
    }

    /**
     * 绘制纵向item分割线
     * @param c
     * @param parent
     */
    public void drawVerticalDivider(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            // Stays at one column unless the layout manager is a GridLayoutManager.
            int spanCount = 1;
            int left = child.getLeft();
            // The right edge includes rightMargin, while the left edge does not subtract
            // leftMargin.
            int right = child.getRight() + params.rightMargin;

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            }

            // Uses the index among visible children, not the adapter position, to decide which
            // item starts a row. With 3 spans, children 0, 3 and 6 get a left line.
            if (i % spanCount == 0) {
                // 绘制当前行左侧相邻分割线
                mDividerDrawable.setBounds(left, top ,left + mDividerHeight ,bottom);
                mDividerDrawable.draw(c);
                if (mColorPaint != null) {
                    c.drawRect(left, top ,left + mDividerHeight ,bottom,mColorPaint);
                }
            }

            // 绘制当前item右侧对应分割线
            mDividerDrawable.setBounds(right - mDividerHeight, top, right, bottom);
            mDividerDrawable.draw(c);
            if (mColorPaint != null) {
                c.drawRect(right - mDividerHeight, top, right, bottom, mColorPaint);
            }
        }
    }


    /**
     * 绘制横向item分割线
     * @param c
     * @param parent
     */
    public void drawHorizontalDivider(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // A margin of 32 on a child spanning 0 to 1080 gives a line from 32 to 1048.
            final int left = child.getLeft() + mDividerMa;
            final int right = child.getRight() - mDividerMa;

            // Only the first adapter item gets a line along its top, which closes the list above
            // it. Between items, the previous item's bottom line serves as the separator.
            if (parent.getChildAdapterPosition(child) == 0) {
                final int top = child.getTop();
                final int bottom = top + mDividerHeight;
                mDividerDrawable.setBounds(left, top, right, bottom);
                mDividerDrawable.draw(c);
                if (mColorPaint != null) {
                    c.drawRect(left,top,right,bottom,mColorPaint);
                }
            }
            final int bottom = child.getBottom();
            // The bottom line occupies the last mDividerHeight pixels inside the child, not the
            // space below it.
            final int top = bottom - mDividerHeight;

            mDividerDrawable.setBounds(left, top, right, bottom);
            mDividerDrawable.draw(c);

            if (mColorPaint != null) {
                c.drawRect(left,top,right,bottom,mColorPaint);
            }
        }
    }
}
