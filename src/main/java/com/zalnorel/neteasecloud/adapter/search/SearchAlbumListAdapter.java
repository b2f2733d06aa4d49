/*
 * Binds album search results to rows that show a cover image, the album name and the artist names,
 * loading covers through Glide with a placeholder until the image arrives.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Album;
import com.zalnorel.neteaseapi.util.MusicUtil;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchAlbumListAdapter extends BaseRecyclerAdapter<Album, SearchAlbumListAdapter.SearchALbumListViewHolder> {
    private Context context;
    public SearchAlbumListAdapter(Context context){
        this.context = context;
    }
    @Override
    public SearchALbumListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated from the album item layout with the RecyclerView as parent but not
        // attached, since RecyclerView attaches them itself.
        return new SearchALbumListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_album_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(SearchALbumListViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        Album album = getItem(position);
        GlideApp.with(context).load(album.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        holder.title.setText(album.getName());
        String artistName = MusicUtil.getArtistName(album.getArtists());
        // The artist line is hidden when no artist text can be built and shown otherwise; both
        // branches are needed because a recycled row may have been hidden by an earlier bind.
        if (!TextUtils.isEmpty(artistName)) {
            holder.artist.setVisibility(View.VISIBLE);
            holder.artist.setText(artistName);
        } else {
            holder.artist.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the cover, title and artist views found once per row.
     */
    static class SearchALbumListViewHolder extends RecyclerView.ViewHolder {
        private TextView title,artist;
        private ImageView coverImage;
        public SearchALbumListViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            title = itemView.findViewById(R.id.title);
            artist = itemView.findViewById(R.id.artist);
        }
    }
}
