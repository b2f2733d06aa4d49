/*
 * Adds fixed pixel margins around every item of a RecyclerView by returning the same four offsets
 * for each child, whatever its position.
 */
package com.selnolia.sonymusic.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView间距相等
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int leftSpace;
    private int rightSpace;
    private int topSpace;
    private int bottomSpace;

    /**
     * When isV is true, only top and bottom get space; otherwise only left and right do. Each item
     * gets both sides, so neighbours end up 2 × space apart: space 8 gives a 16 px gap between
     * items and 8 px at the edges.
     */
    public SpacesItemDecoration(int space, boolean isV) {
        if (isV) {
            this.topSpace = space;
            this.bottomSpace = space;
        } else {
            this.leftSpace = space;
            this.rightSpace = space;
        }
    }

    public SpacesItemDecoration(int leftSpace,int rightSpace,int topSpace,int bottomSpace) {
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // First and last items get the same offsets as all the others.
        outRect.bottom = bottomSpace;
        outRect.top = topSpace;
        outRect.left = leftSpace;
        outRect.right = rightSpace;
    }
}
