/*
 * Adds density-scaled gaps around GridLayoutManager cells and drops the gap after the last column
 * and after the last row, so the grid has no trailing space at its outer edge. The constructor
 * turns the dp values into pixels once. getItemOffsets then chooses each side from the item's
 * adapter position and the grid's orientation. In a horizontal grid, the roles of the right and
 * bottom gaps are swapped.
 */
package com.zalnorel.tunein.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description: 区域item间隔
 *
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel gaps, truncated from dp times the screen density.
     */
    private int top;
    private int bottom;
    private int left;
    private int right;
    /**
     * The column count used for the last-column test. It has to match the layout manager's span
     * count, because the last-row test uses that count instead.
     */
    private int spanCount;

    public GridItemDecoration(Context context,int top,int bottom,int left,int right,int spanCount) {
        float density = context.getResources().getDisplayMetrics().density;
        this.top = (int) (top * density);
        this.bottom = (int) (bottom * density);
        this.left = (int) (left * density);
        this.right = (int) (right * density);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            if (layoutManager != null) {
                int totalItemCount = layoutManager.getItemCount();
                int columns = layoutManager.getSpanCount();
                // The number of items in an incomplete final row; 0 means the last row is full.
                int lastItemRemain = totalItemCount % columns;

                int viewPosition = parent.getChildAdapterPosition(view);
                int orientation = layoutManager.getOrientation();
                if (orientation == RecyclerView.VERTICAL) {
                    // In a vertical grid, every spanCount-th item ends a row and gets no right
                    // gap.
                    if ((viewPosition + 1) % spanCount == 0) {
                        outRect.right = 0;
                    } else {
                        outRect.right = right;
                    }
                    // Example with 3 columns: for 9 items the remainder is 0, so positions above
                    // 9-3-1=5 (that is 6, 7 and 8) lose their bottom gap; for 10 items the
                    // remainder is 1, so only position 9, which is above 10-1-1=8, does.
                    if (lastItemRemain == 0 && viewPosition > totalItemCount - spanCount - 1) { //满格的情况下最后整行都没有bottom
                        outRect.bottom = 0;
                    } else if (lastItemRemain != 0 && viewPosition > totalItemCount - lastItemRemain - 1) { //未满格的情况下只有最后的几个没有bottom
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = bottom;
                    }
                    outRect.top = top;
                    outRect.left = left;
                } else if (orientation == RecyclerView.HORIZONTAL) {
                    // In a horizontal grid the same count finds the final column, which loses its
                    // right gap. Every spanCount-th item ends a column and loses its bottom gap.
                    if (lastItemRemain == 0 && viewPosition > totalItemCount - spanCount - 1) { //满格的情况下最后一列都没有right
                        outRect.right = 0;
                    } else if (lastItemRemain != 0 && viewPosition > totalItemCount - lastItemRemain - 1) { //未满格的情况下只有最后的几个没有right
                        outRect.right = 0;
                    } else {
                        outRect.right = right;
                    }
                    if ((viewPosition + 1) % spanCount == 0) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = bottom;
                    }
                    outRect.top = top;
                    outRect.left = left;
                }
            }
        }
    }
}
