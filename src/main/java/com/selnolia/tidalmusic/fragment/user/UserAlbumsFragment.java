/*
 * Shows the user's collected albums as a paged, pull-to-refresh list. The first request goes out
 * on view creation. Refresh clears the rows and restarts at offset 0, and load-more advances
 * offset by pageSize. Each response overwrites pageSize and offset, marks its albums collected,
 * and appends them to albums4, which backs the adapter. An empty view appears when albums4 is
 * empty. Library changes remove the matching row, and bus events stop the spinners, open item
 * menus or remove collection entries.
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
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.response.AlbumListResponse;
import com.selnolia.tidalmusic.adapter.user.UserAlbumListAdapter;
import com.selnolia.tidalmusic.base.BaseFragment;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserAlbumsFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener<Album> {

    @BindView(R2.id.albumList)
    RecyclerView albumList;
    @BindView(R2.id.noResult)
    LinearLayout noSearchResult;
    @BindView(R2.id.refreshLayout)
    RefreshLayout refreshLayout;
    private UserAlbumListAdapter albumAdapter;
    /**
     * Page size for requests. Each response overwrites it with its limit, so refresh resets it to
     * 50.
     */
    private int pageSize = 50;
    /**
     * Start index of the last page. Load-more adds pageSize to it before each request.
     */
    private int offset = 0;
    /**
     * All rows loaded so far across pages, handed to the adapter as a single list.
     */
    private List<Album> albums4 = new ArrayList<>();
    private View rootView = null;

    public UserAlbumsFragment() {
    }

    public static UserAlbumsFragment newInstance() {
        return new UserAlbumsFragment();
    }

    public void initView(View view) {
        ButterKnife.bind(this, view);
        loadAlbumDetail("DESC", pageSize, offset);
        refreshLayout.setRefreshHeader(new MaterialHeader(activity));
        ClassicsFooter classicsFooter = new ClassicsFooter(activity);
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        classicsFooter.setTextSizeTitle(14.0F);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Empties the rows and resets paging, so the reply fills the list again from the
                // first page.
                albums4.clear();
                pageSize = 50;
                offset = 0;
                loadAlbumDetail("DESC", pageSize, offset);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a page at offset 0 with limit 50, the next request asks for offset 50,
                // then 100.
                offset = offset + pageSize;
                loadAlbumDetail("DESC", pageSize, offset);
            }
        });
        albumAdapter = new UserAlbumListAdapter(activity, false);
        albumList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        albumList.addItemDecoration(new SpaceItemDecoration(activity, 15, 0));
        albumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onAlbumLibraryChanged(String album, boolean add) {
        super.onAlbumLibraryChanged(album, add);
        if (add) {
            albums.add(album);
        } else {
            albums.remove(album);
        }
        for (int i = 0; i < albums4.size(); i++) {
            if (albums4.get(i).getItem().getId().equals(album)) {
                albums4.remove(i);
                albumAdapter.notifyItemRemoved(i);
                break;
            }
        }
        noSearchResult.setVisibility(albums4.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated and initialised only once; later calls reuse the view, so loaded pages and
        // paging state are kept.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_fragment_tidal_user_albums, container, false);
            initView(rootView);
        }
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AnyEventType("updateTitle", getString(R.string.tidal_user_albums)));
        EventBus.getDefault().post(new AnyEventType("isChild", true));
        EventBus.getDefault().post(new AnyEventType("isDetail", false));
        return rootView;
    }

    @Subscribe
    public void onEvent(AnyEventType event) {
        // Stops both the refresh and the load-more spinners, whichever of them is running.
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
    public void onItemClick(View itemView, List<Album> data, int position) {
        EventBus.getDefault().post(new AnyEventType("openDetailPage", "Album", data.get(position).getItem()));
    }

    @Override
    protected void onAlbumDetailLoaded(AlbumListResponse albumListResponse) {
        super.onAlbumDetailLoaded(albumListResponse);
        pageSize = albumListResponse.getLimit();
        offset = albumListResponse.getOffset();
        List<Album> albumList = albumListResponse.getItems() != null ? albumListResponse.getItems() : new ArrayList<>();
        for (Album album : albumList) {
            album.getItem().setCollected(true);
        }
        if (null != albumList && !albumList.isEmpty()) {
            albums4.addAll(albumList);
        }
        noSearchResult.setVisibility(albums4.isEmpty() ? View.VISIBLE : View.GONE);
        albumAdapter.setList(albums4);
    }
}
