/*
 * Shows ArtistInfo items in a single row layout holding the artist name and a portrait. The
 * portrait is loaded through a MusicImageLoader built once from the given OnlineBaseFragment, with
 * the artist background as the per-request placeholder.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

public class ArtistInfoAdapter extends BaseRecyclerAdapter<ArtistInfo,ArtistInfoAdapter.ArtistInfoViewHolder> {

    private MusicImageLoader imageLoader;

    public ArtistInfoAdapter(OnlineBaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment);
    }

    @Override
    public ArtistInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, and every row inflates music_artist_info_item unattached,
        // because RecyclerView adds the row to the parent itself.
        return new ArtistInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.music_artist_info_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ArtistInfoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final ArtistInfo item = getItem(position);
        holder.name.setText(item.getName());
        // Unlike ArtistAdapter, this always uses the artist path; there is no composer mode.
        imageLoader.artist(item)
                .loadArtist()
                .placeholder(R.drawable.img_artist_bg)
                .into(holder.icon);

    }

    class ArtistInfoViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView icon;

        private ArtistInfoViewHolder(View itemView) {
            super(itemView);
            // The layout must contain artist_name and artist_portrait; otherwise these fields are
            // null and the bind throws.
            name = itemView.findViewById(R.id.artist_name);
            icon = itemView.findViewById(R.id.artist_portrait);
        }
    }
}
