/*
 * Shows one playlist's header and its track list, and plays it. The header (cover, owner label,
 * title, track count, duration) is filled once from the Playlist. Track pages come back through
 * onAlbumTracksLoaded, and the trackId decides what happens: without one, the page is appended to
 * the visible list; with one, every page is fetched and playback starts at that track. Favorite
 * state travels over the EventBus: the library callbacks post playlistFavored, and onEvent turns
 * it into the heart icon and the favored flag that the favorite button reads.
 */
package com.selnolia.tidalmusic.fragment.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.FavoriteResult;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.Track;
import com.selnolia.tidalmusic.model.response.TrackPage;
import com.selnolia.tidalmusic.adapter.detail.PlaylistTrackListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.util.DurationFormatter;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.TrackUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.dialog.RenamePlaylistDialog;
import com.selnolia.tidalmusic.image.ImageLoader;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Receives taps on track rows through onItemClick, once initView registers it with the track
 * adapter.
 */
public class PlaylistDeatilFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Track> {
    @BindView(R.id.playlistCover)
    RoundedImageView playlistCover;
    @BindView(R.id.playlistName)
    TextView playlistName;
    @BindView(R.id.creator)
    TextView creator;
    @BindView(R.id.trackCount)
    TextView trackCount;
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.favoritePic)
    ImageView favoritePic;
    @BindView(R.id.favoriteTxt)
    TextView favoriteTxt;
    @BindView(R.id.favorite)
    LinearLayout favorite;
    @BindView(R.id.playAll)
    LinearLayout playAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.trackList)
    RecyclerView trackList;
    @BindView(R.id.playAddLayout)
    LinearLayout playAddLayout;
    private Playlist playlist;
    private PlaylistTrackListAdapter trackAdapter;
    /**
     * Page size and offset of the browse list. onAlbumTracksLoaded overwrites both with the values
     * the server returns, and load-more adds one to the other.
     */
    private int pageSize = 50;
    private int pageOffset = 0;
    /**
     * Tracks from all browse pages so far, in order. This is the list given to the adapter and the
     * one Play all starts from.
     */
    private List<Track> playlistTracks = new ArrayList<>();
    /**
     * Pages gathered only for playback. It is cleared when a page with offset 0 arrives, so each
     * play request starts fresh.
     */
    private List<Track> loadedTracks = new ArrayList<>();
    /**
     * Cached so the layout is inflated and initView runs once per instance, even when the view is
     * requested again.
     */
    private View rootView = null;
    /**
     * Mirrors the last playlistFavored event. The favorite button uses it to choose between add
     * and remove.
     */
    private boolean favored = false;

    /**
     * The playlist goes into both the arguments and the field. onCreate reads it back from the
     * arguments, which the framework keeps when it recreates the fragment.
     */
    public static PlaylistDeatilFragment newInstance(Playlist playlist) {
        Bundle args = new Bundle();
        args.putSerializable("playlist", playlist);
        PlaylistDeatilFragment fragment = new PlaylistDeatilFragment();
        fragment.setArguments(args);
        fragment.setPlaylist(playlist);
        return fragment;
    }

    public void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        // Favorite state is requested before anything else, and its answer arrives in
        // onFavoritesLoaded.
        loadFavorites(false);
        if (playlist != null) {
            //加载封面
            String cover = playlist.getCoverUrl();
            if (StringUtils.isNotEmpty(cover)) {
                ImageLoader.load(activity, cover, 6, playlistCover);
            } else {
                Glide.with(activity).load(R.drawable.icon_tidal_default_cover).skipMemoryCache(true).dontAnimate().centerCrop().into(playlistCover);
            }
            //是否为创建者
            List<Playlist.PlaylistCreator> creators = playlist.getCreators();
            if (creators == null || creators.isEmpty()) {
                Playlist.PlaylistCreator playlistCreator = playlist.getCreator();
                if (playlistCreator != null) {
                    int id = playlistCreator.getId();
                    String name = playlistCreator.getName();
                    if (UserUtils.getUserId(activity).equals(String.valueOf(id))) {
                        creator.setText(R.string.tidal_playlist_creator_1);
                        favorite.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isNotEmpty(name)) { //用户昵称
                            creator.setText(getString(R.string.tidal_playlist_creator_3) + " " + name);
                        } else { //私人创建者
                            creator.setText(R.string.tidal_playlist_creator_2);
                        }
                        favorite.setVisibility(View.VISIBLE);
                    }
                } else { //私人创建者
                    // With no creator at all, the screen looks the same as for a nameless owner
                    // who is not the current user.
                    creator.setText(R.string.tidal_playlist_creator_2);
                    favorite.setVisibility(View.VISIBLE);
                }
            } else {
                int id = creators.get(0).getId();
                String name = creators.get(0).getName();
                if (UserUtils.getUserId(activity).equals(String.valueOf(id))) {
                    creator.setText(R.string.tidal_playlist_creator_1);
                    favorite.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isNotEmpty(name)) { //用户昵称
                        creator.setText(getString(R.string.tidal_playlist_creator_3) + " " + name);
                    } else { //私人创建者
                        creator.setText(R.string.tidal_playlist_creator_2);
                    }
                    favorite.setVisibility(View.VISIBLE);
                }
            }
            //歌单名称
            playlistName.setText(playlist.getTitle());
            int tracks = playlist.getTrackCount();
            // For example, 12 tracks shows as "12 " followed by the localized label.
            trackCount.setText(tracks + " " + getString(R.string.tidal_number_tracks));
            duration.setText(DurationFormatter.format(playlist.getDuration()));//时长
            // First browse page: offset 0, size 50, and no trackId, so the result is appended to
            // the list instead of played.
            loadAlbumTracks(playlist.getUuid(), pageSize, pageOffset, "");
            //刷新和加载更多
            refreshLayout.setRefreshHeader(new MaterialHeader(activity));
            ClassicsFooter footer = new ClassicsFooter(activity);
            footer.setSpinnerStyle(SpinnerStyle.Scale);
            footer.setTextSizeTitle(14);
            refreshLayout.setRefreshFooter(footer);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    playlistTracks.clear();
                    pageSize = 50;
                    pageOffset = 0;
                    loadAlbumTracks(playlist.getUuid(), pageSize, pageOffset, "");
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The next page starts right after the current one: after a first page of 50
                    // the offset becomes 0 + 50 = 50, then 100.
                    pageOffset = pageSize + pageOffset;
                    loadAlbumTracks(playlist.getUuid(), pageSize, pageOffset, "");
                }
            });
            trackAdapter = new PlaylistTrackListAdapter(activity);
            trackList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            trackList.addItemDecoration(new SpaceItemDecoration(activity, 15, 0));
            trackList.setAdapter(trackAdapter);
            trackAdapter.setOnItemClickListener(this);
        }
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    /**
     * The playlist counts as favored when its uuid is in the inherited playlists collection or
     * when its type is USER. Either way, the result goes out as a playlistFavored event, which
     * onEvent applies to the button.
     */
    @Override
    protected void onFavoritesLoaded(FavoriteResult result) {
        super.onFavoritesLoaded(result);
        if (playlists.contains(playlist.getUuid())) {
            playlist.setFavored(true);
            EventBus.getDefault().post(new AnyEventType("playlistFavored", true));
        } else {
            if (playlist.getType().equals("USER")) {
                playlist.setFavored(true);
                EventBus.getDefault().post(new AnyEventType("playlistFavored", true));
            } else {
                playlist.setFavored(false);
                EventBus.getDefault().post(new AnyEventType("playlistFavored", false));
            }
        }
    }

    /**
     * After a deletion, the fragment posts backLast to leave this screen and sets the home
     * fragment refreshing.
     */
    @Override
    protected void onPlaylistDeleted(String playlistId) {
        super.onPlaylistDeleted(playlistId);
        EventBus.getDefault().post(new AnyEventType("backLast"));
        getHomeFragment().setRefreshing(true);
    }

    /**
     * Keeps the model and the shown title in step after a rename; the description is stored but
     * not displayed here.
     */
    @Override
    protected void onPlaylistEntryUpdated(String playlistId, String name, String description) {
        super.onPlaylistEntryUpdated(playlistId, name, description);
        playlist.setTitle(name);
        playlist.setDescription(description);
        playlistName.setText(name);
    }

    /**
     * Keeps the playlists collection in step with the change, then reports it. A USER playlist is
     * still reported as favored after removal, matching onFavoritesLoaded.
     */
    @Override
    protected void onPlaylistLibraryChanged(String pid, boolean isAdd) {
        super.onPlaylistLibraryChanged(pid, isAdd);
        if (isAdd) {
            playlists.add(pid);
        } else {
            playlists.remove(pid);
        }
        playlist.setFavored(isAdd);
        if (isAdd) {
            EventBus.getDefault().post(new AnyEventType("playlistFavored", true));
        } else {
            if (playlist.getType().equals("USER")) {
                EventBus.getDefault().post(new AnyEventType("playlistFavored", true));
            } else {
                EventBus.getDefault().post(new AnyEventType("playlistFavored", false));
            }
        }
    }

    /**
     * Favorite adds or removes the playlist based on the flag set by the last playlistFavored
     * event. Play all fetches the whole playlist in pages of 100 from offset 0 and plays from the
     * first shown track; with nothing listed it only shows a toast.
     */
    @OnClick({R.id.favorite, R.id.playAll})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.favorite) {
            //收藏和取消收藏
            if (favored) {
                removePlaylistFromLibrary(playlist.getUuid());
            } else {
                addPlaylistToLibrary(playlist.getUuid());
            }

        } else if (id == R.id.playAll) {
            //播放全部
            if (playlistTracks.isEmpty()) {
                toast(R.string.tidal_no_tracks_to_play);
            } else {
                String trackId = playlistTracks.get(0).getDetails().getId();
                loadAlbumTracks(playlist.getUuid(), 100, 0, trackId);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the playlist from the arguments, so a recreated fragment has it before initView
        // runs.
        if (getArguments() != null) {
            playlist = (Playlist) getArguments().getSerializable("playlist");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates the layout and runs initView; later calls return the cached
        // view. Registration and the updateTitle, isChild and isDetail events happen on every
        // call, and the title is sent empty.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_detail_playlist, container, false);
            initView(rootView);
        }
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", ""));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", true));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType eventType) {
        // Messages are matched by exact string, and each has its own if. finishLoad stops both the
        // refresh and the load-more spinners.
        if (eventType.getMessage().equals("finishLoad")) {
            refreshLayout.finishRefresh();//完成刷新
            refreshLayout.finishLoadMore();//完成加载
        }
        if (eventType.getMessage().equals("playlistFavored")) {
            if (eventType.getFlag()) {
                favoritePic.setImageResource(R.drawable.ic_tidal_favorite_filled);
                favoriteTxt.setTextColor(getResources().getColor(R.color.tidal_cyan));
                favored = true;
            } else {
                favoritePic.setImageResource(R.drawable.ic_tidal_favorite);
                favoriteTxt.setTextColor(getResources().getColor(R.color.tidal_white));
                favored = false;
            }
        }
        // clickDetailMore is reposted as clickMore with PLAYLIST_LIST and this playlist. This
        // subscriber also receives that event and opens the menu dialog through showMenuDialog.
        if (eventType.getMessage().equals("clickDetailMore")) {
            EventBus.getDefault().post(new AnyEventType("clickMore", "PLAYLIST_LIST", playlist));
        }
        if (eventType.getMessage().equals("clickMore")) {
            showMenuDialog(eventType);
        }
        if (eventType.getMessage().equals("addCollection")) {
            onAddListEvent(eventType);
        }
        if (eventType.getMessage().equals("removeCollection")) {
            onRemoveListEvent(eventType);
        }
        if (eventType.getMessage().equals("renamePlaylist")) {
            (new RenamePlaylistDialog(activity, eventType.getPlaylist())).show();
        }
        // The uuid, title and content fields carry the playlist id, new name and description;
        // success comes back in onPlaylistEntryUpdated.
        if (eventType.getMessage().equals("editPlaylist")) { //更新歌单数据
            String playlistId = eventType.getUuid();
            String title = eventType.getTitle();
            String desc = eventType.getContent();
            updatePlaylistEntry(playlistId, title, desc);
        }
        // For deletePlaylist, the content field carries the playlist id; success comes back in
        // onPlaylistDeleted.
        if (eventType.getMessage().equals("deletePlaylist")) { //删除
            String playlistId = eventType.getContent();
            deletePlaylist(playlistId);
        }
    }

    /**
     * Tapping a row fetches the whole playlist from offset 0 in pages of 100, then plays from the
     * tapped track.
     */
    @Override
    public void onItemClick(View view, List<Track> list, int position) {
        String trackId = list.get(position).getDetails().getId();
        loadAlbumTracks(playlist.getUuid(), 100, 0, trackId);
    }

    /**
     * Keeps the inherited tracks collection in step and sets the favored flag on the first listed
     * track with that id; later entries with the same id are left as they were.
     */
    @Override
    protected void onTrackLibraryChanged(String trackId, boolean isAdd) {
        super.onTrackLibraryChanged(trackId, isAdd);
        if (isAdd) {
            tracks.add(trackId);
        } else {
            tracks.remove(trackId);
        }
        for (Track track : playlistTracks) {
            if (track.getDetails().getId().equals(trackId)) {
                track.getDetails().setFavored(isAdd);
                break;
            }
        }
    }

    /**
     * With a trackId, pages pile up in loadedTracks, and the next page is requested while offset <
     * total and limit < total. For example, limit 100 and total 250 request offsets 100, 200 and
     * 300; the page at 300 fails offset < total and starts playback. If limit already covers
     * total, say 100 of 80, the first page plays at once.
     */
    @Override
    protected void onAlbumTracksLoaded(TrackPage trackPage, String trackId) {
        super.onAlbumTracksLoaded(trackPage, trackId);
        List<Track> list = trackPage.getItems();
        if (!"".equals(trackId)) {
            int limit = trackPage.getLimit();
            int offset = trackPage.getOffset();
            int total = trackPage.getTotal();
            if (offset == 0) {
                loadedTracks.clear();
            }
            if (null != list && !list.isEmpty()) {
                loadedTracks.addAll(list);
            }
            if ((offset < total) && (limit < total)) {
                loadAlbumTracks(playlist.getUuid(), limit, offset + limit, trackId);
            } else {
                playTrack(TrackUtils.buildTrackList(loadedTracks, true), trackId);
            }
        } else {
            // Without a trackId, the server's limit and offset become the paging state, so
            // load-more continues from the page just received.
            pageSize = trackPage.getLimit();
            pageOffset = trackPage.getOffset();
            // Each new track is marked favored when its id is in the inherited tracks collection.
            for (Track track : list) {
                String id = track.getDetails().getId();
                track.getDetails().setFavored(tracks.contains(id));
            }
            if (!list.isEmpty()) {
                playlistTracks.addAll(list);
            }
            // Play all is hidden while nothing is listed. The add/play row appears once any browse
            // page answers, even an empty one.
            if (playlistTracks.isEmpty()) {
                playAll.setVisibility(View.GONE);
            } else {
                playAll.setVisibility(View.VISIBLE);
            }
            playAddLayout.setVisibility(View.VISIBLE);
            trackAdapter.setList(playlistTracks);
        }
    }
}
