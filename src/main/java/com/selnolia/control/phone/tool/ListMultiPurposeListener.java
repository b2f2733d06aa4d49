/*
 * Adapts SmartRefreshLayout's OnMultiListener so a subclass only supplies hasMore(), onRefresh()
 * and onLoadMore(). Header and footer callbacks rewrite the labels and toggle the progress views
 * of the header and footer layouts, which must contain head_progress, refresh, foot_progress and
 * load_more. While dragging, progress is hidden and a prompt is shown; when the animation starts,
 * the header shows progress, and the footer shows progress only if hasMore() is true.
 */
package com.selnolia.control.phone.tool;

import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.selnolia.control.phone.R;

/**
 * @Title 刷新多用监听
 */
public abstract class ListMultiPurposeListener implements OnMultiListener {

    private boolean hasMore = false;

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        View sourceView = header.getView();
        // Only this handler catches failures, such as a header view lacking these ids; the other
        // handlers let them propagate.
        try {
            sourceView.findViewById(R.id.head_progress).setVisibility(View.GONE);
            TextView textView = sourceView.findViewById(R.id.refresh);
            textView.setText(R.string.pull_down_to_refresh);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
        View sourceView = header.getView();
        sourceView.findViewById(R.id.head_progress).setVisibility(View.VISIBLE);
        TextView textView = sourceView.findViewById(R.id.refresh);
        textView.setText(R.string.refreshing_data);

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
        View sourceView = footer.getView();
        sourceView.findViewById(R.id.foot_progress).setVisibility(View.GONE);
        TextView textView = sourceView.findViewById(R.id.load_more);
        // Footer text follows the abstract hasMore() method.
        textView.setText(hasMore() ? R.string.load_more : R.string.no_more);
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
        View sourceView = footer.getView();

        TextView textView = sourceView.findViewById(R.id.load_more);
        // With nothing more to load, the footer shows the no-more text and no spinner even during
        // its load animation.
        if (hasMore()) {
            sourceView.findViewById(R.id.foot_progress).setVisibility(View.VISIBLE);
            textView.setText(R.string.loading_more);
        } else {
            sourceView.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            textView.setText(R.string.no_more);

        }
    }

    protected abstract boolean hasMore();

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Forwards to the subclass's no-argument method; the RefreshLayout is not passed on.
        onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        onRefresh();
    }

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    /**
     * Finish callbacks leave the header and footer views as the last callback set them.
     */
    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterFinish(RefreshFooter refreshFooter, boolean b) {

    }
}
