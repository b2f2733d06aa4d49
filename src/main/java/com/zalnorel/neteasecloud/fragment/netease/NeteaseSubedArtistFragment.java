/*
 * Shows the signed-in user's subscribed artists in a paged grid with pull-to-refresh, load-more
 * and tap-to-open detail. onCreateView inflates the binding, then initView sets up the grid and
 * refresh layout and requests the first page of 50 at offset 0. Every request goes through
 * getSubedArtists. Its callback hands the page, together with the limit and offset it asked for,
 * to setArtistResultData. That method records them as current state, replaces the list for offset
 * 0 or appends otherwise, and toggles the empty view and the no-more-data footer.
 */
package com.zalnorel.neteasecloud.fragment.netease;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.SearchArtistsResult;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.artist.ArtistGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentSubedArtistBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class NeteaseSubedArtistFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Artist> {
    /**
     * Set by setArtistResultData, it decides whether load-more moves to a new offset and whether
     * the footer reports no more data.
     */
    private boolean hasMore = false;
    private ArtistGridAdapter artistGridAdapter;
    /**
     * Page size and offset of the last applied page, overwritten from each response's request
     * arguments rather than when a request is sent.
     */
    private int limit = 50;
    private int offset = 0;
    /**
     * Total record count from the server, shown in the title; it stays 0 until the first response
     * arrives.
     */
    private long count = 0;
    private NeteaseFragmentSubedArtistBinding mBinding;
    /**
     * Accumulates every page received and is handed to the adapter in full after each non-empty
     * page.
     */
    private List<Artist> artistList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NeteaseFragmentSubedArtistBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.titleLayout.back.setOnClickListener(view -> remove());
        // At this point count is still 0, so the title reads "(0)" until the first page updates
        // it.
        mBinding.titleLayout.title.setText(String.format("%s(%d)", getString(R.string.netease_favor_artists), count));
        artistGridAdapter = new ArtistGridAdapter(requireActivity());
        int padding;
        // A true result uses a dimension resource; otherwise 10 is converted from dp to pixels.
        if (OrientationUtil.getOrientation()) {
            padding = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
        } else {
            padding = Utils.getDpSize(getActivity(), 10);
        }
        int spanCount;
        // Three columns when getOrientation is true; otherwise 6 when getPhoneSize exceeds 9, else
        // 5.
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                spanCount = 6;
            } else {
                spanCount = 5;
            }
        }
        mBinding.artistList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false));
        mBinding.artistList.addItemDecoration(new SpaceItemDecoration(0, padding, 0, padding));
        mBinding.artistList.setAdapter(artistGridAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(requireContext());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireContext()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        // Resetting offset to 0 makes the response replace the list instead of appending.
        // finishRefresh is called right away, not when the data arrives.
        mBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            offset = 0;
            getSubedArtists(limit, offset);
            refreshlayout.finishRefresh();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The requested offset advances only while hasMore is true, e.g. 0, then 50, then 100.
            // Otherwise the same offset is requested again. The field is updated by
            // setArtistResultData once the page arrives.
            int nextOffset = hasMore ? offset + limit : offset;
            getSubedArtists(limit, nextOffset);
            refreshlayout.finishLoadMore();
        });
        // Taps are routed to onItemClick below.
        artistGridAdapter.setOnItemClickListener(this);

        getSubedArtists(limit, offset);

    }

    @Override
    public void onItemClick(View view, List<Artist> list, int position) {
        // The position indexes the list the adapter passes in, which is the accumulated
        // artistList.
        Artist artist = list.get(position);
        switchFragment(NeteaseArtistDetailFragment.newInstance(artist));
    }

    /**
     * Paging state comes from the request. For example, offset 50 with a record count of 120 sets
     * hasMore to true, while offset 150 sets it to false. A null data object leaves the list, the
     * title and the footer unchanged.
     */
    private void setArtistResultData(SearchArtistsResult data, int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        if (data != null) {
            count = data.getRecordCount();
            List<Artist> artistList = data.getRecords();
            hasMore = offset < data.getRecordCount();
            if (artistList == null || artistList.isEmpty()) {
                // An empty page shows the no-result view only for the first page; an empty later
                // page just ends paging.
                if (offset == 0) {
                    mBinding.noResult.setVisibility(View.VISIBLE);
                    mBinding.artistList.setVisibility(View.GONE);
                }
                hasMore = false;
            } else {
                mBinding.noResult.setVisibility(View.GONE);
                mBinding.artistList.setVisibility(View.VISIBLE);
                if (offset == 0) {
                    // The title count is refreshed only when the first page is loaded.
                    mBinding.titleLayout.title.setText(String.format("%s(%d)", mBinding.titleLayout.title.getContext().getString(R.string.netease_favor_artists), count));
                    if (!this.artistList.isEmpty()) {
                        this.artistList.clear();
                    }
                    this.artistList.addAll(artistList);
                } else {
                    this.artistList.addAll(artistList);
                }
                artistGridAdapter.setList(this.artistList);
            }
            mBinding.refreshLayout.setNoMoreData(!hasMore);
        }
    }

    private void getSubedArtists(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<SearchArtistsResult>> apiSubscriber = new NeteaseCloudApiCallback<ApiResult<SearchArtistsResult>>() {

            @Override
            public void onNext(ApiResult<SearchArtistsResult> artistResult) {
                // A null result is ignored, but onCompleted still hides the progress bar.
                if (artistResult != null) {
                    setArtistResultData(artistResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onStart() {
                super.onStart();
                mBinding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);

            }
        };

        NeteaseApi.getInstance(requireContext()).getArtistApiModel().querySubscribedArtistList(apiSubscriber, limit, offset);
    }


}
