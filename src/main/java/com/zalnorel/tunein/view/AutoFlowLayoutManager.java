/*
 * Places RecyclerView items left to right in rows, starting a new row below whenever the next item
 * would pass the parent's width, so the items flow like wrapped text. Each layout pass scraps
 * every attached view, then walks all adapter positions in order, measuring and placing each one.
 * A running row width, row height and row top carry from one item to the next. Auto-measure is
 * switched on so the parent can size itself with this manager.
 */
package com.zalnorel.tunein.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AutoFlowLayoutManager extends RecyclerView.LayoutManager {

    public AutoFlowLayoutManager() {
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view goes back to the recycler first, so each pass rebuilds all positions
        // from scratch.
        detachAndScrapAttachedViews(recycler);
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        // The top of the current row, which grows by the height of each finished row.
        int currentTop = 0; // 当前行的顶部位置
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // Widths and heights include margins, so rows pack margin-to-margin.
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item that starts an empty row is always placed there, even if it is wider than
            // the parent. Example: with a width of 300 and items 120 wide, they go at 0–120 and
            // 120–240; the third gives 240+120=360>300, so it wraps.
            if (currentLineWidth + childWidth <= getWidth() || currentLineWidth == 0) {
                int left = currentLineWidth + lp.leftMargin;
                int top = currentTop  + lp.topMargin;
                int right = currentLineWidth + childWidth - lp.rightMargin;
                int bottom = currentTop  + childHeight - lp.bottomMargin;
                layoutDecorated(child, left, top, right, bottom);
                currentLineWidth += childWidth;
                currentLineHeight = Math.max(currentLineHeight, childHeight);
            } else {
                // 换行
                if (currentLineHeight == 0) {
                    // If every item on the finished row had zero height, the new child's own
                    // height is used as the step down.
                    currentLineHeight = childHeight;
                }
                // The new row starts below the tallest item of the previous row, and the child is
                // placed at its left edge.
                currentTop += currentLineHeight;
                int left = 0 + lp.leftMargin;
                int top = currentTop + lp.topMargin;
                int right = childWidth - lp.rightMargin;
                int bottom = currentTop + childHeight - lp.bottomMargin;
                layoutDecorated(child, left, top, right, bottom);
                currentLineWidth = childWidth;
                currentLineHeight = childHeight;
            }
        }
    }

}
