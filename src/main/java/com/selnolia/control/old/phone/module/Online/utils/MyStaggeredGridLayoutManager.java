/*
 * Staggered grid layout manager whose vertical scrolling can be switched off: while the flag set
 * through setViewDetached is true, scroll requests are refused.
 */
package com.selnolia.control.old.phone.module.Online.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private boolean mViewDetached = false;

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setViewDetached(boolean mViewDetached) {
        this.mViewDetached = mViewDetached;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mViewDetached) {
            // Returning 0 reports that no distance was scrolled, so the list does not move.
            return 0;
        }
        return super.scrollVerticallyBy(dy, recycler, state);
    }
}
