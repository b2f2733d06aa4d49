/*
 * Staggered grid layout manager whose vertical scrolling can be switched off and on at any time
 * through setScrollDisabled. Scrolling starts enabled. Horizontal scrolling is not affected.
 */
package com.selnolia.control.phone.module.Online.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private boolean scrollDisabled;

    // 瀑布流布局LayoutManager
    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
        this.scrollDisabled=false;
    }

    public void setScrollDisabled(boolean disabled) {
        this.scrollDisabled = disabled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returning 0 tells RecyclerView that no distance was consumed, so the content stays where
        // it is.
        if(this.scrollDisabled) {
            return 0;
        } else {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
    }

}
