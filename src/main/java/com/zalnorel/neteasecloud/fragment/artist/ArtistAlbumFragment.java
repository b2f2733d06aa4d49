/*
 * Shows an artist's albums in a paged grid. The artist comes from the argument bundle. initView
 * builds the grid and the load-more footer, then requests the first page. Each response passes
 * through the callback in getArtistAlbums into setArtistAlbumData, which stores limit, offset and
 * hasMore and either replaces or extends the shared albumList. The load-more listener reads those
 * stored fields, so the next page's offset is derived from the last page that actually arrived.
 * Tapping an album opens its detail as a new activity or as a switched fragment, depending on the
 * host activity.
 */
package com.zalnorel.neteasecloud.fragment.artist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteaseapi.bean.PageAlbum;
import com.zalnorel.neteaseapi.bean.PageInfo;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.activity.album.NeteaseAlbumDetailActivity;
import com.zalnorel.neteasecloud.activity.artist.NeteaseArtistDetailActivity;
import com.zalnorel.neteasecloud.adapter.AlbumGridAdapter;
import com.zalnorel.neteasecloud.base.NeteaseBaseFragment;
import com.zalnorel.neteasecloud.databinding.NeteaseFragmentArtistAlbumBinding;
import com.zalnorel.neteasecloud.fragment.netease.NeteaseAlbumDetailFragment;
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

public class ArtistAlbumFragment extends NeteaseBaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Album> {
    private NeteaseFragmentArtistAlbumBinding mBinding;
    private AlbumGridAdapter albumGridAdapter;
    private Artist mArtist;
    /**
     * Albums from every page loaded so far. The same instance is handed to the adapter after each
     * page.
     */
    private List<Album> albumList;
    /**
     * Paging values of the last page applied; only setArtistAlbumData overwrites them.
     */
    private int limit = 50;
    private int offset = 0;
    private boolean hasMore = false; // 是否要加载更多的数据


    /**
     * The artist is stored both directly and in the bundle; onCreate reads the bundle copy back,
     * so the artist is still present when the framework recreates the fragment from its arguments.
     */
    public static ArtistAlbumFragment newInstance(Artist artist) {
        Bundle args = new Bundle();
        args.putSerializable("artist", artist);
        ArtistAlbumFragment fragment = new ArtistAlbumFragment();
        fragment.setArtist(artist);
        fragment.setArguments(args);
        return fragment;
    }

    private void setArtist(Artist artist) {
        this.mArtist = artist;
    }

    /**
     * The framework needs this no-argument constructor to recreate the fragment; the list exists
     * from here on, before any response.
     */
    public ArtistAlbumFragment() {
        this.albumList = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mArtist = (Artist) getArguments().getSerializable("artist");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreation, so initView, and with it the first request,
        // runs only once per fragment instance.
        if (mBinding == null) {
            mBinding = NeteaseFragmentArtistAlbumBinding.inflate(inflater, container, false);
            initView();
        }
        return mBinding.getRoot();
    }

    private void initView() {
        albumGridAdapter = new AlbumGridAdapter(requireActivity(), 0);

        // 根据屏幕尺寸设置不同大小的布局
        int spanCount;
        // When getOrientation() is true the grid has 3 columns; otherwise it has 5, or 6 when
        // getPhoneSize returns more than 9.
        if (OrientationUtil.getOrientation()) {
            spanCount = 3;
        } else {
            spanCount = 5;

            if (OrientationUtil.getPhoneSize(requireActivity()) > 9) {
                spanCount = 6;
            }
        }
        mBinding.albumList.setLayoutManager(new GridLayoutManager(requireActivity(), spanCount, RecyclerView.VERTICAL, false));
        int spacing;
        if (OrientationUtil.getOrientation()) {
            spacing = Utils.getDisplayPixelSize(getActivity(), R.dimen.sw_10dp);
        } else {
            spacing = Utils.getDpSize(getActivity(), 10);
        }
        mBinding.albumList.addItemDecoration(new SpaceItemDecoration(0, spacing, 0, spacing));
        mBinding.albumList.setAdapter(albumGridAdapter);
        albumGridAdapter.setOnItemClickListener(this);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(classicsHeader);
        // Pull-to-refresh is disabled, so only the load-more footer is active; the refresh
        // listener below just closes the header.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
            }
        });
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasMore) {
                    // The next page's offset is requested and kept only once its response arrives,
                    // so with limit 50 the loads ask for offsets 0, 50, 100. When hasMore is false
                    // nothing is requested and the footer is just closed.
                    getArtistAlbums(mArtist.getId(), limit, limit + offset);
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        // 页面初始化加载数据
        getArtistAlbums(mArtist.getId(), limit, offset);
    }

    /**
     * Inside NeteaseArtistDetailActivity, the album is passed as the "album" extra to a new detail
     * activity; any other host gets NeteaseAlbumDetailFragment pushed onto this fragment's
     * manager.
     */
    @Override
    public void onItemClick(View view, List<Album> data, int position) {
        Album bean = data.get(position);
        if (requireActivity() instanceof NeteaseArtistDetailActivity) {
            Intent intent = new Intent(requireActivity(), NeteaseAlbumDetailActivity.class);
            intent.putExtra("album", bean);
            startActivity(intent);
        } else {
            switchFragment(NeteaseAlbumDetailFragment.newInstance(bean).setFragmentManager(getMFragmentManager()));
        }
    }


    /**
     * hasMore compares the page's current and total counts: current 1 of total 3 gives true,
     * current 3 of 3 gives false, and the footer then shows no more data. A non-empty page at
     * offset 0 replaces the list, and any later page appends to it. An empty first page hides the
     * list behind noResult, and an empty later page leaves the shown albums as they are.
     */
    private void setArtistAlbumData(PageAlbum data, int limit, int offset) {
        PageInfo page = data.getPage();
        hasMore = page.getCurrent() < page.getTotal();
        this.limit = limit;
        this.offset = offset;
        mBinding.refreshLayout.setNoMoreData(!hasMore);
        List<Album> songs = data.getRecords();
        if (songs != null && !songs.isEmpty()) {
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            mBinding.noResult.setVisibility(View.GONE);
            if (offset == 0) {
                if (!albumList.isEmpty()) {
                    albumList.clear();
                }
                albumList.addAll(songs);
            } else {
                albumList.addAll(songs);
            }
            albumGridAdapter.setList(albumList);
        } else {
            if (offset == 0) {
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.noResult.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The callback captures this call's limit and offset, so a response is stored with the values
     * it was requested for. finishLoadMore runs on both success and error. After an error the
     * stored offset is unchanged, so the next load-more asks for the same page again.
     */
    private void getArtistAlbums(String artistId, int limit, int offset) {
        NeteaseCloudApiCallback<ApiResult<PageAlbum>> apiCallback = new NeteaseCloudApiCallback<ApiResult<PageAlbum>>() {
            @Override
            public void onNext(ApiResult<PageAlbum> pageAlbumApiResult) {
                // The footer is closed before the result is checked; a null result leaves all
                // paging state untouched.
                mBinding.refreshLayout.finishLoadMore();
                if (pageAlbumApiResult != null) {
                    setArtistAlbumData(pageAlbumApiResult.getData(), limit, offset);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBinding.refreshLayout.finishLoadMore();
            }
        };
        NeteaseApi.getInstance(getActivity()).getArtistApiModel().queryArtistAlbumList(apiCallback, artistId, "pubTime", limit, offset);
    }
}
