/*
 * Shows podcasts recommended as similar to one given podcast, in a grid with refresh and paging
 * turned off. initData builds the grid and asks the API for similar podcasts.
 * setSimilarRecommendPodcastData collects their ids, and batchGetPodcastList sends them as a JSON
 * array; its result fills the adapter. The two requests run in order, and the second starts only
 * after the first returns a non-empty list. Subscription events update matching items in place. A
 * tap opens the podcast's detail page as an activity or a fragment, depending on the host
 * activity.
 */
package com.zalnorel.neteasecloud.fragment.podcast;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Podcast;
import com.zalnorel.neteaseapi.bean.PodcastCategoryList;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.podcast.NeteasePodcastDetailActivity;
import com.zalnorel.neteasecloud.adapter.podcast.PodcastGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.bean.NeteaseEvent;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentPodcastRecommendBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteasePodcastDetailFragment;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastRecommendFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Podcast> {
    /**
     * The source podcast whose id drives the recommendation request. It must be set before
     * initData runs.
     */
    private Podcast mPodcast;
    private NeteaseFragmentPodcastRecommendBinding mBinding;
    private PodcastGridAdapter podcastGridAdapter;
    private int limit = 50;

    /**
     * The podcast is stored directly and also in the arguments under "podcast". This lets onCreate
     * restore it when the system recreates the fragment from its arguments.
     */
    public static PodcastRecommendFragment newInstance(Podcast podcast) {
        Bundle args = new Bundle();
        args.putSerializable("podcast", podcast);
        PodcastRecommendFragment fragment = new PodcastRecommendFragment();
        fragment.setPodcast(podcast);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPodcast(Podcast mPodcast) {
        this.mPodcast = mPodcast;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPodcast = (Podcast) getArguments().getSerializable("podcast");
        }
    }

    @Subscribe
    @Override
    public void onEvent(NeteaseEvent event) {
        String message = event.getMessage();
        // Both messages are handled the same way: the podcast is passed to updatePodcast rather
        // than added or removed.
        if (message.equals("subscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (podcastGridAdapter != null) {
                podcastGridAdapter.updatePodcast(podcast);
            }
        } else if (message.equals("unSubscribePodcast")) {
            Podcast podcast = event.getPodcast();
            if (podcastGridAdapter != null) {
                podcastGridAdapter.updatePodcast(podcast);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so initView and its network request run
        // only for the first view. Later calls return the same root.
        if (mBinding == null) {
            mBinding = NeteaseFragmentPodcastRecommendBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getActivity());
        mClassicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(mClassicsHeader);
        // Pull-to-refresh is turned off and no-more-data is set, so the footer never loads
        // anything. The refresh listener only closes its header, and the load-more listener does
        // nothing.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setNoMoreData(true);
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }
        });
        initData();
    }

    private void initData() {
        podcastGridAdapter = new PodcastGridAdapter(getContext(), 2);
        int spacingInPixels;
        if (OrientationUtil.getOrientation()) {
            spacingInPixels = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
        } else {
            spacingInPixels = Utils.getDpSize(getActivity(), 10);
        }
        // Column count is 3 when getOrientation() is true. Otherwise a screen above 9.0 inches
        // gets 6 columns, and a 7.0-inch screen gets 5.
        int spanCount = 3;
        if (!OrientationUtil.getOrientation()) {
            double displaySizeInches = OrientationUtil.getPhoneSize(requireActivity());
            spanCount = displaySizeInches > 9.0 ? 6 : 5;
        }
        int orientation = OrientationHelper.VERTICAL;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, orientation, false);
        mBinding.podcastList.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, spacingInPixels, 0, spacingInPixels);
        mBinding.podcastList.addItemDecoration(itemDecoration);
        mBinding.podcastList.setAdapter(podcastGridAdapter);
        podcastGridAdapter.setOnItemClickListener(this);
        // Requires mPodcast to be non-null. It is set by setPodcast or restored from the arguments
        // in onCreate.
        getSimilarRecommendPodcast(mPodcast.getId(), limit);
    }

    @Override
    public void onItemClick(View view, List<Podcast> list, int position) {
        Podcast podcast = list.get(position);
        // Inside NeteasePodcastDetailActivity, a new instance of that activity starts with the
        // podcast as an extra, which stacks detail pages. Anywhere else, the detail fragment is
        // shown through switchFragment with the shared fragment manager.
        if (requireActivity() instanceof NeteasePodcastDetailActivity) {
            Intent intent = new Intent(getActivity(), NeteasePodcastDetailActivity.class);
            intent.putExtra("podcast", podcast);
            startActivity(intent);
        } else {
            switchFragment(NeteasePodcastDetailFragment.newInstance(podcast).setFragmentManager(getMFragmentManager()));
        }
    }

    /**
     * Only the ids of the recommended podcasts are kept; the full records come from the follow-up
     * batch request. A null or empty list starts no second request and leaves the no-result view
     * as it was.
     */
    private void setSimilarRecommendPodcastData(List<Podcast> list) {
        if (list != null && !list.isEmpty()) {
            List<Long> podcastIdList = new ArrayList<>();
            for (Podcast podcast : list) {
                podcastIdList.add(podcast.getId());
            }
            if (!podcastIdList.isEmpty()) {
                batchGetPodcastList(podcastIdList);
            }
        }
    }

    /**
     * A null result changes nothing. An empty list hides the whole refresh layout, not just the
     * grid, and shows the no-result view. The adapter gets the list directly, with nothing
     * gathered from earlier calls.
     */
    private void setBatchGetPodcastListData(PodcastCategoryList podcastCategoryList) {
        if (podcastCategoryList != null) {
            List<Podcast> podcastList = podcastCategoryList.getList();
            if (podcastList != null && !podcastList.isEmpty()) {
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.noResult.setVisibility(View.GONE);
                podcastGridAdapter.setList(podcastList);
            } else {
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The API receives the arguments in the order limit, then podcastId.
     */
    private void getSimilarRecommendPodcast(long podcastId, int limit) {
        NeteaseCloudApiCallback<ApiResult<List<Podcast>>> callback = new NeteaseCloudApiCallback<ApiResult<List<Podcast>>>() {
            @Override
            public void onNext(ApiResult<List<Podcast>> listApiResult) {
                if (listApiResult != null) {
                    setSimilarRecommendPodcastData(listApiResult.getData());
                }
            }

            // Errors go only to the base callback, so the grid and the no-result view keep their
            // current state.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
        NeteaseApi.getInstance(getActivity()).getPodCastApiModel().getSimilarRecommendPodcast(callback, limit, podcastId);
    }

    private void batchGetPodcastList(List<Long> ids) {
        NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>> callback = new NeteaseCloudApiCallback<ApiResult<PodcastCategoryList>>() {
            @Override
            public void onNext(ApiResult<PodcastCategoryList> listApiResult) {
                if (listApiResult != null) {
                    setBatchGetPodcastListData(listApiResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        };
        // Gson writes the id list as a JSON array; for example, ids 11 and 42 become "[11,42]".
        NeteaseApi.getInstance(getActivity()).getPodCastApiModel().batchGetPodcastList(callback, new Gson().toJson(ids));
    }

}
