/*
 * Draws divider strips on RecyclerView items like ListItemDecoration, but its onDraw paints the
 * vertical strips along item sides. Constructors load the theme's listDivider drawable first, then
 * optionally set a thickness and a color paint or a replacement drawable. drawHorizontalDivider
 * remains public for strips above and below items.
 */
package com.zalnorel.mylibrary.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemVerticalDecoration extends RecyclerView.ItemDecoration {
    /**
     * Strip width in pixels; it defaults to 1.
     */
    private int mDividerHeight = 1;
    private Drawable mDividerDrawable;
    /**
     * Only index 0, the listDivider attribute, is read from the styled attributes.
     */
    public final int[] ATRRS = new int[]{
            android.R.attr.listDivider
    };

    private Paint mColorPaint;

    public ListItemVerticalDecoration(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(ATRRS);
        mDividerDrawable = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public ListItemVerticalDecoration(Context context, int dividerHight, int color){
        this(context);

        this.mDividerHeight = dividerHight;

        mColorPaint = new Paint();

        // The int is treated as a color resource id and resolved through Resources.
        mColorPaint.setColor(context.getResources().getColor(color));
    }

    public ListItemVerticalDecoration(Context context, int dividerHight, Drawable dividerDrawable){
        this(context);

        this.mDividerHeight = dividerHight;

        // Replaces the theme drawable loaded by this(context).
        mDividerDrawable = dividerDrawable;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state){
        // Item decorations draw before child views, so the strips sit under the items.
        super.onDraw(c, parent, state);

        this.drawVerticalDivider(c, parent);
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

            // The vertical extent includes the top and bottom margins, so strips span the full
            // slot.
            top = child.getTop() - params.topMargin;
            bottom = child.getBottom() + params.bottomMargin;

            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

            int columnCount = 1;
            if(layoutManager instanceof GridLayoutManager){
                columnCount = ((GridLayoutManager) layoutManager).getSpanCount();
            }

            // i is the index among attached children. With span 3, children 0, 3 and 6 also get a
            // left-edge strip.
            if(i % columnCount == 0){
                left = child.getLeft();

                int dividerRight = left + mDividerHeight;

                mDividerDrawable.setBounds(left, top, dividerRight, bottom);
                mDividerDrawable.draw(c);

                // The color rectangle covers the drawable in the same bounds when a paint exists.
                if(mColorPaint != null){
                    c.drawRect(left, top, dividerRight, bottom,mColorPaint);
                }

                right = child.getRight() + params.rightMargin;
            } else {
                right = child.getRight() + params.rightMargin;
            }

            // For getRight 500, rightMargin 0 and width 1, the strip spans 499 to 500, inside the
            // child's right edge.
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
            View child = parent.getChildAt(i);

            left = child.getLeft();
            right = child.getRight();

            // The first child is cached once, and its adapter position decides the extra top
            // strip.
            int pos = parent.getChildAdapterPosition(child);
            if(pos == 0){
                top = child.getTop();

                // The top strip covers from the child's top down by mDividerHeight.
                int dividerBottom = top + mDividerHeight;
                mDividerDrawable.setBounds(left, top, right, dividerBottom);
                mDividerDrawable.draw(c);

                if(mColorPaint != null){
                    c.drawRect(left, top, right, dividerBottom,mColorPaint);
                }

                bottom = child.getBottom();
            } else {
                bottom = child.getBottom();
            }

            // The bottom strip ends at the child's bottom edge, without margins: bottom 120 and
            // height 1 give 119 to 120.
            top = bottom - mDividerHeight;
            mDividerDrawable.setBounds(left, top, right, bottom);
            mDividerDrawable.draw(c);

            if(mColorPaint != null){
                c.drawRect(left, top, right, bottom,mColorPaint);
            }
        }
    }
}
