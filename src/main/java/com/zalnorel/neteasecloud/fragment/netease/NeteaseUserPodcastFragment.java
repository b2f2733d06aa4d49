/*
 * Loads podcasts from the podcast API's getMyCollectPodcast call into a refreshable grid and opens
 * a detail fragment when one is tapped. initView builds the grid and sends the first request;
 * pull-to-refresh resets the cursor and sends it again, while load-more sends the cursor saved
 * from the last page. Each response goes through setUserFavoritePodcastData, which updates the
 * shared cursor and hasMore fields and either replaces or extends podcastList before passing it to
 * the adapter. Subscribe and unsubscribe events add or remove single podcasts in the adapter
 * without a new request.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.MyCollectPodcast;
import com.zalnorel.neteaseapi.bean.Page;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentUserPodcastBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseUserPodcastFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Podcast> {
    /**
     * Paging token taken from the last response's Page. It is sent with each load-more request and
     * set back to this starting value on refresh.
     */
    private String cursor = "";
    private int limit = 50;
    /**
     * Set from Page.getMore(). While it is false, load-more only closes the footer and sends no
     * request.
     */
    private boolean hasMore = false;
    /**
     * Rows gathered across pages. The whole list goes to the adapter after every append.
     */
    private List<Podcast> podcastList = new ArrayList<>();
    private NeteaseFragmentUserPodcastBinding mBinding;
    private PodcastGridAdapter podcastGridAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NeteaseFragmentUserPodcastBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.titleLayout.title.setText(R.string.netease_favor_podcast);
        mBinding.titleLayout.back.setOnClickListener(v -> {
            remove();
        });
        ClassicsHeader mClassicsHeader = new ClassicsHeader(requireContext());
        mClassicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mClassicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f));
        // Refresh starts again from the initial cursor. finishRefresh runs at once, so the header
        // closes before the response arrives and the progress bar covers the wait.
        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            cursor = "";
            getUserFavoritePodcast(cursor, limit, true);
            refreshlayout.finishRefresh();
        });
        // When hasMore is set, the footer stays open until the callback's onCompleted or onError
        // calls finishLoadMore.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            if (hasMore) {
                getUserFavoritePodcast(cursor, limit, false);
            } else {
                refreshlayout.finishLoadMore();
            }
        });
        //设置itemView
        podcastGridAdapter = new PodcastGridAdapter(requireActivity());
        int spacingInPixels;
        if (OrientationUtil.getOrientation()) {
            spacingInPixels = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
        } else {
            spacingInPixels = Utils.getDpSize(getActivity(), 10);
        }
        // Column count is 3 when getOrientation() is true. Otherwise it depends on screen size:
        // 10.1 inches gives 6 columns and 8.0 inches gives 5.
        int spanCount = 3;
        if (!OrientationUtil.getOrientation()) {
            double displaySizeInches = OrientationUtil.getPhoneSize(requireActivity());
            spanCount = displaySizeInches > 9.0 ? 6 : 5;
        }
        int orientation = OrientationHelper.VERTICAL;
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), spanCount, orientation, false);
        mBinding.podcastList.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, spacingInPixels, 0, spacingInPixels);
        mBinding.podcastList.addItemDecoration(itemDecoration);
        mBinding.podcastList.setAdapter(podcastGridAdapter);
        podcastGridAdapter.setOnItemClickListener(this);
        getUserFavoritePodcast(cursor, limit, true);
    }

    @Subscribe
    @Override
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        if (message.equals("subscribePodcast")) {
            Podcast podcast = event.getPodcast();
            // The adapter is null until onCreateView has run initView, so any event that arrives
            // earlier is dropped.
            if (podcastGridAdapter != null) {
                podcastGridAdapter.addPodcast(podcast);
            }
        } else if (message.equals("unSubscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (podcastGridAdapter != null) {
                podcastGridAdapter.deletePodcast(podcast);
            }
        }
    }

    @Override
    public void onItemClick(View view, List<Podcast> list, int position) {
        switchFragment(NeteasePodcastDetailFragment.newInstance(list.get(position)).setFragmentManager(getMFragmentManager()));
    }

    /**
     * The local podcastList holds the new page, while this.podcastList holds the rows gathered so
     * far.
     */
    private void setUserFavoritePodcastData(MyCollectPodcast data, boolean isFirst) {
        Page page = data.getPage();
        List<Podcast> podcastList = data.getRecords();
        // Without a Page, hasMore and cursor keep their previous values, and the footer's no-more
        // state is recomputed from the old hasMore.
        if (page != null) {
            hasMore = page.getMore();
            cursor = page.getCursor();
        }
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        if (podcastList != null && !podcastList.isEmpty()) {
            mBinding.podcastList.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            // A first load or refresh throws away earlier pages before appending. Load-more
            // appends, so two pages of 50 show 100 items.
            if (isFirst) {
                if (!this.podcastList.isEmpty()) {
                    this.podcastList.clear();
                }
            }
            this.podcastList.addAll(podcastList);
            podcastGridAdapter.setList(this.podcastList);
            if (isFirst) {
                mBinding.podcastList.scrollToPosition(0);
            }
        } else {
            // An empty load-more page leaves the current grid in place. Only an empty first page
            // switches to the no-result view.
            if (isFirst) {
                mBinding.noResult.setVisibility(View.VISIBLE);
                mBinding.podcastList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name. The callback captures isFirst to decide
     * whether to clear the list and whether to close the load-more footer.
     */
    private void getUserFavoritePodcast(String cursor, int limit, boolean isFirst) {
        NeteaseCloudApiCallback<ApiResult<MyCollectPodcast>> callback = new NeteaseCloudApiCallback<ApiResult<MyCollectPodcast>>() {
            @Override
            public void onNext(ApiResult<MyCollectPodcast> myCollectPodcastApiResult) {
                // A null result or null data is ignored, and the list stays as it was.
                if (myCollectPodcastApiResult != null && myCollectPodcastApiResult.getData() != null) {
                    setUserFavoritePodcastData(myCollectPodcastApiResult.getData(), isFirst);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBinding.progressBar.setVisibility(View.GONE);
                // Only a load-more request leaves the footer open; the refresh header was already
                // closed when the request was sent.
                if (!isFirst) {
                    mBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
                if (!isFirst) {
                    mBinding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }
        };
        NeteaseApi.getInstance(requireContext()).getPodCastApiModel().getMyCollectPodcast(callback, cursor, limit);
    }
}
