// Stand-in for SmartRefreshLayout 1.x: layout.SmartRefreshLayout, the served 2.x layout with the 1.x listener types.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener);
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(final OnMultiPurposeListener listener) {
        setOnMultiListener(listener == null ? null : new OnMultiListener() {
            private Component last;

            /** A 2.x header or footer (e.g. a plain view wrapped by the kernel) under the 1.x types. */
            private Component of(RefreshComponent c) {
                if (c instanceof Component) return (Component) c;
                if (last == null || !last.wraps(c)) last = new Component(c);
                return last;
            }

            private RefreshHeader header(com.scwang.smart.refresh.layout.api.RefreshHeader h) {
                return h instanceof RefreshHeader ? (RefreshHeader) h : of(h);
            }

            private RefreshFooter footer(com.scwang.smart.refresh.layout.api.RefreshFooter f) {
                return f instanceof RefreshFooter ? (RefreshFooter) f : of(f);
            }

            @Override
            public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                listener.onHeaderMoving(header(header), isDragging, percent, offset, headerHeight, maxDragHeight);
            }

            @Override
            public void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                listener.onHeaderReleased(header(header), headerHeight, maxDragHeight);
            }

            @Override
            public void onHeaderStartAnimator(com.scwang.smart.refresh.layout.api.RefreshHeader header, int headerHeight, int maxDragHeight) {
                listener.onHeaderStartAnimator(header(header), headerHeight, maxDragHeight);
            }

            @Override
            public void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean success) {
                listener.onHeaderFinish(header(header), success);
            }

            @Override
            public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                listener.onFooterMoving(footer(footer), isDragging, percent, offset, footerHeight, maxDragHeight);
            }

            @Override
            public void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int maxDragHeight) {
                listener.onFooterReleased(footer(footer), footerHeight, maxDragHeight);
            }

            @Override
            public void onFooterStartAnimator(com.scwang.smart.refresh.layout.api.RefreshFooter footer, int footerHeight, int maxDragHeight) {
                listener.onFooterStartAnimator(footer(footer), footerHeight, maxDragHeight);
            }

            @Override
            public void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter footer, boolean success) {
                listener.onFooterFinish(footer(footer), success);
            }

            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onRefresh(refreshLayout);
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                listener.onLoadMore(refreshLayout);
            }

            @Override
            public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout,
                                       com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                       com.scwang.smart.refresh.layout.constant.RefreshState newState) {
                listener.onStateChanged((RefreshLayout) refreshLayout, RefreshState.of(oldState), RefreshState.of(newState));
            }
        });
        return this;
    }

    /** A 2.x component seen through the 1.x header and footer types; the 2.x base class delegates to it. */
    private static class Component extends SimpleComponent implements RefreshHeader, RefreshFooter {
        Component(RefreshComponent component) {
            super(component.getView(), component);
        }

        boolean wraps(RefreshComponent component) {
            return mWrappedInternal == component;
        }
    }
}
