/*
 * Binds artist search results to rows showing each artist's cover image, loaded through Glide with
 * a placeholder, and the artist name.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchArtistListAdapter extends BaseRecyclerAdapter<Artist, SearchArtistListAdapter.SearchArtistListViewHolder> {
    private Context context;
    public SearchArtistListAdapter(Context context){
        this.context = context;
    }
    @Override
    public SearchArtistListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated from the artist item layout without attaching to the parent;
        // RecyclerView adds them itself.
        return new SearchArtistListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_artist_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(SearchArtistListViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        Artist artist = getItem(position);
        // The placeholder shows until the cover loads.
        GlideApp.with(context).load(artist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        holder.title.setText(artist.getName());
    }

    /**
     * Caches the cover and title views found once per row.
     */
    static class SearchArtistListViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView coverImage;
        public SearchArtistListViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            title = itemView.findViewById(R.id.title);
        }
    }
}
