/*
 * Shows a paged two-column grid of playlists loaded from a data path and lets the user open one.
 * onCreateView inflates the layout once, and initView binds the views, requests the first page
 * through loadSearchTracks and wires pull-to-refresh and load-more. Each page lands in
 * onPlaylistSongsResult, which rebuilds or extends playlists2 for the adapter. Over the default
 * EventBus the fragment announces its title and page state, stops the spinners on finishLoad and
 * posts the tapped playlist.
 */
package com.selnolia.tidalmusic.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.response.PlaylistPageData;
import com.selnolia.tidalmusic.adapter.all.ViewAllPlayListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ViewAllPlaylistFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Playlist> {
        private View rootView=null;
        private String dataPath;
        private String title;
        @BindView(R.id.refreshLayout)
        SmartRefreshLayout refreshLayout;
        @BindView(R.id.playListView)
        RecyclerView playListView;
        /**
         * Playlists received so far in arrival order; each page hands the whole list to the
         * adapter.
         */
        private List<Playlist>playlists2=new ArrayList<>();
        private ViewAllPlayListAdapter adapter;
        /**
         * Paging state for requests, replaced by the limit and offset of each response.
         */
        private int pageSize = 50;
        private int offset = 0;
      /**
       * Sets the fields directly and also keeps them in the arguments bundle, which onCreate reads
       * back when the system recreates the fragment.
       */
      public static ViewAllPlaylistFragment newInstance(String title ,String dataPath) {//用于创建带参数的Fragment
            ViewAllPlaylistFragment fragment = new ViewAllPlaylistFragment();
            Bundle bundle = new Bundle();
            bundle.putString("playlist_title", title);
            bundle.putString("playlist_data_Path", dataPath);
            fragment.setArguments(bundle);
          fragment.setTitle(title);
          fragment.setDataPath(dataPath);
            return fragment;
        }

    /**
     * The response's limit and offset become the paging state before the clear check, so a page
     * the server reports at offset 0 replaces the list and any other offset appends. A null or
     * empty item list adds nothing, but the adapter is still refreshed. Example: limit 50 at
     * offset 0 after a refresh leaves just those playlists, and load-more then asks for offset 50.
     */
    @Override
    protected void onPlaylistSongsResult(PlaylistPageData playlistPageData) {
        super.onPlaylistSongsResult(playlistPageData);
        pageSize = playlistPageData.getLimit();
        offset = playlistPageData.getOffset();
        if (offset == 0) playlists2.clear();
        List<Playlist>playlists1=playlistPageData.getItems();
        if (playlists1 != null && !playlists1.isEmpty()) {
            playlists2.addAll(playlists1);
        }
        adapter.setList(playlists2);
    }

    /**
     * Binding must come first because the rest of the method uses refreshLayout and playListView;
     * a new fragment asks for 50 items at offset 0.
     */
    public void initView(View rootView) {
        butterknife.ButterKnife.bind(this,rootView);
        loadSearchTracks(dataPath,pageSize,offset);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14f));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 50;
                offset = 0;
                loadSearchTracks(dataPath, pageSize, offset);
            }});
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances by one page from the last reported offset: limit 50 at offset 100
                // requests 150.
                offset = pageSize + offset;
                loadSearchTracks(dataPath, pageSize, offset);
            }});
        adapter = new ViewAllPlayListAdapter(activity);
        playListView.setLayoutManager(new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false));
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(activity,15,15, 2);
        playListView.addItemDecoration(gridSpaceItemDecoration);
        playListView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Arguments, when present, override the values newInstance set; otherwise the setter values
     * stay.
     */
    @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                title = getArguments().getString("playlist_title");
                dataPath = getArguments().getString("playlist_data_Path");
            }
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // initView runs only for the first view, so the loaded playlists survive view
            // recreation.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.layout_fragment_tidal_view_all_playlists, container, false);
                initView(rootView);
            }

            // Registers for events, then tells listeners which title to show and that this is a
            // child page rather than a detail page.
            EventBus.getDefault().register(this);
            EventBus.getDefault().post(new AnyEventType("updateTitle",title));
            EventBus.getDefault().post(new AnyEventType("isChild",true));
            EventBus.getDefault().post(new AnyEventType("isDetail",false));
            return rootView;
        }
        @Subscribe
        public void onEvent(AnyEventType anyEventType) {
            // Ends both the refresh header and the load-more footer, since finishLoad does not say
            // which one started.
            if (anyEventType.getMessage().equals("finishLoad")){
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }
        @Override
        public void onItemClick(View view, List<Playlist> dataList, int position) {
            // The Gson round trip posts a new Playlist built from the serialized fields rather
            // than the adapter's object.
            final String textJson = new Gson().toJson(dataList.get(position));
            Playlist playlist = new Gson().fromJson(textJson, Playlist.class);
            EventBus.getDefault().post(new AnyEventType("openDetailPage","Playlist",playlist));

        }
}
