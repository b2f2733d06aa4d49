/*
 * Shows a list of albums in a RecyclerView: onCreateViewHolder inflates the album row layout, the
 * holder binds its views through ButterKnife, and onBindViewHolder fills them from the album at
 * that position. When the adapter is built with unwrapped set to false, each stored item is
 * unwrapped into the album to show. The cover comes from ImageLoader, or from a bundled default
 * through Glide when the album has none, and tapping the more icon posts an event carrying the
 * album on the default EventBus.
 */
package com.selnolia.tidalmusic.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolia.tidalmusic.R;
import com.selnolia.tidalmusic.R2;
import com.selnolia.tidalmusic.model.Album;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserAlbumListAdapter extends BaseRecyclerAdapter<Album, UserAlbumListAdapter.UserAlbumViewHolder> {
    private Context context;
    // true when the items are albums themselves, false when each item has to be unwrapped first
    private boolean unwrapped;

    public UserAlbumListAdapter(Context context, boolean unwrapped) {
        this.context = context;
        this.unwrapped = unwrapped;
    }

    /**
     * Each view is set on both branches of every condition because holders are recycled; a branch
     * that left a view alone would show data from the item bound to that holder before.
     */
    @Override
    public void onBindViewHolder(@NonNull UserAlbumViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Album album = unwrapped ? getItem(position) : getItem(position).unwrap();
        if(album.getCover() != null) {
            ImageLoader.load(context, album.getCover(), 3, holder.albumCover);
        }else {
            Glide.with(context).load(R.drawable.icon_tidal_default_cover)
                    .skipMemoryCache(true).dontAnimate().centerCrop().into(holder.albumCover);
        }
        holder.albumName.setText(album.getTitle());
        List<Album.AlbumArtist> artists = album.getArtists();
        StringBuilder artistsBuilder = new StringBuilder();
        // Names are joined with a slash, so artists A and B give A/B; a null or empty list leaves
        // the label blank, which also clears a recycled row.
        if (artists != null && !artists.isEmpty()){
            for (Album.AlbumArtist artist : artists) {
                if (artistsBuilder.toString().equals(""))
                    artistsBuilder.append(artist.getName());
                else {
                    artistsBuilder.append("/").append(artist.getName());
                }
            }
        }
        holder.artistName.setText(artistsBuilder.toString());
        String date = album.getReleaseDate();
        if(date != null){
            // Keeps the part before the first dash, so 2019-05-03 gives 2019; a date with no dash
            // is shown whole.
            int dateNum = date.indexOf("-");
            holder.releaseYear.setText(dateNum >= 0 ? date.substring(0,dateNum) : date);
        }else {
            holder.releaseYear.setText("");
        }
        holder.explicit.setVisibility(album.isExplicit() ? View.VISIBLE : View.GONE);
        // Only the exact string HI_RES shows the master badge; any other quality hides it.
        if(album.getAudioQuality().equals("HI_RES")){
            holder.master.setVisibility(View.VISIBLE);
        }else {
            holder.master.setVisibility(View.GONE);
        }
        // A fresh listener replaces the one from the previous bind and captures this album, so a
        // tap reports the item now shown in the row.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AnyEventType("clickMore","ALBUM_LIST",album));
            }
        });
    }

    @NonNull
    @Override
    public UserAlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserAlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_album_list, parent, false));
    }

    static class UserAlbumViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.albumCover)
        ImageView albumCover;
        @BindView(R2.id.albumName)
        TextView albumName;
        @BindView(R2.id.artistName)
        TextView artistName;
        @BindView(R2.id.releaseYear)
        TextView releaseYear;
        @BindView(R2.id.explicit)
        TextView explicit;
        @BindView(R2.id.master)
        TextView master;
        @BindView(R2.id.more)
        ImageView more;

        public UserAlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
