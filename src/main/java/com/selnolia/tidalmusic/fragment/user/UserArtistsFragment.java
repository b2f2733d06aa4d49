/*
 * Shows the user's collected artists as a paged list with pull to refresh and load-more. The first
 * page is requested when the view is first created. Refresh empties artists4 and restarts at
 * offset 0, and load-more asks for the page after the current offset. Every response replaces
 * pageSize and offset, marks its artists collected, and appends them to artists4, the list the
 * adapter shows. The empty view appears when artists4 is empty. Library changes drop the matching
 * row, and bus events end the spinners, open menus or remove collection entries.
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

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.response.ArtistListResponse;
import com.selnolia.tidalmusic.adapter.user.UserArtistListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserArtistsFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Artist> {

    @BindView(R2.id.artistList)
    RecyclerView artistList;
    @BindView(R2.id.noResult)
    LinearLayout noSearchResult;
    @BindView(R2.id.refreshLayout)
    RefreshLayout refreshLayout;
    private UserArtistListAdapter artistAdapter;
    /**
     * Request size. Each response overwrites it with its limit, which is why refresh sets it back
     * to 50.
     */
    private int pageSize = 50;
    /**
     * Start index of the most recent page. Load-more adds pageSize to it before requesting.
     */
    private int offset = 0;
    /**
     * Rows accumulated over all loaded pages, passed whole to the adapter.
     */
    private List<Artist> artists4 = new ArrayList<>();
    private View rootView = null;

    public UserArtistsFragment() {
    }

    public static UserArtistsFragment newInstance() {
        return new UserArtistsFragment();
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        loadArtistTracks2("DESC", pageSize, offset);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        ClassicsFooter classicsFooter = new ClassicsFooter(activity);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        classicsFooter.setTextSizeTitle(14.0F);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows and resetting paging makes the reply rebuild the list from the
                // first page.
                artists4.clear();
                pageSize = 50;
                offset = 0;
                loadArtistTracks2("DESC", pageSize, offset);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With limit 50, pages are requested at offsets 0, 50, 100 and onward.
                offset = offset + pageSize;
                loadArtistTracks2("DESC", pageSize, offset);
            }
        });
        artistAdapter = new UserArtistListAdapter(activity, false);
        artistList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        artistList.addItemDecoration(new SpaceItemDecoration(activity, 15, 0));
        artistList.setAdapter(artistAdapter);
        artistAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onArtistLibraryChanged(String artist, boolean add) {
        super.onArtistLibraryChanged(artist, add);
        if (add) {
            artists.add(artist);
        } else {
            artists.remove(artist);
        }
        for (int i = 0; i < artists4.size(); i++) {
            if (artists4.get(i).getItem().getId().equals(artist)) {
                artists4.remove(i);
                artistAdapter.notifyItemRemoved(i);
                break;
            }
        }
        noSearchResult.setVisibility(artists4.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built and initialised only the first time; reuse keeps loaded rows and
        // paging state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_user_artists, container, false);
            initView(rootView);
        }
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_user_artists)));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        // Ends both the refresh and the load-more animations, whichever of them is active.
        if (event.getMessage().equals("finishLoad")) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        if (event.getMessage().equals("clickMore")) {
            showMenuDialog(event);
        }
        if (event.getMessage().equals("removeCollection")) {
            onRemoveListEvent(event);
        }
    }

    @Override
    public void onItemClick(View itemView, List<Artist> data, int position) {
        EventBus.getDefault().post(new AnyEventType("openDetailPage", "Artist", data.get(position).getItem()));
    }

    @Override
    protected void onArtistTracksPage(ArtistListResponse artistListResponse) {
        super.onArtistTracksPage(artistListResponse);
        pageSize = artistListResponse.getLimit();
        offset = artistListResponse.getOffset();
        List<Artist> artistList = artistListResponse.getItems() != null ? artistListResponse.getItems() : new ArrayList<>();
        for (Artist artist : artistList) {
            artist.getItem().setCollected(true);
        }
        if (null != artistList && !artistList.isEmpty()) {
            artists4.addAll(artistList);
        }
        noSearchResult.setVisibility(artists4.isEmpty() ? View.VISIBLE : View.GONE);
        artistAdapter.setList(artists4);
    }
}
