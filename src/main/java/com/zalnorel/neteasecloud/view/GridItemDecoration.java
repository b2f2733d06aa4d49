/*
 * Item spacing for GridLayoutManager only. Every item gets the left and top gap. An item in the
 * last cell of a span group loses one edge gap, and items in the final row or column along the
 * scroll direction lose the other.
 */
package com.zalnorel.neteasecloud.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局 分割
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int bottom;
    private int left;

    private int right;

    /**
     * Used for the edge-of-span test, while the last-row test uses the manager's span count, so
     * the two are expected to match.
     */
    private int spanCount;

    public GridItemDecoration(int top, int bottom, int left, int right, int spanCount) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {

            GridLayoutManager mLayoutManager = (GridLayoutManager) parent.getLayoutManager();

            if (mLayoutManager != null) {
                int childCount = mLayoutManager.getItemCount();
                // Number of items in the incomplete last row or column, or 0 if it is full.
                int remainder = childCount % mLayoutManager.getSpanCount();
                // During removal this can be -1 (no position), and (-1 + 1) % spanCount is 0, so
                // such a view gets the last-column treatment.
                int pos = parent.getChildAdapterPosition(view);

                int mOrientation = mLayoutManager.getOrientation();
                if (mOrientation == OrientationHelper.VERTICAL) {//如果是上下滑动

                    // Assumes each item takes one cell: positions 2, 5 and 8 with span 3 are the
                    // rightmost column.
                    if ((pos + 1) % spanCount == 0){
                        outRect.right = 0;
                    }else {
                        outRect.right = right;
                    }


                    // With 9 items and span 3 the remainder is 0, and positions above 5 (6, 7 and
                    // 8) get no bottom gap. With 10 items the remainder is 1, and only position 9
                    // does.
                    if (remainder == 0 && pos > childCount - spanCount - 1) { //如果余数为0，并且位置大于 边缘
                        outRect.bottom = 0;
                    } else if (remainder != 0 && pos > childCount - remainder - 1) { //如果余数不等于0，并且位置大于 边缘
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = bottom;
                    }

                    outRect.top = top;
                    outRect.left = left;
                }else if (mOrientation == OrientationHelper.HORIZONTAL) { //如果是左右滑动

                    // Horizontal scrolling swaps the roles: the last column in the scroll
                    // direction loses its right gap.
                    if (remainder == 0 && pos > childCount - spanCount - 1) { //如果余数为0，并且位置大于 边缘
                        outRect.right = 0;
                    } else if (remainder != 0 && pos > childCount - remainder - 1) { //如果余数不等于0，并且位置大于 边缘
                        outRect.right = 0;
                    } else {
                        outRect.right = right;
                    }

                    // The last item in each span group sits at the bottom edge, so it loses the
                    // bottom gap.
                    if ((pos + 1) % spanCount == 0){
                        outRect.bottom = 0;
                    }else {
                        outRect.bottom = bottom;
                    }

                    outRect.top = top;
                    outRect.left = left;
                }
            }
        }
    }
}
