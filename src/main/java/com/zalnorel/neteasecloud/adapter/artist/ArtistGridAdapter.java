/*
 * Shows artists as grid cells, each with the artist name and a cover image. Glide loads the cover
 * from the artist's cover URL into the cell's image view. The layout comes from the grid item
 * resource and is inflated with the adapter's own context.
 */
package com.zalnorel.neteasecloud.adapter.artist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.neteaseapi.bean.Artist;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ArtistGridAdapter extends BaseRecyclerAdapter<Artist, ArtistGridAdapter.ArtistGridViewHolder> {

    private Context context;

    public ArtistGridAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ArtistGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArtistGridViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_artist_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistGridViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Artist artist = getItem(position);
        // The placeholder shows until the load finishes. Loading into a recycled view makes Glide
        // drop that view's earlier request, so an old cover can't land in the wrong cell.
        GlideApp.with(context).load(artist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        holder.title.setText(artist.getName());
    }

    static class ArtistGridViewHolder extends RecyclerView.ViewHolder{

        ImageView coverImage;
        TextView title;

        public ArtistGridViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            title = itemView.findViewById(R.id.title);
        }
    }
}
