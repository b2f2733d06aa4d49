/*
 * Spaces the cells of a GridLayoutManager evenly and sets its own outer margins. Inner cell edges
 * get half the spacing each, so neighbours add up to the full gap. The first row gets no top and
 * the last row gets no bottom. The first and last columns use the separate left and right values.
 * All sizes are in dp and are scaled by the system display density.
 */
package com.zalnorel.tunein.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局分割
 */
public class TuneinGridItemDecoration extends RecyclerView.ItemDecoration {

    private int mLeft;
    private int mRight;
    private int mHorizontalSpace;
    private int mVerticalSpace;
    /**
     * Re-read from the layout manager on each call, so a changed span count takes effect on the
     * next layout.
     */
    private int mSpanCount = 0;

    public TuneinGridItemDecoration(int left, int right, int horizontalSpace, int verticalSpace) {
        mLeft = left;
        mRight = right;
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        // The density comes from the system resources rather than an app context.
        float density = Resources.getSystem().getDisplayMetrics().density;
        mLeft = (int) (left * density);
        mRight = (int) (right * density);
        mHorizontalSpace = (int) (horizontalSpace * density);
        mVerticalSpace = (int) (verticalSpace * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {//必须是GridLayoutManager布局管理器
            return;
        }
        mSpanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        int viewPosition = parent.getChildAdapterPosition(view);
        // Example with 3 spans: position 7 is row 2, column 1.
        int row = viewPosition / mSpanCount;
        int column = viewPosition % mSpanCount;

        // Half gaps on every side; the steps below replace the edges that touch the grid's border.
        outRect.set(mHorizontalSpace / 2, mVerticalSpace / 2, mHorizontalSpace / 2, mVerticalSpace / 2);

        int itemCount = layoutManager.getItemCount();

        if (row == 0) {
            outRect.top = 0;
        }

        // The item is in the last row when no items are left beyond its row. Example: with 7 items
        // and 3 spans, position 6 (row 2) gives 7<=9, so its bottom is 0. Position 4 (row 1) gives
        // 7<=6, which is false, so it keeps its gap.
        if (itemCount <= mSpanCount * (row + 1)) {
            outRect.bottom = 0;
        }

        if (column == 0) {
            outRect.left = mLeft;
        }

        // With a span count of 1, column 0 is also the last column, so that item gets both mLeft
        // and mRight.
        if (column == mSpanCount - 1) {
            outRect.right = mRight;
        }
    }
}
