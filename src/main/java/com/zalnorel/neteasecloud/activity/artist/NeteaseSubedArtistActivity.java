/*
 * Lists the user's subscribed artists in a three-column grid that pages through a refresh layout
 * with pull-to-refresh and load-more. Every request goes through getSubedArtists. Its callback
 * returns the page together with the limit and offset it was requested with. setArtistResultData
 * then records those as the current position, replaces the list at offset 0 or appends otherwise,
 * and updates hasMore and the footer's no-more-data state. Tapping an artist opens the detail
 * screen with it in the "artist" extra.
 */
package com.zalnorel.neteasecloud.activity.artist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.SearchArtistsResult;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.adapter.artist.ArtistGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivitySubedArtistBinding;
import com.zalnorel.neteasecloud.util.Utils;
import com.zalnorel.neteasecloud.view.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 用户收藏的歌手
 */
public class NeteaseSubedArtistActivity extends NeteaseBaseAcitivity implements BaseRecyclerAdapter.OnItemClickListener<Artist> {
    private ArtistGridAdapter artistGridAdapter;
    private NeteaseActivitySubedArtistBinding mBinding;
    /**
     * hasMore comes from the last response. offset is the offset of the last page received, not
     * the next one to ask for.
     */
    private boolean hasMore = false;
    private int limit = 50;
    private int offset = 0;
    private long count = 0L;
    /**
     * artistList builds up across pages and is the list given to the adapter each time, so later
     * pages appear after earlier ones.
     */
    private List<Artist> artistList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivitySubedArtistBinding.inflate(getLayoutInflater());
        View rootView = mBinding.getRoot();
        setContentView(rootView);
        initView();
    }

    @Override
    public void initView() {
        mBinding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleLayout.title.setText(String.format("%s", getString(R.string.netease_favor_artists)));
        artistGridAdapter = new ArtistGridAdapter(this);
        int space;
        if (OrientationUtil.getOrientation()) {
            space = Utils.getDisplayPixelSize(this, R.dimen.sw_10dp);
        } else {
            space = Utils.getDpSize(this, 10);
        }
        mBinding.artistList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mBinding.artistList.addItemDecoration(new SpaceItemDecoration(0, space, 0, space));
        mBinding.artistList.setAdapter(artistGridAdapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets offset before asking for the first page. finishRefresh is called
                // right away and does not wait for the response.
                offset = 0;
                getSubedArtists(limit, offset);
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The requested offset grows by limit only while hasMore is true, e.g. 0, 50, 100.
                // The field is updated by setArtistResultData once the page arrives.
                int nextOffset = offset;
                if (hasMore) {
                    // The requested offset moves forward by limit only while hasMore is true. When
                    // hasMore is false, the same offset is requested again.
                    nextOffset = limit + offset;
                }
                getSubedArtists(limit, nextOffset);
                refreshlayout.finishLoadMore();
            }
        });
        artistGridAdapter.setOnItemClickListener(this);
        getSubedArtists(limit, offset);
    }

    @Override
    public void onItemClick(View view, List<Artist> data, int position) {
        Intent intent = new Intent(this, NeteaseArtistDetailActivity.class);
        intent.putExtra("artist", data.get(position));
        startActivity(intent);
    }

    private void setArtistResultData(SearchArtistsResult artistsResult, int limit, int offset) {
        // The paging fields are committed from the request's own values even when the result is
        // null, so a page that returned nothing still counts as the current position.
        this.limit = limit;
        this.offset = offset;
        if (artistsResult != null) {
            List<Artist> records = artistsResult.getRecords();
            // hasMore compares this page's offset with the response's record count. With a count
            // of 120, offsets 0, 50 and 100 all give true. The next load-more asks for offset 150,
            // and its empty page sets hasMore to false in the branch below.
            hasMore = offset < artistsResult.getRecordCount();
            if (records != null && !records.isEmpty()) {
                mBinding.noResult.setVisibility(View.GONE);
                mBinding.artistList.setVisibility(View.VISIBLE);
                // Offset 0 clears the list first, so a refresh replaces earlier pages instead of
                // appending duplicates.
                if (offset == 0) {
                    if (!artistList.isEmpty()) {
                        artistList.clear();
                    }
                    artistList.addAll(records);
                } else {
                    artistList.addAll(records);
                }
                artistGridAdapter.setList(artistList);
            } else {
                // An empty first page shows the no-result view. An empty later page keeps the grid
                // and only ends paging.
                if (offset == 0) {
                    mBinding.noResult.setVisibility(View.VISIBLE);
                    mBinding.artistList.setVisibility(View.GONE);
                }
                hasMore = false;
            }
            // The footer's no-more-data state is kept equal to the inverse of hasMore after every
            // non-null response.
            mBinding.refreshLayout.setNoMoreData(!hasMore);
        }
    }


    private void getSubedArtists(int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<SearchArtistsResult>> searchArtistResultApiCallback = new NeteaseCloudApiCallback<ApiResult<SearchArtistsResult>>() {
            @Override
            public void onNext(ApiResult<SearchArtistsResult> artistsResultApiResult) {
                if (artistsResultApiResult != null) {
                    // The limit and offset used here are the method's parameters captured at call
                    // time, not the fields. Each page is therefore stored with the offset it was
                    // requested at, even if another request changed the fields in the meantime.
                    setArtistResultData(artistsResultApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mBinding.progressBar.setVisibility(View.GONE);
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
        };
        NeteaseApi.getInstance(this).getArtistApiModel().querySubscribedArtistList(searchArtistResultApiCallback, limit, offset);
    }
}
