/*
 * Displays category sections, each row taking its title, list style and contents from the
 * section's first module. getItemViewType maps that module's type to a number, onCreateViewHolder
 * uses the number to pick the nested list's layout manager, and bindCategory builds a child
 * adapter for the module's items with the same number. Each child adapter sends clicks back to
 * this adapter. onItemClick turns the clicked item into an AnyEventType, keyed by the item's own
 * type, and posts it on the default EventBus. The stored context is shared by the holders and the
 * child adapters.
 */
package com.selnolia.tidalmusic.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.CategoryItem;
import com.selnolia.tidalmusic.model.CategoryItem2;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * The base adapter is used without type arguments, so getItem returns Object and must be cast to
 * CategorySection.
 */
public class TidalCategoryMusicAdapter extends BaseRecyclerAdapter implements BaseRecyclerAdapter.OnItemClickListener<CategoryItem2> {

    private Context context ;

    public TidalCategoryMusicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the first module of a section is shown, so a section with no modules would fail at
     * get(0).
     */
    public void bindCategory(@NonNull TidalCategoryMusicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        List<CategoryItem> categoryList = ((CategoryListResponse.CategorySection) this.getItem(position)).getModules();
        CategoryItem category = categoryList.get(0);
        holder.categoryName.setText(category.getTitle());
        // Map the module type to the child adapter's view type
        int viewType = -1;
        // A type not listed here leaves -1, and the child adapter receives that value as its view
        // type.
        switch (category.getType()) {
            case "PAGE_LINKS_CLOUD":
                viewType = 4;
                break;
            case "TRACK_LIST":
                viewType = 0;
                break;
            case "ALBUM_LIST":
                viewType = 1;
                break;
            case "PLAYLIST_LIST":
                viewType = 2;
                break;
            case "ARTIST_LIST":
                viewType = 3;
                break;
        }
        // A new child adapter is made on every bind, so a recycled holder drops its earlier rows.
        // Its type must agree with getItemViewType, because the holder's layout manager was chosen
        // from that value.
        TidalCategoryMusicChildAdapter adapter = new TidalCategoryMusicChildAdapter(this.context, viewType);
        holder.categoryList.setAdapter(adapter);
        // Clicks from every nested list are handled by this adapter's onItemClick.
        adapter.setOnItemClickListener(this);
        adapter.setList(category.getPagedList().getItems());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        this.bindCategory((TidalCategoryMusicViewHolder) holder, position);
    }

    @Override
    public void onItemClick(View v, List<CategoryItem2> dataList, int position) {
        Gson gson = new Gson();
        String s = "";
        CategoryItem2 second = dataList.get(position);
        // Dispatch uses the clicked item's type rather than the section's. A type that is not
        // listed falls through without posting anything.
        switch (second.getType()) {
            case "PAGE_LINKS_CLOUD":
                AnyEventType sendEvent = new AnyEventType("goCategoryPage", second.getApiPath(), second.getTitle(), s);
                EventBus.getDefault().post(sendEvent);
                break;
            case "TRACK_LIST":
                // Track rows post the track and video ids directly instead of converting the item.
                String trackId = second.getTrackId();
                String videoId = second.getVideoId();
                AnyEventType event = new AnyEventType("playCategoryTrack", trackId, videoId);
                EventBus.getDefault().post(event);
                break;
            case "ALBUM_LIST":
                // The Gson round trip copies fields whose JSON names match Album. Album fields
                // with no match keep their defaults, and extra item fields are dropped.
                s = gson.toJson(dataList.get(position));
                Album album = gson.fromJson(s, Album.class);
                AnyEventType sendAlbums = new AnyEventType("openDetailPage", "Album", album);
                EventBus.getDefault().post(sendAlbums);
                break;
            case "PLAYLIST_LIST":
                s = gson.toJson(dataList.get(position));
                Playlist playlist = gson.fromJson(s, Playlist.class);
                AnyEventType sendPlaylist = new AnyEventType("openDetailPage", "Playlist", playlist);
                EventBus.getDefault().post(sendPlaylist);
                break;
            case "ARTIST_LIST":
                s = gson.toJson(dataList.get(position));
                Artist artist = gson.fromJson(s, Artist.class);
                AnyEventType sendArtist = new AnyEventType("openDetailPage", "Artist", artist);
                EventBus.getDefault().post(sendArtist);
                break;
        }
    }

    @NonNull
    @Override
    public TidalCategoryMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is passed into the holder so the layout manager is fixed when the holder
        // is created. RecyclerView reuses a holder only for items of the same view type.
        return new TidalCategoryMusicViewHolder((LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_tidal_category, parent, false)), viewType, this.context);
    }

    @Override
    public int getItemViewType(int position) {
        List<CategoryItem> categoryList = ((CategoryListResponse.CategorySection) this.getItem(position)).getModules();
        CategoryItem category = categoryList.get(0);
        int viewType = -1;
        switch (category.getType()) {
            case "PAGE_LINKS_CLOUD":
                viewType = 4;
                break;
            case "TRACK_LIST":
                viewType = 0;
                break;
            case "ALBUM_LIST":
                viewType = 1;
                break;
            case "PLAYLIST_LIST":
                viewType = 2;
                break;
            case "ARTIST_LIST":
                viewType = 3;
                break;
        }
        return viewType;
    }

    static class TidalCategoryMusicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.categoryName)
        TextView categoryName;

        @BindView(R.id.viewAll)
        TextView viewAll;

        @BindView(R.id.categoryList)
        RecyclerView categoryList;

        public TidalCategoryMusicViewHolder(@NonNull View itemView, int viewType, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Type 0 (track lists) stacks rows vertically, and type 4 (link clouds) lays items out
            // in two horizontal rows. Every other value, including -1, uses a single horizontal
            // row with its own spacing.
            if (viewType == 0) {
                categoryList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                categoryList.addItemDecoration(new SpaceItemDecoration(context, 15, 15, 0, 0, 0));
            } else if (viewType == 4) {
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL);
                categoryList.setLayoutManager(layoutManager);
            } else {
                categoryList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                categoryList.addItemDecoration(new SpaceItemDecoration(context, 15, 15, 0, 15, 1));
            }
        }
    }
}
