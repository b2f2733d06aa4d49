/*
 * Shows a list of playlists in a RecyclerView: each row is inflated and bound through ButterKnife,
 * then filled in onBindViewHolder from the playlist at that position, unwrapped first when the
 * unwrapped flag is false. Besides cover and title, the row states who created the playlist by
 * comparing the creator's id with the user id returned by UserUtils, and shows the number of
 * tracks. Tapping the more icon posts an event with the playlist on the default EventBus.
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
import com.selnolia.tidalmusic.model.Playlist;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tidalmusic.util.UserUtils;
import com.selnolia.tidalmusic.config.AnyEventType;
import com.selnolia.tidalmusic.image.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class UserPlayListAdapter extends BaseRecyclerAdapter<Playlist, UserPlayListAdapter.UserPlayListViewHolder> {
    private Context context;
    // true when the items are playlists themselves, false when each item has to be unwrapped first
    private boolean unwrapped;

    public UserPlayListAdapter(Context context, boolean unwrapped) {
        this.context = context;
        this.unwrapped = unwrapped;
    }


    @Override
    public void onBindViewHolder(@NonNull UserPlayListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Playlist playlist = unwrapped ? getItem(position) : getItem(position).unwrap();
        if(playlist.getCover() != null) {
            ImageLoader.load(context, playlist.getCover(), 6, holder.playlistCover);
        }else {
            Glide.with(context).load(R.drawable.icon_tidal_default_cover)
                    .skipMemoryCache(true).dontAnimate().centerCrop().into(holder.playlistCover);
        }
        holder.playlistName.setText(playlist.getTitle());
        List<Playlist.PlaylistCreator> creatorList = playlist.getCreators();
        // Only the first entry of the creator list is read; the single creator field is the
        // fallback when the list is null or empty, and with neither the tidal_playlist_creator_2
        // text is shown.
        if (creatorList != null && !creatorList.isEmpty()){
            int creatorId = creatorList.get(0).getId();
            String creatorName = creatorList.get(0).getName();
            // The int id is turned into a string to match the user id, so user id 42 and creator
            // id 42 compare as "42" equals "42" and pick tidal_playlist_creator_1; otherwise a
            // non-empty name is shown after the tidal_playlist_creator_3 text and a space, else
            // tidal_playlist_creator_2.
            if(UserUtils.getUserId(context).equals(String.valueOf(creatorId))){
                holder.creator.setText(R.string.tidal_playlist_creator_1);
            } else if(StringUtils.isNotEmpty(creatorName)){
                holder.creator.setText(context.getString(R.string.tidal_playlist_creator_3) + " " + creatorName);
            } else {
                holder.creator.setText(R.string.tidal_playlist_creator_2);
            }
        } else {
            Playlist.PlaylistCreator singleCreator = playlist.getCreator();
            if (singleCreator != null) {
                int creatorId = singleCreator.getId();
                String creatorName = singleCreator.getName();
                // Same three-way choice as for the first list entry, applied to the single
                // creator.
                if(UserUtils.getUserId(context).equals(String.valueOf(creatorId))){
                    holder.creator.setText(R.string.tidal_playlist_creator_1);
                } else if(StringUtils.isNotEmpty(creatorName)){
                    holder.creator.setText(context.getString(R.string.tidal_playlist_creator_3) + " " + creatorName);
                } else {
                    holder.creator.setText(R.string.tidal_playlist_creator_2);
                }
            } else {
                holder.creator.setText(R.string.tidal_playlist_creator_2);
            }
        }
        // A count of 12 is shown as 12, a space and the tidal_number_tracks text.
        holder.trackCount.setText(playlist.getTrackCount() + " " + context.getString(R.string.tidal_number_tracks));
        // The listener is set again on each bind and holds this playlist, so a recycled row
        // reports its current item.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AnyEventType("clickMore","PLAYLIST_LIST",playlist));
            }
        });
    }

    @NonNull
    @Override
    public UserPlayListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserPlayListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tidal_user_playlist_list, parent, false));
    }

    /**
     * Unlike the other holders this one is an inner class, so each holder keeps a reference to its
     * adapter.
     */
    class UserPlayListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.playlistCover)
        ImageView playlistCover;
        @BindView(R2.id.playlistName)
        TextView playlistName;
        @BindView(R2.id.creator)
        TextView creator;
        @BindView(R2.id.trackCount)
        TextView trackCount;
        @BindView(R2.id.more)
        ImageView more;

        public UserPlayListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
