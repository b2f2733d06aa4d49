/*
 * Shows artists as list rows for choosing an artist, each with a name and a cover image. Glide
 * loads the cover from the artist's cover URL, with a placeholder until the load finishes. Apart
 * from the inflated layout, the binding is the same as in the grid adapter.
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

public class ArtistListAdapter extends BaseRecyclerAdapter<Artist, ArtistListAdapter.ArtistListViewHolder> {

    private Context context;

    public ArtistListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ArtistListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArtistListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_choose_artist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Artist artist = getItem(position);
        // Loading into a recycled view makes Glide drop that view's earlier request, so an earlier
        // row's cover doesn't show up in this row.
        GlideApp.with(context).load(artist.getCoverImgUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        holder.title.setText(artist.getName());
    }

    static class ArtistListViewHolder extends RecyclerView.ViewHolder{

        ImageView coverImage;
        TextView title;

        public ArtistListViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            title = itemView.findViewById(R.id.title);
        }
    }
}
