/*
 * Binds ArtistInfo items to RecyclerView rows with a big or regular artist layout. Each row shows
 * the artist name, a count text and a portrait loaded through MusicImageLoader. Like AlbumAdapter,
 * it picks the placeholder and error drawable from a five-entry table by row position.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseFragment;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.musicbean.ArtistInfo;
import com.selnolia.control.old.phone.module.music.utils.MusicImageLoader;

public class ArtistAdapter extends BaseRecyclerAdapter<ArtistInfo, ArtistAdapter.ArtistViewHolder> {
    private MusicImageLoader imageLoader;
    /**
     * Chooses the row layout in onCreateViewHolder and is fixed for the adapter's lifetime, since
     * only the constructor sets it.
     */
    private boolean isBig = false;
    int[] placeholderIcons = {
            R.drawable.old_app_icon_album_1,
            R.drawable.old_app_icon_album_3,
            R.drawable.old_app_icon_album_2,
            R.drawable.old_app_icon_album_3,
            R.drawable.old_app_icon_album_2
    };

    /**
     * No loader-wide placeholder is set here; each bind supplies one from placeholderIcons.
     */
    public ArtistAdapter(BaseFragment fragment,boolean isBig) {
        this.isBig=isBig;
        imageLoader=MusicImageLoader.create(fragment);
    }

    @NonNull
    @Override
    public ArtistAdapter.ArtistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ArtistAdapter.ArtistViewHolder(inflater.inflate(isBig?R.layout.old_app_music_artist_big_item:R.layout.old_app_music_artist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArtistAdapter.ArtistViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Context context = holder.itemView.getContext();
        ArtistInfo artist = getItem(position);
        holder.name.setText(artist.getName());
        // Despite its name, the artist TextView is bound to R.id.artist_size and shows the count
        // string, not the artist's name.
        holder.artist.setText(context.getString(R.string.old_app_music_single_size,artist.getCount()));
        // Maps any position onto 0..4; for example, row 12 gives index 2, which is
        // old_app_icon_album_2.
        int position1 = position % 5;
        imageLoader.artist(artist).loadArtist().placeholder(placeholderIcons[position1]).error(placeholderIcons[position1]).into(holder.icon);
    }

    class ArtistViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name, artist;

        private ArtistViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.artist_name);
            this.artist = itemView.findViewById(R.id.artist_size);
            this.icon = itemView.findViewById(R.id.artist_portrait);
        }
    }
}
