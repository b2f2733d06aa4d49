/*
 * Shows the user's saved playlists in a paged, pull-to-refresh list and keeps that list in step
 * with create, rename, edit, delete and library-removal actions. A full load is a two-step chain:
 * loadPlaylistDetail's result reaches onPlaylistDetailLoaded, which appends those playlists and
 * then calls loadPlaylistSongs, whose result in onPlaylistSongsLoaded appends a further page and
 * stores the paging window. userPlaylists is the one list handed to the adapter, so each
 * overridden callback edits it in place and then notifies the adapter. Most actions arrive as
 * AnyEventType messages in onEvent, which passes them to inherited BaseFragment methods.
 */
package com.selnolia.tidalmusic.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.response.PlaylistDetail;
import com.selnolia.tidalmusic.model.response.PlaylistPageData;
import com.selnolia.tidalmusic.adapter.user.UserPlayListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.dialog.CreatePlaylistDialog;
import com.selnolia.tidalmusic.dialog.RenamePlaylistDialog;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserPlayListsFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Playlist> {
    @BindView(R2.id.addPlaylist)
    LinearLayout addPlaylist;
    @BindView(R2.id.playListView)
    RecyclerView playListView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.noResult)
    LinearLayout noSearchResult;
    private UserPlayListAdapter playListAdapter;
    /**
     * Both start at the first page of 50; every reload path resets them to these values, and
     * onPlaylistSongsLoaded overwrites them with the response's limit and offset, so load-more
     * always steps from the last window the server reported.
     */
    private int pageSize = 50, pageOffset = 0;
    /**
     * Shared with the adapter through setList; playlists created here go in at index 0, while
     * loaded ones are appended in the order they arrive.
     */
    private List<Playlist> userPlaylists = new ArrayList<>();

    /**
     * Cached so onCreateView inflates, binds and starts the first load only once per fragment
     * instance; later calls reuse this view and the list already loaded.
     */
    private View rootView = null;

    public static UserPlayListsFragment newInstance() {
        return new UserPlayListsFragment();
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        loadPlaylistDetail("DESC");
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.Scale).setTextSizeTitle(14.0F));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first matters because the reload chain only appends; without it every
                // refresh would show each playlist twice.
                userPlaylists.clear();
                pageSize = 50;
                pageOffset = 0;
                loadPlaylistDetail("DESC");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips the detail step and fetches only the next page; with limit 50 and offset 0
                // from the last response, this requests offset 50.
                pageOffset += pageSize;
                loadPlaylistSongs("DESC", pageSize, pageOffset);
            }
        });
        playListAdapter = new UserPlayListAdapter(activity, false);
        playListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        playListView.addItemDecoration(new SpaceItemDecoration(activity, 15, 0));
        playListView.setAdapter(playListAdapter);
        playListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onRecommendationsLoaded(Playlist result) {
        super.onRecommendationsLoaded(result);
        // The returned playlist is wrapped in a new container, the same shape the list holds,
        // whose getItem() carries the data. It is inserted at the top, and the whole adapter is
        // refreshed because every existing position shifts down by one.
        Playlist playlist = new Playlist();
        result.setCollected(true);
        playlist.setItem(result);
        userPlaylists.add(0, playlist);
        noSearchResult.setVisibility(userPlaylists.isEmpty() ? View.VISIBLE : View.GONE);
        playListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPlaylistDeleted(String uuid) {
        super.onPlaylistDeleted(uuid);
        // Linear search by uuid; only the first match is removed, and notifyItemRemoved uses that
        // same index so adapter positions stay aligned with the list.
        for (int i = 0; i < userPlaylists.size(); i++) {
            if (userPlaylists.get(i).getItem().getUuid().equals(uuid)) {
                userPlaylists.remove(i);
                playListAdapter.notifyItemRemoved(i);
                break;
            }
        }
        noSearchResult.setVisibility(userPlaylists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlaylistEntryUpdated(String uuid, String title, String description) {
        super.onPlaylistEntryUpdated(uuid, title, description);
        // Title and description are changed on the existing inner item, so only the matching row
        // is redrawn and scroll position is kept.
        for (int i = 0; i < userPlaylists.size(); i++) {
            if (userPlaylists.get(i).getItem().getUuid().equals(uuid)) {
                userPlaylists.get(i).getItem().setTitle(title);
                userPlaylists.get(i).getItem().setDescription(description);
                playListAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected void onPlaylistLibraryChanged(String uuid, boolean added) {
        super.onPlaylistLibraryChanged(uuid, added);
        // Keeps the inherited tracks collection in step with the flag; the matching playlist row
        // below is removed whichever way the flag points.
        if (added) {
            tracks.add(uuid);
        } else {
            tracks.remove(uuid);
        }
        for (int i = 0; i < userPlaylists.size(); i++) {
            if (userPlaylists.get(i).getItem().getUuid().equals(uuid)) {
                userPlaylists.remove(i);
                playListAdapter.notifyItemRemoved(i);
                break;
            }
        }
        noSearchResult.setVisibility(userPlaylists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R2.id.addPlaylist)
    public void onClick(View view) {
        new CreatePlaylistDialog(activity).show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding happen only while no view is cached.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_user_playlists, container, false);
            initView(rootView);
        }
        // Registers for AnyEventType messages and then posts the title and the isChild and
        // isDetail flags to other subscribers each time the view is created.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_user_playlists)));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        // If the home fragment is still showing its refresh state, this fragment clears that flag
        // and reloads its own list from the first page.
        if (getHomeFragment().isRefreshing()) {
            getHomeFragment().setRefreshing(false);
            userPlaylists.clear();
            pageSize = 50;
            pageOffset = 0;
            loadPlaylistDetail("DESC");
        }
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        // A single finishLoad message stops both the refresh header and the load-more footer,
        // whichever of them started the request.
        if (event.getMessage().equals("finishLoad")) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (event.getMessage().equals("createPlaylist")) {
            loadRecommendations(event.getName(), event.getContent());
        }
        if (event.getMessage().equals("clickMore")) {
            showMenuDialog(event);
        }
        // Adding a track to a playlist triggers a full reload from the first page instead of
        // patching a single row.
        if (event.getMessage().equals("addTrackPlaylistSuc")) {
            userPlaylists.clear();
            pageSize = 50;
            pageOffset = 0;
            loadPlaylistDetail("DESC");

        }
        if (event.getMessage().equals("renamePlaylist")) {
            new RenamePlaylistDialog(activity, event.getPlaylist()).show();
        }
        if (event.getMessage().equals("editPlaylist")) {
            // The edited description travels in the event's content field, while the title and
            // uuid have their own getters.
            String title = event.getTitle();
            String description = event.getContent();
            updatePlaylistEntry(event.getUuid(), title, description);
        }
        if (event.getMessage().equals("deletePlaylist")) {
            // For deletion, the playlist uuid travels in the content field.
            String playlistUuid = event.getContent();
            deletePlaylist(playlistUuid);
        }
        if (event.getMessage().equals("removeCollection")) {
            onRemoveListEvent(event);
        }
    }

    @Override
    public void onItemClick(View view, List<Playlist> list, int position) {
        // The detail page receives the inner playlist item, not the list's wrapper.
        EventBus.getDefault().post(new AnyEventType("openDetailPage", "Playlist", list.get(position).getItem()));
    }

    @Override
    protected void onPlaylistDetailLoaded(PlaylistDetail result) {
        super.onPlaylistDetailLoaded(result);
        for (Playlist value : result.getItems()) {
            Playlist playlist = new Playlist();
            // Marked collected before the Gson round trip, so the copy placed in the wrapper
            // carries that flag too.
            value.setCollected(true);
            // wrap a Gson-made copy rather than the original instance
            playlist.setItem(new Gson().fromJson(new Gson().toJson(value), Playlist.class));
            userPlaylists.add(playlist);
        }
        // The create-playlist row is shown only after this first load returns.
        addPlaylist.setVisibility(View.VISIBLE);
        playListAdapter.setList(userPlaylists);
        // Continues the chain with the current window; these paged results are appended after the
        // entries just added.
        loadPlaylistSongs("DESC", pageSize, pageOffset);
    }

    @Override
    protected void onPlaylistSongsLoaded(PlaylistPageData result) {
        super.onPlaylistSongsLoaded(result);
        // The window from the response replaces the requested one, so load-more continues from
        // where the server says this page began.
        pageSize = result.getLimit();
        pageOffset = result.getOffset();
        // A null item list is treated as empty, so the loop and the append are both skipped and
        // only the placeholder and adapter update run.
        List<Playlist> items = result.getItems() != null ? result.getItems() : new ArrayList<>();
        for (Playlist item : items) {
            item.getItem().setCollected(true);
        }
        if (items != null && !items.isEmpty()) {
            userPlaylists.addAll(items);
        }
        noSearchResult.setVisibility(userPlaylists.isEmpty() ? View.VISIBLE : View.GONE);
        // The same list instance is passed again so the adapter redraws with the appended rows.
        playListAdapter.setList(userPlaylists);
    }
}
