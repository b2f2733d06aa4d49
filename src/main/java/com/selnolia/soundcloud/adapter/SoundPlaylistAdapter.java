/*
 * Shows track-info entries in a RecyclerView with title, owner name, lock icon and artwork, using
 * either a caller-supplied row layout or item_sound_playlist. The owner name is hidden when it
 * equals the signed-in user name, read once in the constructor from SoundUserManager. Row taps go
 * to an OnItemOnClickListener if one is set. Otherwise, entries of kind "playlist" open a playlist
 * screen, as an activity or through OnPadListener depending on OrientationUtil. setList and
 * addList overwrite each item's favorite flag with isAllLike, and removeItem finds a row by its id
 * string and deletes it.
 */
package com.selnolia.soundcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.PlaylistImageUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.activity.SoundPlaylistActivity;
import com.selnolia.soundcloud.fragment.SoundPlaylistFragment;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloud.interfaces.OnItemOnMoreListener;
import com.selnolia.soundcloud.interfaces.OnPadListener;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import java.util.ArrayList;
import java.util.List;

public class SoundPlaylistAdapter extends RecyclerView.Adapter<SoundPlaylistAdapter.ViewHolder> {
    private Context context;
    private List<SoundTrackInfo> data;
    /**
     * -1 means no custom layout. Any other value is inflated for every row, so it must be set
     * before rows are created.
     */
    private int layoutId = -1;
    private OnItemOnMoreListener<SoundTrackInfo> moreListener;
    private OnItemOnClickListener<SoundTrackInfo> clickListener;
    /**
     * Read only in the constructor, so a later change of signed-in user is not seen by this
     * adapter.
     */
    private String userName;
    private OnPadListener padListener;
    private boolean isAllLike;

    public SoundPlaylistAdapter(Context context, List<SoundTrackInfo> data) {
        this.context = context;
        this.data = data;
        userName = SoundUserManager.getInstance(context).getUserName();
    }

    /**
     * The parameter shadows the field, hence this.data. The list is cleared in place, refilled
     * with items stamped with isAllLike, and fully redrawn.
     */
    public void setList(List<SoundTrackInfo> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        for (SoundTrackInfo info : data) {
            info.setUserFavorite(isAllLike);
            this.data.add(info);
        }
        notifyDataSetChanged();
    }

    public void addList(List<SoundTrackInfo> items) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // The old size is the insertion start; for example, 5 rows plus 3 items notify positions 5
        // to 7.
        int size = data.size();
        for (SoundTrackInfo item : items) {
            item.setUserFavorite(isAllLike);
            this.data.add(item);
        }
        notifyItemRangeInserted(size, items.size());
    }

    public void setAllLike(boolean isLike) {
        isAllLike = isLike;
    }

    /**
     * Removes the first row whose id matches songId. Nothing changes when no row matches.
     */
    public void removeItem(String songId) {
        int position = getPlayingPosition(songId);
        if (position != -1) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Linear search comparing songId with each id turned into a string; for example, id 123
     * matches "123". It returns the first matching index, or -1. A null songId matches nothing,
     * because the built string is never null.
     */
    public int getPlayingPosition(String songId) {
        for (int i = 0; i < getItemCount(); i++) {
            SoundTrackInfo item = getItem(i);
            if (TextUtils.equals(songId, item.getId() + "")) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Bounds-checked: any position outside 0 to size-1 returns null instead of throwing.
     */
    public SoundTrackInfo getItem(int position) {
        if (position > -1 && position < getItemCount()) {
            return data.get(position);
        }
        return null;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setOnItemOnMoreListener(OnItemOnMoreListener<SoundTrackInfo> listener) {
        this.moreListener = listener;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener<SoundTrackInfo> listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = layoutId != -1 ? LayoutInflater.from(context).inflate(layoutId, parent, false)
                : LayoutInflater.from(context).inflate(R.layout.item_sound_playlist, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoundTrackInfo info = data.get(position);
        String info1 = info.getTitle();
        holder.title.setText(info1);
        // TextUtils.equals treats two nulls as equal, so with no signed-in name a null owner name
        // is also hidden.
        if (TextUtils.equals(userName, info.getUser().getUsername())) {
            holder.userName.setVisibility(View.GONE);
        } else {
            holder.userName.setVisibility(View.VISIBLE);
            holder.userName.setText(info.getUser().getUsername());
        }
        // Anything other than exactly "public", including null, shows the lock icon.
        boolean isPublic = TextUtils.equals("public", info.getSharing());
        holder.ivLock.setVisibility(isPublic ? View.GONE : View.VISIBLE);

        PlaylistImageUtil.setImageForUserInfo(context, info.getArtworkUrl(), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A set click listener fully replaces the built-in navigation in handlerItem.
                if (clickListener != null) {
                    clickListener.onClick(info, position);
                } else {
                    handlerItem(info, position);
                }
            }
        });
    }

    private void handlerItem(SoundTrackInfo info, int position) {
        String kind = info.getKind();
        // Only the "playlist" kind is handled. A tap on any other kind does nothing.
        switch (kind) {
            case "playlist":
                if (OrientationUtil.getOrientation()) {
                    // Passes the id as a string, the title, the favorite flag and the type
                    // SOUND_PLAYLIST_TRACKS to SoundPlaylistActivity.
                    context.startActivity(new Intent(context, SoundPlaylistActivity.class)
                            .putExtra("playlistId", "" + info.getId())
                            .putExtra("title", info.getTitle())
                            .putExtra("isLike", info.getUserFavorite())
                            .putExtra("type", SoundDataContract.SOUND_PLAYLIST_TRACKS));
                } else {
                    // The fragment path hands the same values to SoundPlaylistFragment.newInstance
                    // and does nothing when no OnPadListener is set.
                    if (padListener != null) {
                        padListener.toFragment(SoundPlaylistFragment.newInstance(SoundDataContract.SOUND_PLAYLIST_TRACKS, info.getTitle(),
                                "" + info.getId(), info.getUserFavorite()));
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView title;
        private TextView userName;
        private LinearLayout titleLayout;
        private ImageView ivLock;
        private RelativeLayout rLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rLayout = itemView.findViewById(R.id.r_layout);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            userName = itemView.findViewById(R.id.user_name);
            titleLayout = itemView.findViewById(R.id.title_layout);
            ivLock = itemView.findViewById(R.id.iv_lock);
        }
    }

    public void setPadListener(OnPadListener padListener) {
        this.padListener = padListener;
    }
}
