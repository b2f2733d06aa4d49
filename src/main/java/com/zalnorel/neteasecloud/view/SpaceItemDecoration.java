/*
 * Applies fixed spacing to each item of a linear or grid RecyclerView. Linear managers and
 * vertical grids get all four gaps. A horizontal grid drops the right gap of the last adapter
 * position only. Any other layout manager leaves outRect untouched.
 */
package com.zalnorel.neteasecloud.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int bottom;
    private int left;

    private int right;

    public SpaceItemDecoration(int top, int bottom, int left, int right) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // GridLayoutManager extends LinearLayoutManager, so it has to be excluded here for grids
        // to reach the second branch.
        if (parent.getLayoutManager() instanceof LinearLayoutManager
                && !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (mLayoutManager != null) {
                int mOrientation = mLayoutManager.getOrientation();
                int childCount = mLayoutManager.getItemCount();
                int pos = parent.getChildAdapterPosition(view);

                if (mOrientation == OrientationHelper.VERTICAL) {//如果是上下滑动
                    // A vertical list gets the same four gaps on every item, including the first
                    // and last.
                    outRect.top = top;
                    outRect.bottom = bottom;
                    outRect.left = left;
                    outRect.right = right;
                } else if (mOrientation == OrientationHelper.HORIZONTAL) { //如果是左右滑动

                    // A horizontal list also keeps the right gap after its last item.
                    outRect.right = right;


                    outRect.left = left;
                    outRect.bottom = bottom;
                    outRect.top = top;
                }
            }
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager mLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            if (mLayoutManager != null) {

                int mOrientation = mLayoutManager.getOrientation();
                int childCount = mLayoutManager.getItemCount();
                int pos = parent.getChildAdapterPosition(view);

                if (mOrientation == OrientationHelper.VERTICAL) {//如果是上下滑动
                    // A vertical grid gets no edge handling, so outer columns and rows keep their
                    // gaps too.
                    outRect.top = top;
                    outRect.bottom = bottom;
                    outRect.left = left;
                    outRect.right = right;
                } else if (mOrientation == OrientationHelper.HORIZONTAL) { //如果是左右滑动

                    // Only the single last position loses its right gap. With 7 items in 2 rows,
                    // position 6 gets 0, while position 5 in the other row keeps its gap.
                    if (pos == childCount - 1) {
                        outRect.right = 0;
                    } else {
                        outRect.right = right;
                    }


                    outRect.left = left;
                    outRect.bottom = bottom;
                    outRect.top = top;
                }
            }
        }
    }
}
