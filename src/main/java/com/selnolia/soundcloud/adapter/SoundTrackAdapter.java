/*
 * Shows a list of SoundCloud track items in a RecyclerView and routes taps and per-row menu
 * actions. Rows are bound from the shared data list. A row tap goes through handlerItem, which
 * hands tracks to the click listener and opens playlists either as an activity or as a fragment.
 * The more button opens a menu dialog whose choice starts a like, unlike, delete, comment,
 * add-to-playlist, artist or remove action. Network actions use enqueued Retrofit calls from
 * SoundCloudApi and update the list from their callbacks. The highlighted row is kept in
 * selectTrackId and selectPosition, set through setPlayState or setCurrentPlayItem and read in
 * onBindViewHolder.
 */
package com.selnolia.soundcloud.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundDataContract;
import com.selnolia.soundcloud.activity.SoundPeopleActivity;
import com.selnolia.soundcloud.activity.SoundPlaylistActivity;
import com.selnolia.soundcloud.dialog.SoundAddToPlaylistDialog;
import com.selnolia.soundcloud.dialog.SoundQuestionDialog;
import com.selnolia.soundcloud.dialog.SoundTrackCommentDialog;
import com.selnolia.soundcloud.dialog.SoundTrackMenuDialog;
import com.selnolia.soundcloud.fragment.SoundPeopleFragment;
import com.selnolia.soundcloud.fragment.SoundPlaylistFragment;
import com.selnolia.soundcloud.interfaces.OnDialogClickListener;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;
import com.selnolia.soundcloud.interfaces.OnItemOnMoreListener;
import com.selnolia.soundcloud.interfaces.OnPadListener;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.bean.SoundBaseInfo;
import com.selnolia.soundcloudapi.bean.SoundMenuInfo;
import com.selnolia.soundcloudapi.bean.SoundTrackInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundTrackAdapter extends RecyclerView.Adapter<SoundTrackAdapter.ViewHolder> {
    private Context context;
    private List<SoundTrackInfo> data;
    /**
     * Layout resource used for rows; -1 means the default item_sound_track layout is inflated
     * instead.
     */
    private int layoutId = -1;
    private OnItemOnMoreListener<SoundTrackInfo> moreListener;
    private OnItemOnClickListener<SoundTrackInfo> clickListener;
    private OnPadListener padListener;
    /**
     * Id of the highlighted track as a string, compared against each item's numeric id turned into
     * text; empty when the playing track is not in this list.
     */
    private String selectTrackId = "";
    /**
     * Adapter position of the highlighted row, or -1 for none; onBindViewHolder compares every
     * bound position against it to choose the text colors.
     */
    private int selectPosition = -1;
    /**
     * List kind handed to the menu dialog; when it equals SoundDataContract.SOUND_LINED_TRACKS, a
     * successful unlike also removes the row.
     */
    private int type = -1;
    private int selectPlayState = 0;
    /**
     * Passed to the menu dialog together with type, so the dialog can vary its entries for the
     * user's own playlist.
     */
    private boolean isMyPlaylistTrack = false;


    public SoundTrackAdapter(Context context, List<SoundTrackInfo> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the contents in place with clear then addAll on the same list object, so a list
     * passed to the constructor is changed as well, and the whole list is redrawn.
     */
    public void setList(List<SoundTrackInfo> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public void addList(List<SoundTrackInfo> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        // The size before addAll is the index of the first new row; for example 10 existing rows
        // plus 5 new ones notifies an insertion starting at 10 with count 5.
        int start = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Returns null for any position outside 0 to size minus 1 instead of throwing.
     */
    public SoundTrackInfo getItem(int position) {
        if (position > -1 && position < getItemCount()) {
            return data.get(position);
        }
        return null;
    }

    /**
     * Out-of-range positions are ignored, including the -1 that data.indexOf returns when an item
     * is no longer present. Only that row is notified, and the rows after it shift down by one.
     */
    public void removeItem(int position) {
        if (position > -1 && position < getItemCount()) {
            data.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsMyPlaylistTrack(boolean isMyPlaylistTrack) {
        this.isMyPlaylistTrack = isMyPlaylistTrack;
    }

    public void setCurrentPlayItem(String trackId) {
        // The stored id is the new track when it is found in this list and is cleared otherwise.
        // The old row is refreshed either way, so its highlight clears even when the new track is
        // not in the list.
        if (!TextUtils.equals(trackId, selectTrackId)) {
            // The old position is saved before the lookup so both rows can be rebound; for example
            // a highlight moving from row 2 to row 5 notifies row 2 and then row 5. An id equal to
            // the stored one returns early without any refresh.
            int last = selectPosition;
            selectPosition = getPlayingPosition(trackId);
            if (last != -1) {
                notifyItemChanged(last);
            }
            if (selectPosition != -1) {
                selectTrackId = trackId;
                notifyItemChanged(selectPosition);
            } else {
                selectTrackId = "";
            }
        }
    }

    /**
     * Does nothing for an empty list, a null state or a state without playing music; otherwise the
     * playing music's SoundCloud id drives the highlight.
     */
    public void setPlayState(MusicState musicState) {
        if (getItemCount() == 0) return;
        if (musicState == null) return;
        Music playingMusic = musicState.getPlayingMusic();
        if (playingMusic == null) return;
        setCurrentPlayItem(playingMusic.getSoundCloudMusicId());
    }

    /**
     * Linear scan where the first match wins, so track id 123 matches the string "123". A null or
     * unknown trackId gives -1 because TextUtils.equals finds no equal item.
     */
    public int getPlayingPosition(String trackId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(trackId, getItem(i).getId() + "")) {
                return i;
            }
        }
        return -1;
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
        View view;
        // onBindViewHolder uses the ViewHolder's views directly, so a custom layout is expected to
        // supply the same view ids as the default one.
        if (layoutId != -1) {
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_sound_track, parent, false);
        }
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Binds the title, the uploader's username and the artwork through Glide with a placeholder.
     * Listeners are recreated on every bind, so each captures the item and position of the row as
     * it was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SoundTrackInfo info = data.get(position);
        holder.trackName.setText(info.getTitle());
        holder.trackInfo.setText(info.getUser().getUsername());
        Glide.with(context).load(SoundCloudApi.getNewImageUrl(info.getArtworkUrl()))
                .centerCrop()
                .placeholder(R.drawable.sound_empty_track)
                .into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerItem(info,position);
            }
        });
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuDialog(info,position);
            }
        });
        // Both colors are set on every bind, not only for the selected row, so a recycled view
        // does not keep the highlight color from a row it showed earlier.
        holder.trackName.setTextColor(selectPosition == position ? context.getResources().getColor(R.color.sound_theme_color) : context.getResources().getColor(R.color.sound_my_text_color));
        holder.trackInfo.setTextColor(selectPosition == position ? context.getResources().getColor(R.color.sound_theme_color) : context.getResources().getColor(R.color.sound_my_text_color2));
    }

    /**
     * The dialog is built from the item, the adapter's type and isMyPlaylistTrack. The int passed
     * to onClick picks the action, and inside the listener that parameter hides the adapter's type
     * field.
     */
    private void showMenuDialog(SoundTrackInfo info,int position){
        new SoundTrackMenuDialog(context).setTrackInfo(info,type,isMyPlaylistTrack)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isConfirm, int type) {
                        switch (type){
                            case SoundMenuInfo.TYPE_FAVORITE:
                                setLike(info);
                                break;
                            case SoundMenuInfo.TYPE_CANCEL_FAVORITE:
                                setCancelLike(info,position);
                                break;
                            case SoundMenuInfo.TYPE_ADD_TO_SONG_LIST:
                                showPlaylistsDialog(info);
                                break;
                            case SoundMenuInfo.TYPE_DELETE_TRACK:
                                showDeleteDialog(info,position);
                                break;
                            case SoundMenuInfo.TYPE_VIEW_COMMENT:
                                showCommentsDialog(info);
                                break;
                            case SoundMenuInfo.TYPE_VIEW_ARTIST:
                                // The artist page opens as a fragment through padListener only
                                // when a pad listener is set and getOrientation returns false.
                                // Otherwise SoundPeopleActivity starts. Both paths pass the user
                                // id as a string named userId.
                                if (padListener != null&& !OrientationUtil.getOrientation()){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("userId", info.getUser().getId() + "");
                                    SoundPeopleFragment fragment = new SoundPeopleFragment();
                                    fragment.setArguments(bundle);
                                    padListener.toFragment(fragment);
                                }else {
                                    context.startActivity(new Intent(context, SoundPeopleActivity.class)
                                            .putExtra("userId", info.getUser().getId() + ""));
                                }
                                break;
                            case SoundMenuInfo.TYPE_REMOVE_TRACK:
                                if(moreListener!=null){
                                    // The index is looked up when the menu item is chosen, not
                                    // taken from the position captured at bind time.
                                    moreListener.onMore(info, data.indexOf(info));
                                }
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation first; a dismissal without confirmation sends no request. On success
     * the item is removed at its index found at that moment, so rows that shifted since binding
     * still remove the right entry.
     */
    private void showDeleteDialog(SoundTrackInfo info,int position){
        new SoundQuestionDialog(context).setTitle(info.getTitle())
                .setContentRes(R.string.sound_delete_tip)
                .setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onClick(boolean isConfirm, int type) {
                        if (isConfirm) {
                            SoundCloudApi.getInstance(context).deleteTrack(info.getId() + "").enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // Only status 200 counts as success; any other code, including
                                    // other 2xx codes, shows the failure toast and leaves the list
                                    // unchanged.
                                    if (response.code() == 200) {
                                        ToastUtil.showToast(context, context.getString(R.string.sound_delete_success));
                                        removeItem(data.indexOf(info));
                                    } else {
                                        ToastUtil.showToast(context, context.getString(R.string.sound_delete_fail));
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    ToastUtil.showToast(context, context.getString(R.string.sound_delete_fail));
                                }
                            });
                        }
                    }
                }).show();
    }

    private void showCommentsDialog(SoundTrackInfo info){
        new SoundTrackCommentDialog(context).setTrackInfo(info).show();
    }

    private void showPlaylistsDialog(SoundTrackInfo info){
        // The playlist dialog receives the track's numeric id as a string.
        new SoundAddToPlaylistDialog(context).setTrackId(""+info.getId()).show();
    }

    /**
     * A non-null response body counts as success; an error response gives a null body and is
     * reported as a failure. The favorite flag is cleared on the item object itself, before any
     * removal or listener call.
     */
    private void setCancelLike(SoundTrackInfo info,int position){
        SoundCloudApi.getInstance(context).unLikeTrack(info.getId() + "").enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo baseInfo = response.body();
                if (baseInfo != null) {
                    info.setUserFavorite(false);
                    // in the favorite tracks list an unliked track is dropped
                    if (type == SoundDataContract.SOUND_LINED_TRACKS) {
                        removeItem(data.indexOf(info));
                    }
                    // moreListener is called after any removal above and receives the position
                    // captured when the menu opened.
                    if(moreListener!=null){
                        moreListener.onMore(info, position);
                    }
                    ToastUtil.showToast(context, context.getString(R.string.sound_cancel_collect_success));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.sound_cancel_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.sound_cancel_collect_fail));
            }
        });
    }

    /**
     * The favorite flag is set only when the body is non-null. No notify call follows, since
     * nothing bound in onBindViewHolder reads that flag.
     */
    private void setLike(SoundTrackInfo info){
        SoundCloudApi.getInstance(context).likeTrack(info.getId() + "").enqueue(new Callback<SoundBaseInfo>() {
            @Override
            public void onResponse(Call<SoundBaseInfo> call, Response<SoundBaseInfo> response) {
                SoundBaseInfo baseInfo = response.body();
                if (baseInfo != null) {
                    info.setUserFavorite(true);
                    ToastUtil.showToast(context, context.getString(R.string.sound_collect_success));
                } else {
                    ToastUtil.showToast(context, context.getString(R.string.sound_collect_fail));
                }
            }

            @Override
            public void onFailure(Call<SoundBaseInfo> call, Throwable t) {
                ToastUtil.showToast(context, context.getString(R.string.sound_collect_fail));
            }
        });
    }

    /**
     * Dispatches on the item's kind string; kinds other than "track" and "playlist" do nothing.
     */
    private void handlerItem(SoundTrackInfo info,int position){
        switch (info.getKind()) {
            case "track":
                if(clickListener!=null){
                    clickListener.onClick(info,position);
                }
                break;
            case "playlist":
                // When getOrientation returns true, SoundPlaylistActivity starts with playlistId
                // and type extras. Otherwise the playlist opens as a SoundPlaylistFragment through
                // padListener, and nothing happens if no pad listener is set.
                if (OrientationUtil.getOrientation()) {
                    context.startActivity(new Intent(context, SoundPlaylistActivity.class)
                            .putExtra("playlistId", "" + info.getId())
                            .putExtra("type", SoundDataContract.SOUND_PLAYLIST_TRACKS));
                } else {
                    if (padListener != null) {
                        padListener.toFragment(SoundPlaylistFragment
                                .newInstance(SoundDataContract.SOUND_PLAYLIST_TRACKS, "", info.getId() + "",false));
                    }
                }
                break;
        }
    }

    /**
     * Lets artist and playlist navigation show fragments in the host through toFragment instead of
     * starting activities.
     */
    public void setPadListener(OnPadListener padListener) {
        this.padListener = padListener;
    }

    /**
     * Looks up the row's child views once, when the view holder is created, so each bind reuses
     * the stored references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView trackName;
        private TextView trackInfo;
        private ImageView ivMore;
        private RelativeLayout rlPlaying;
        private ImageView playing;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            trackName = itemView.findViewById(R.id.track_name);
            trackInfo = itemView.findViewById(R.id.track_info);
            ivMore = itemView.findViewById(R.id.iv_more);
            rlPlaying = itemView.findViewById(R.id.rl_playing);
            playing = itemView.findViewById(R.id.playing);
        }
    }
}
