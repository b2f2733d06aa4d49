/*
 * Shows a pull-to-refresh, load-more list of tracks fetched page by page from dataPath, and plays
 * a clicked track together with the whole list. Paging calls loadTrackInfo with an empty
 * singePlayId. When onItemsLoaded gets a page with an empty singePlayId, it replaces tracks2 at
 * offset 0 and appends otherwise, while pageSize and offset carry the position between calls. A
 * click makes the same call with the clicked id, and onItemsLoaded then keeps requesting pages
 * into collectedTracks until the total is covered, then calls playTrack. Favorite flags come from
 * the inherited playlists set, which onTrackLibraryChanged keeps in step.
 */
package com.selnolia.tidalmusic.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.adapter.all.ViewAllTrackListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.util.TrackUtils;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ViewAllTracksFragment extends BaseFragment
        implements BaseRecyclerAdapter.OnItemClickListener<Track> {

    @BindView(R2.id.trackList)
    RecyclerView trackList;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private View rootView = null;

    //数据源
    private boolean isArtistTrack = false;
    private String title;
    private String dataPath;

    //查看全部列表适配器
    private ViewAllTrackListAdapter trackAdapter;

    /**
     * Page size and start offset for list requests; both are overwritten from each received page
     * and reset to 50 and 0 on refresh.
     */
    private int pageSize = 50;
    private int offset = 0;
    /**
     * Tracks currently shown; the same list object is handed to the adapter after every page.
     */
    private List<Track> tracks2 = new ArrayList<>();
    /**
     * Tracks gathered across pages for a play request, kept apart from tracks2 so playing never
     * changes the shown list.
     */
    private List<Track> collectedTracks = new ArrayList<>();

    /**
     * 通过title和dataPath创建实例
     *
     * @param title    该fragment的标题
     * @param dataPath 访问url的path
     */
    public static ViewAllTracksFragment newInstance(String title, String dataPath,
                                                    boolean isArtistTrack) {
        // The values go into the arguments so onCreate can read them back when the system
        // recreates the fragment, and the setters make them usable before onCreate runs. Keys must
        // match those read in onCreate, including the mixed-case "track_data_Path".
        Bundle args = new Bundle();
        args.putString("track_title", title);
        args.putString("track_data_Path", dataPath);
        args.putBoolean("is_artist_track", isArtistTrack);
        ViewAllTracksFragment fragment = new ViewAllTracksFragment();
        fragment.setArguments(args);
        fragment.setTitle(title);
        fragment.setArtistTrack(isArtistTrack);
        fragment.setDataPath(dataPath);
        return fragment;
    }

    @Override
    protected void onItemsLoaded(TrackPage trackItems, String dataPath, String singePlayId) {
        super.onItemsLoaded(trackItems, dataPath, singePlayId);
        // A non-empty singePlayId marks the page as part of a play request rather than a page for
        // the shown list.
        if (!"".equals(singePlayId)) {
            //获取Info
            List<Track> trackList = trackItems.getItems();
            int limit = trackItems.getLimit();//请求获取的Info数
            int off = trackItems.getOffset();//当前偏移后获取的Info时从第偏移+1个开始
            int total = trackItems.getTotal();//Info的总个数
            // Offset 0 starts a new play request, so tracks left from an earlier one are dropped.
            if (off == 0) {
                collectedTracks.clear();
            }
            if (trackList != null && !trackList.isEmpty()) {
                collectedTracks.addAll(trackList);
            }
            // Stops once the page offset reaches the total or a single page covers it. With total
            // 120 and limit 50, the pages at 0, 50 and 100 collect 120 tracks; 100 is still below
            // 120, so offset 150 is requested, and that page ends the loop and plays. With total
            // 30, the first page ends it.
            if (off >= total || limit >= total) {
                //整理trackList成播放列表串
                playTrack(TrackUtils.toMusicJson(collectedTracks, false), singePlayId);
            } else {
                // The same id is kept, so the next page also takes the play-request branch above.
                loadTrackInfo(dataPath, limit, off + limit, singePlayId);
            }
            return;
        }
        // Taken from the page, so the next load-more adds to the offset the page reports.
        pageSize = trackItems.getLimit();//单页请求获取的Info数
        offset = trackItems.getOffset();//当前偏移后获取的Info时从第偏移+1个开始
        List<Track> trackList1 = trackItems.getItems();
        // 第一页表示重新加载，先清空旧数据
        if (offset == 0) {
            tracks2.clear();
        }
        // Each track's favorite flag reflects whether its id is in playlists at the time the page
        // arrives.
        for (Track track : trackList1) {
            String id = track.getId();
            track.setFavorite(playlists.contains(id));
        }
        if (!trackList1.isEmpty()) {
            tracks2.addAll(trackList1);
        }
        trackAdapter.setList(tracks2);
    }

    public void initViews(View root) {
        ButterKnife.bind(this, root);
        loadFavorites(false);
        //请求tracks数据到trackList中
        loadTrackInfo(dataPath, pageSize, offset, "");
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity)
                .setSpinnerStyle(SpinnerStyle.Scale)//设置拉伸动画
                .setTextSizeTitle(14));
        // Pull-to-refresh restarts from the first page, and the offset-0 page then clears tracks2
        // in onItemsLoaded.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageSize = 50;
                offset = 0;
                loadTrackInfo(dataPath, pageSize, offset, "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves forward by one page: offset 0 with pageSize 50 asks for items from offset
                // 50.
                offset += pageSize;
                loadTrackInfo(dataPath, pageSize, offset, "");
            }
        });
        trackAdapter = new ViewAllTrackListAdapter(activity, isArtistTrack);
        LinearLayoutManager trackLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        trackList.setLayoutManager(trackLayoutManager);
        SpaceItemDecoration trackSpaceItemDecoration =
                new SpaceItemDecoration(activity, 15, 0);
        trackList.addItemDecoration(trackSpaceItemDecoration);
        trackList.setAdapter(trackAdapter);
        trackAdapter.setOnItemClickListener(this);
    }

    /**
     * 设置是否是艺人的fragment
     */
    public void setArtistTrack(boolean artistTrack) {
        isArtistTrack = artistTrack;
    }

    /**
     * 设置请求数据的path
     */
    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    /**
     * 设置该fragment的标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("track_title");
            dataPath = getArguments().getString("track_data_Path");
            isArtistTrack = getArguments().getBoolean("is_artist_track");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated and initialised only once per instance, and later calls return the
        // cached view, so the loaded list is kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_view_all_tracks,
                    container, false);
            initViews(rootView);
        }
        // Registers for events and posts updateTitle with this title, isChild true and isDetail
        // false each time the view is created.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", title));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType anyEventType) {
        // finishLoad stops both the refresh and the load-more indicators, whichever one was
        // running; the other messages go to inherited handlers.
        if (anyEventType.getMessage().equals("finishLoad")) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (anyEventType.getMessage().equals("clickMore")) {
            showMenuDialog(anyEventType);
        }
        if (anyEventType.getMessage().equals("addCollection")) {
            onAddListEvent(anyEventType);
        }
        if (anyEventType.getMessage().equals("removeCollection")) {
            onRemoveListEvent(anyEventType);
        }
    }

    @Override
    public void onItemClick(View view, List<Track> list, int position) {
        // Only the clicked id is taken from the adapter; the play list is rebuilt by fetching
        // every page from offset 0, 50 at a time, through onItemsLoaded.
        Track eachTrack = list.get(position);
        String singePlayId = eachTrack.getId();
        //要点击播放的歌曲id，请求所有歌曲信息，播放这首歌曲
        int limit = 50;//请求获取的Info数
        int off = 0;//当前偏移后获取的Info时从第偏移+1个开始
        loadTrackInfo(dataPath, limit, off, singePlayId);
    }

    @Override
    protected void onTrackLibraryChanged(String trackId, boolean include) {
        super.onTrackLibraryChanged(trackId, include);
        if (include) {
            playlists.add(trackId);
        } else {
            playlists.remove(trackId);
        }
        // Only the first track with a matching id gets the new flag.
        for (Track track : tracks2) {
            if (track.getId().equals(trackId)) {
                track.setFavorite(include);
                break;
            }
        }
    }
}
