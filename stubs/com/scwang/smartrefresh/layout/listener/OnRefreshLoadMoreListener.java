// Stand-in for SmartRefreshLayout 1.x: listener.OnRefreshLoadMoreListener, both 1.x listeners as one 2.x listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
