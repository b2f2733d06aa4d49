/*
 * Shows AlbumInfo items in single-layout rows with the album name, an optional artist line and a
 * cover. The cover is loaded through a MusicImageLoader created once from the fragment passed to
 * the constructor.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.musicbean.AlbumInfo;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.utils.MusicImageLoader;

public class AlbumInfoAdapter extends BaseRecyclerAdapter<AlbumInfo, AlbumInfoAdapter.AlbumInfoViewHolder> {

    public AlbumInfoAdapter(OnlineBaseFragment fragment) {
        imageLoader = MusicImageLoader.create(fragment);
    }

    private MusicImageLoader imageLoader;

    @Override
    public AlbumInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates music_album_info_item, whatever the view type; attachToRoot is false
        // because RecyclerView adds the row itself.
        return new AlbumInfoViewHolder(LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.music_album_info_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(AlbumInfoViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AlbumInfo item = getItem(position);
        holder.title.setText(item.getName());
        // Rows are recycled, so both branches set visibility. Without the VISIBLE reset, a row
        // that once held an album with no artist would keep its artist line hidden.
        // TextUtils.isEmpty treats a null artist the same as an empty one.
        if (TextUtils.isEmpty(item.getArtist())) {
            holder.artist.setVisibility(View.GONE);
        } else {
            holder.artist.setVisibility(View.VISIBLE);
            holder.artist.setText(item.getArtist());
        }
        // A new load is requested on every bind, and the placeholder fills the icon until it
        // completes.
        imageLoader.album(item)
                .loadAlbum()
                .placeholder(R.drawable.img_album_bg)
                .into(holder.icon);

    }

    class AlbumInfoViewHolder extends RecyclerView.ViewHolder{

        private ImageView icon;
        private TextView title;
        private TextView artist;
        private AlbumInfoViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.album_portrait);
            title = itemView.findViewById(R.id.album_name);
            artist = itemView.findViewById(R.id.album_artist);

        }
    }

}
