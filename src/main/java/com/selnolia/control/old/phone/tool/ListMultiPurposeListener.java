package com.selnolia.control.old.phone.tool;

import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.selnolia.control.old.phone.R;

/**
 * Refresh listener for the lists: keeps the header and footer texts and spinners in step with the
 * pull, and turns refresh and load-more into onRefresh and onLoadMore.
 */
public abstract class ListMultiPurposeListener implements OnMultiPurposeListener {

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        View sourceView = header.getView();
        try {
            sourceView.findViewById(R.id.head_progress).setVisibility(View.GONE);
            TextView textView = sourceView.findViewById(R.id.refresh);
            textView.setText(R.string.pull_down_to_refresh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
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
        textView.setText(hasMore() ? R.string.load_more : R.string.no_more);
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        View sourceView = footer.getView();
        TextView textView = sourceView.findViewById(R.id.load_more);
        if (hasMore()) {
            sourceView.findViewById(R.id.foot_progress).setVisibility(View.VISIBLE);
            textView.setText(R.string.loading_more);
        } else {
            sourceView.findViewById(R.id.foot_progress).setVisibility(View.GONE);
            textView.setText(R.string.no_more);
        }
    }

    protected abstract boolean hasMore();

    protected abstract void onRefresh();

    protected abstract void onLoadMore();

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
    }
}
