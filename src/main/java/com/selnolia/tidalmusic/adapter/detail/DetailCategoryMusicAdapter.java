/*
 * Shows a list of category sections, each with a header row and its own nested RecyclerView of
 * content. The first CategoryItem of a section maps its type string to a code: 0 for a track list,
 * 1 for an album list, 2 for a playlist list, 3 for an artist list, 4 for album items and -1
 * otherwise. getItemViewType and bindItem compute the same code, so the holder created for that
 * view type gets a matching orientation and the child adapter gets the same code. onItemClick
 * turns a tapped content item into an EventBus event that plays tracks or opens a detail page.
 */
package com.selnolia.tidalmusic.adapter.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.model.CategoryItem;
import com.selnolia.tidalmusic.bean.CategoryContentItem;
import com.selnolia.tidalmusic.model.Artist;
import com.selnolia.tidalmusic.model.response.CategoryListResponse;
import com.selnolia.tidalmusic.util.TrackUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.view.SpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Items held by the base adapter are cast to CategoryListResponse.CategorySection wherever they
 * are read.
 */
public class DetailCategoryMusicAdapter extends BaseRecyclerAdapter implements BaseRecyclerAdapter.OnItemClickListener<CategoryContentItem> {
    /**
     * Passed to each child adapter and view holder, which use it for layout managers and spacing.
     */
    private Context context;

    public DetailCategoryMusicAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the first item of the section is read, so an empty item list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    public void bindItem(@NonNull DetailCategoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CategoryListResponse.CategorySection section = (CategoryListResponse.CategorySection) getItem(position);
        List<CategoryItem> items = section.getItems();
        CategoryItem categoryItem = items.get(0);
        holder.categoryName.setText(categoryItem.getTitle());
        // -1 stays when the type string matches no case, and the header visibility is then left as
        // the recycled view had it.
        int type = -1;
        switch (categoryItem.getType()) {
            case "TRACK_LIST":
                holder.titleLayout.setVisibility(View.VISIBLE);
                type = 0;
                break;
            case "ALBUM_LIST":
                holder.titleLayout.setVisibility(View.VISIBLE);
                type = 1;
                break;
            case "PLAYLIST_LIST":
                holder.titleLayout.setVisibility(View.VISIBLE);
                type = 2;
                break;
            case "ARTIST_LIST":
                holder.titleLayout.setVisibility(View.VISIBLE);
                type = 3;
                break;
            // Album items are the only section type that hides the title row.
            case "ALBUM_ITEMS":
                holder.titleLayout.setVisibility(View.GONE);
                type = 4;
                break;
        }
        // A new child adapter is built on every bind, so a recycled holder never keeps the
        // previous section's adapter.
        DetailCategoryMusicChildAdapter adapter = new DetailCategoryMusicChildAdapter(context, type);
        holder.categoryList.setAdapter(adapter);
        categoryItem.getContent().refresh();
        throw null;
    }

    @Override
    public @NonNull DetailCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated for every view type; only the holder's layout manager and
        // spacing depend on viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_tidal_category, parent, false);
        return new DetailCategoryViewHolder(view, viewType, context);
    }

    @Override
    public int getItemViewType(int position) {
        // This switch mirrors the one in bindItem, and both must change together. For example,
        // ALBUM_LIST gives 1 here, so its holder scrolls horizontally while the child adapter also
        // receives 1.
        CategoryListResponse.CategorySection section = (CategoryListResponse.CategorySection) getItem(position);
        List<CategoryItem> items = section.getItems();
        CategoryItem categoryItem = items.get(0);
        int type = -1;
        switch (categoryItem.getType()) {
            case "TRACK_LIST":
                type = 0;
                break;
            case "ALBUM_LIST":
                type = 1;
                break;
            case "PLAYLIST_LIST":
                type = 2;
                break;
            case "ARTIST_LIST":
                type = 3;
                break;
            case "ALBUM_ITEMS":
                type = 4;
                break;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DetailCategoryViewHolder
        // instances.
        bindItem((DetailCategoryViewHolder) holder, position);
        throw null;
    }

    @Override
    public void onItemClick(View v, List<CategoryContentItem> data, int pos) {
        // The tapped item's own type string selects the event, and a type not listed posts
        // nothing.
        CategoryContentItem categoryItem = data.get(pos);
        switch (categoryItem.getType()) {
            case "TRACK_LIST":
                String artistId = categoryItem.getArtistId();
                String artistName = categoryItem.getArtistName();
                EventBus.getDefault().post(new AnyEventType("playArtistTrack", artistId, artistName));
                break;
            case "ALBUM_LIST":
                // Album, Playlist and Artist objects are built by serialising the content item to
                // JSON and reading it back with Gson. Only fields whose JSON names match the
                // target class carry over.
                String json = new Gson().toJson(data.get(pos));
                Album album = new Gson().fromJson(json, Album.class);
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Album", album));
                break;
            case "PLAYLIST_LIST":
                json = new Gson().toJson(data.get(pos));
                Playlist playlist = new Gson().fromJson(json, Playlist.class);
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Playlist", playlist));
                break;
            case "ALBUM_ITEMS":
                String albumId = categoryItem.getAlbum().getId();
                // The whole data list, not just the tapped item, is passed in to build the track
                // id string that is sent with the album id.
                String albumTrackIds = TrackUtils.buildTrackIds(data, true);
                EventBus.getDefault().post(new AnyEventType("playAlbumTrack", albumId, albumTrackIds));
                break;
            case "ARTIST_LIST":
                json = new Gson().toJson(data.get(pos));
                Artist artist = new Gson().fromJson(json, Artist.class);
                EventBus.getDefault().post(new AnyEventType("openDetailPage", "Artist", artist));
                break;
        }
    }

    /**
     * The fields are left non-private so the generated ViewBinding class can assign them directly.
     */
    static class DetailCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleLayout)
        LinearLayout titleLayout;
        @BindView(R.id.categoryName)
        TextView categoryName;
        @BindView(R.id.viewAll)
        TextView viewAll;
        @BindView(R.id.categoryList)
        RecyclerView categoryList;

        public DetailCategoryViewHolder(@NonNull View itemView, int viewType, Context context) {
            super(itemView);
            // This must run before categoryList is used below, because binding is what fills that
            // field.
            ButterKnife.bind(this, itemView);
            // Track lists and album items stack vertically, other sections scroll horizontally
            if (viewType == 0 || viewType == 4) {
                categoryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                SpaceItemDecoration decoration = new SpaceItemDecoration(context, 15, 15, 0, 0, 0);
                categoryList.addItemDecoration(decoration);
            } else {
                // Any other code, including -1 for an unknown type, gets a horizontal list.
                categoryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                SpaceItemDecoration decoration = new SpaceItemDecoration(context, 15, 15, 0, 15, 1);
                categoryList.addItemDecoration(decoration);
            }
        }
    }
}
