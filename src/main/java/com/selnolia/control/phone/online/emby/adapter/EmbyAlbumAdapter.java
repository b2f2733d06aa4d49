/*
 * Binds album items to cards that show the name, the album artist and a cover loaded with Glide,
 * falling back through two image URLs. A tap opens EmbyAlbumActivity with the album's id, type and
 * name. When getOrientation() returns false and a pad listener is set, the tap instead hands an
 * EmbyAlbumFragment to that listener.
 */
package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.BaseOnlineMusicAdapter;
import com.selnolia.control.phone.online.emby.activity.EmbyAlbumActivity;
import com.selnolia.control.phone.online.emby.api.EmbyApi;
import com.selnolia.control.phone.online.emby.bean.EmbyMusicBean;
import com.selnolia.control.phone.online.emby.fragment.EmbyAlbumFragment;

public class EmbyAlbumAdapter extends BaseOnlineMusicAdapter<EmbyMusicBean.Data.Item, EmbyAlbumAdapter.ViewHolder> {

    private Context context;
    /**
     * Optional; while it is null, every tap opens the activity whatever getOrientation() returns.
     */
    private EmbyMusicAdapter.OnPadClickListener padClickListener;

    public EmbyAlbumAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_emby_album,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        EmbyMusicBean.Data.Item item = getItem(position);
        viewHolder.albumName.setText(item.getName());
        viewHolder.albumArtist.setText(item.getAlbumArtist());

        // The cover is requested by the item's own id; the backdrop URL uses the parent backdrop
        // item id with the "Backdrop" image type.
        final String songCoverUrl = EmbyApi.getInstance(context).createMediaImageUrl(item.getId());
        final String backdropUrl = EmbyApi.getInstance(context).createMediaImageUrl(item.getParentBackdropItemId(), "Backdrop");
        // Falls back to the parent backdrop, then to the default image
        Glide.with(context).load(songCoverUrl)
                .placeholder(R.drawable.img_album_bg)
                .error(Glide.with(context).load(backdropUrl).centerCrop()
                        .error(R.drawable.img_album_bg))
                .centerCrop()
                .into(viewHolder.albumPortrait);

        // The lambda captures this position's item, so rebinding a recycled view installs a new
        // listener for the new item.
        viewHolder.itemView.setOnClickListener(view -> {
            if (OrientationUtil.getOrientation() || padClickListener == null) {
                final Intent intent = new Intent(context, EmbyAlbumActivity.class);
                intent.putExtra("albumId", item.getId());
                intent.putExtra("type", item.getType());
                intent.putExtra("title", item.getName());
                context.startActivity(intent);
            } else {
                // Only the id, type and name are filled; the other string arguments are empty and
                // the int is 0.
                EmbyAlbumFragment fragment = EmbyAlbumFragment.newInstance(item.getId(), "", item.getType(), "", item.getName(), 0);
                padClickListener.toFragment(fragment);
            }
        });
    }

    public void setPadClickListener(EmbyMusicAdapter.OnPadClickListener listener) {
        this.padClickListener = listener;
    }


    /**
     * Always reports false, whatever the position and id.
     */
    @Override
    protected boolean getPlayPosition(int position, long id) {
        return false;
    }

    /**
     * Holds the card's views, looked up once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView albumPortrait;
        private TextView albumName, albumArtist;

        public ViewHolder(View itemView) {
            super(itemView);
            albumPortrait = itemView.findViewById(R.id.album_portrait);
            albumName = itemView.findViewById(R.id.album_name);
            albumArtist = itemView.findViewById(R.id.album_artist);
        }

    }

}
