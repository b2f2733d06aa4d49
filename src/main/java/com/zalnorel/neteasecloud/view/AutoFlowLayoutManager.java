/*
 * A RecyclerView layout manager that places every item left to right and wraps to a new row when
 * the next item would pass the width. Auto-measure lets a wrap_content RecyclerView take its
 * height from the rows laid out.
 */
package com.zalnorel.neteasecloud.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AutoFlowLayoutManager extends RecyclerView.LayoutManager {

    public AutoFlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps all views and lays out every adapter item from the top, whether on
        // screen or not.
        detachAndScrapAttachedViews(recycler);
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        int currentTop = 0;

        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            addView(view);

            measureChildWithMargins(view, 0, 0);

            int childWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;

            // Positions start at x 0 and y 0 and ignore the RecyclerView's padding.
            currentLineWidth += childWidth;

            // The second test holds when the row is empty, so an item wider than the RecyclerView
            // still takes a row alone. With width 300 and items 120, 120 and 100: the running
            // widths 120 and 240 fit, and 340 wraps, so the third item starts a new row at left 0.
            if (currentLineWidth <= getWidth() || currentLineWidth == childWidth) {
                // 在当前行
                // 获取子项在当前行的位置
                int left = currentLineWidth - childWidth + params.leftMargin;
                int top = currentTop + params.topMargin;
                int right = currentLineWidth - params.rightMargin;
                int bottom = currentTop + childHeight - params.bottomMargin;

                layoutDecorated(view, left, top, right, bottom);
                // The row's height is its tallest item including margins, and it sets where the
                // next row starts.
                currentLineHeight = Math.max(currentLineHeight, childHeight);
            } else {
                // 切换到下一行
                if (currentLineHeight == 0) {
                    // Zero here means nothing sized the current row yet, e.g. a row of
                    // zero-height items; the row then takes this item's height.
                    currentLineHeight = childHeight; // 处理首行没有子项的情况
                }
                // The next row starts below the finished row's tallest item.
                currentTop += currentLineHeight;
                int left = params.leftMargin;
                int top = currentTop + params.topMargin;
                int right = childWidth - params.rightMargin;
                int bottom = currentTop + childHeight - params.bottomMargin;

                layoutDecorated(view, left, top, right, bottom);
                currentLineWidth = childWidth;
                currentLineHeight = childHeight;
            }


        }
    }
}
