/*
 * A StaggeredGridLayoutManager that can freeze vertical scrolling. While setViewDetached(true) is
 * in effect, scrollVerticallyBy returns 0; otherwise it scrolls as usual.
 */
package com.selnolia.control.phone.online.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean mViewDetached = false;

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }


    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mViewDetached) {
            // Returning 0 reports that no distance was consumed, so the RecyclerView does not
            // move.
            return 0;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setViewDetached(boolean detached) {
        this.mViewDetached = detached;
    }
}
