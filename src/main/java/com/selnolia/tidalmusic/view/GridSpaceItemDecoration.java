/*
 * Adds dp-based spacing around the cells of a RecyclerView laid out by a GridLayoutManager. The
 * constructor converts the spacings to pixels once. For each item, getItemOffsets reads
 * orientation, item count and span count from the layout manager and works out whether the item
 * lies in the last row or last column. Vertical grids give every item top spacing and split
 * horizontal spacing by column. Horizontal grids give every item top and left spacing.
 */
package com.selnolia.tidalmusic.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;

    private int horizontalSpacing;

    private int spanCount;

    /**
     * @param context           上下文
     * @param verticalSpacing   上下间距
     * @param horizontalSpacing 左右间距
     * @param spanCount         列数
     */

    public GridSpaceItemDecoration(Context context, int verticalSpacing, int horizontalSpacing, int spanCount) {
        // Pixel values are truncated, e.g. 8 dp at density 2.75 gives 22 px.
        float density = context.getResources().getDisplayMetrics().density;
        this.spanCount = spanCount;
        this.verticalSpacing = (int) (verticalSpacing * density);
        this.horizontalSpacing = (int) (horizontalSpacing * density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // The cast requires a GridLayoutManager; any other layout manager throws
        // ClassCastException here.
        int orientation = ((GridLayoutManager) parent.getLayoutManager()).getOrientation();

        int itemCount = ((GridLayoutManager) parent.getLayoutManager()).getItemCount();

        //最后一行是否填满
        int lastColumn = itemCount % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        //当前的position
        int currentPosition = parent.getChildAdapterPosition(view);

        //纵向滚动
        if (orientation == LinearLayoutManager.VERTICAL) {
            // With a full last row, for example 9 items and span 3, the last row is the positions
            // above 5, that is 6 to 8.
            if (lastColumn == 0) {
                if (currentPosition > itemCount - ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() - 1) {
                    //最后一行
                    outRect.bottom = verticalSpacing;
                }
            } else {
                // With a partial last row, for example 10 items and span 3, the remainder is 1, so
                // only position 9 gets bottom spacing.
                if (currentPosition > itemCount - lastColumn - 1) {
                    //最后一行
                    outRect.bottom = verticalSpacing;
                }
            }
            outRect.top = verticalSpacing;

            // The column comes from the constructor's spanCount, while the last-row test uses the
            // manager's span count. The first column gets full left spacing and half on the right,
            // e.g. 22 px gives left 22 and right 11.
            if (currentPosition % spanCount == 0) {
                //一般的左边第一列
                outRect.right = (outRect.left = horizontalSpacing) / 2;
            } else {
                //右边列
                outRect.left = horizontalSpacing / 2;
                //一般的右边列最后一列
                outRect.right = horizontalSpacing;
            }
        } else {
            // In horizontal grids the last column is found the same way as the last row is found
            // in vertical grids.
            if (lastColumn == 0) {
                if (currentPosition > itemCount - ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() - 1) {
                    //最后一列
                    outRect.right = horizontalSpacing;
                }
            } else {
                if (currentPosition > itemCount - lastColumn - 1) {
                    //最后一列
                    outRect.right = horizontalSpacing;
                }
            }
            // 横向滚动时的最下边一行
            if ((currentPosition + 1) % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0) {
                // (position + 1) divisible by the span marks the bottom cell of each column, e.g.
                // positions 2, 5 and 8 when the span is 3.
                outRect.bottom = verticalSpacing;
            }
            outRect.top = verticalSpacing;
            outRect.left = horizontalSpacing;
        }
    }
}
