package com.zalnorel.mylibrary.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Flow layout (search history tags): items go left to right and wrap to a new row when the next
 * one would pass the RecyclerView's width. A row is as tall as its tallest item.
 */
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
        detachAndScrapAttachedViews(recycler);
        int lineWidth = 0;
        int lineHeight = 0;
        int top = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + width > getWidth()) {
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            layoutDecorated(child, lineWidth + lp.leftMargin, top + lp.topMargin,
                    lineWidth + width - lp.rightMargin, top + height - lp.bottomMargin);
            lineWidth += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
