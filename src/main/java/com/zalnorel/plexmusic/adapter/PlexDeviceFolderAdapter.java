/*
 * Lists a device's folder and track entries, plus a back row, and marks the entry that is
 * currently playing. setMusicState receives player updates, stores the playing Plex track's rating
 * key, finds that key's index in the list and notifies only the rows whose indicator must change.
 * onBindViewHolder then matches each row's rating key against that stored key and reads the live
 * state from the MusicManager singleton to choose an animated or a static indicator. lastState and
 * lastPlayState let setMusicState skip updates that change neither the track nor the play state.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.image.GlideUtils;
import com.zalnorel.plexmusic.utils.TimeUtils;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexDeviceFolderAdapter extends BaseRecyclerAdapter<MetadataDTO, PlexDeviceFolderAdapter.PlexDeviceFolderViewHolder> {

    private final Context context;
    /**
     * Rating key of the playing Plex track. It is set to empty when the playing music is not from
     * Plex.
     */
    private String playMusicId = "";
    /**
     * List index of the row currently marked as playing, or -1 when none is marked. It is kept so
     * the old row can be redrawn when playback moves elsewhere.
     */
    private int selectPosition = -1;
    /**
     * The last state accepted by setMusicState. It stays null until the first update, which makes
     * isNotChanged report a change.
     */
    private MusicState lastState = null;
    /**
     * Written only while binding the playing row, using MusicManager's state. setMusicState
     * compares each incoming state against it.
     */
    private int lastPlayState = 0; // 记录最近一次的播放状态

    public PlexDeviceFolderAdapter(Context context) {
        this.context = context;
    }


    @Override
    public PlexDeviceFolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlexDeviceFolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_device_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(PlexDeviceFolderViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MetadataDTO folderDTO = getItem(position);
        boolean back = folderDTO.isBack();
        // A back row shows only the back icon and returns early. The else branch makes the content
        // and arrow visible again, because a holder last used for a back row may be reused for a
        // normal entry.
        if (back) {
            holder.icon.setImageResource(R.drawable.music_ku_add_back2);
            holder.contentLayout.setVisibility(View.INVISIBLE);
            holder.arrow.setVisibility(View.INVISIBLE);
            return;
        } else {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(View.VISIBLE);
        }
        String type = folderDTO.getType();
        String ratingKey = folderDTO.getRatingKey();
        // Calling equals on playMusicId means a row with a null ratingKey never matches.
        if (playMusicId.equals(ratingKey)) {
            holder.playingLayout.setVisibility(View.VISIBLE);
            MusicState musicState = MusicManager.getInstance().getMusicState();
            // Recording the state here lets a later setMusicState ignore an update that repeats
            // this same state for the same track.
            lastPlayState = musicState.getState();
            if (musicState.isPlayingOrPreparing()) {
                // 正在播放
                holder.playing.setBackgroundResource(R.drawable.plex_st_playing_music);
                // The cast only succeeds if the background set just above inflates as an
                // AnimationDrawable; start() then runs its frames.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.playing.getBackground();
                animationDrawable.start();
                holder.playing.setVisibility(View.VISIBLE);
            } else {
                // Paused or stopped: the static play_01 image replaces the animated background, so
                // the marker stays visible but still.
                holder.playing.clearAnimation();
                holder.playing.setVisibility(View.VISIBLE);
                holder.playing.setBackgroundResource(R.drawable.play_01);
            }
        } else {
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.clearAnimation();
            holder.playing.setVisibility(View.GONE);
        }

        holder.title.setText(folderDTO.getTitle());
        // A null type marks a folder, which gets the folder icon and keeps the arrow. Any typed
        // entry hides the arrow.
        if (type == null) {
            holder.icon.setImageResource(R.drawable.plex_my_folder);
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
            String thumb = folderDTO.getThumb();
            if (thumb != null) {
                GlideUtils.loadImageByCache(context, thumb, R.drawable.plex_music_track_default, holder.icon);
            } else {
                // Without a thumb, only tracks get a placeholder; other types have their icon
                // cleared so a recycled image does not linger.
                if (type.equals("track")) {
                    holder.icon.setImageResource(R.drawable.plex_music_track_default);
                } else {
                    holder.icon.setImageDrawable(null);
                }
            }

        }

        // The info line prefers originalTitle, falls back to grandparentTitle, and hides itself
        // when both are empty.
        String originalTitle = folderDTO.getOriginalTitle();
        if (!TextUtils.isEmpty(originalTitle)) {
            holder.info.setText(originalTitle);
            holder.info.setVisibility(View.VISIBLE);
        } else {
            String grandparentTitle = folderDTO.getGrandparentTitle();
            if (!TextUtils.isEmpty(grandparentTitle)) {
                holder.info.setText(grandparentTitle);
                holder.info.setVisibility(View.VISIBLE);
            } else {
                holder.info.setText("");
                holder.info.setVisibility(View.GONE);
            }
        }

        long duration = folderDTO.getDuration();
        // A duration of 0 or less hides the field; otherwise the milliseconds are formatted by
        // TimeUtils.millSecondToTime.
        if (duration > 0) {
            holder.duration.setVisibility(View.VISIBLE);
            holder.duration.setText(TimeUtils.millSecondToTime(duration));
        } else {
            holder.duration.setVisibility(View.GONE);
        }
    }

    public void setMusicState(MusicState musicState) {
        // The update is dropped only when the state code equals the one last bound and
        // isNotChanged finds the same track index and the same music id and type.
        if (lastPlayState == musicState.getState() && isNotChanged(musicState)) {
            return;
        }
        lastState = musicState;
        Music playingMusic = musicState.getPlayingMusic();
        // getPlayingMusic must return non-null here. Music that is not from Plex clears
        // playMusicId, so no row matches it.
        if (playingMusic.isPlexMusic()) {
            playMusicId = playingMusic.getPlexMusicId();
        } else {
            playMusicId = "";
        }

        if (!TextUtils.isEmpty(playMusicId)) {
            List<MetadataDTO> list = getList();
            int index = -1;
            // Linear scan for the first row whose rating key matches; index stays -1 if the track
            // is not in this list.
            for (int i = 0; i < list.size(); i++) {
                String ratingKey = list.get(i).getRatingKey();
                if (playMusicId.equals(ratingKey)) {
                    index = i;
                    break;
                }
            }
            // When the playing row moves, both rows are redrawn: selectPosition 2 and index 5
            // notifies rows 2 and 5 and then stores 5. When the row stays the same, that row alone
            // is redrawn so its marker can switch between animated and static.
            if (selectPosition != index) {
                if (selectPosition != -1) {
                    notifyItemChanged(selectPosition);
                }
                if (index != -1) {
                    notifyItemChanged(index);
                }
                selectPosition = index;
            } else if (index != -1) {
                notifyItemChanged(index);
            }

        } else {
            // With no Plex track playing, the previously marked row is redrawn without its marker
            // and the index is cleared.
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
        }
    }

    /**
     * Reports "unchanged" only when a previous state exists, the track index matches, and both
     * playing music objects are non-null with equal id and equal type. Any other case counts as a
     * change.
     */
    private boolean isNotChanged(MusicState musicState) {
        if (lastState == null) {
            return false;
        }
        int trackIndex = musicState.getTrackIndex();
        if (lastState.getTrackIndex() != trackIndex) {
            return false;
        }
        Music lastPlayingMusic = lastState.getPlayingMusic();
        Music newPlayingMusic = musicState.getPlayingMusic();
        if (newPlayingMusic != null && lastPlayingMusic != null) {
            return newPlayingMusic.getId() == lastPlayingMusic.getId() && newPlayingMusic.getType() == lastPlayingMusic.getType();
        }
        return false;
    }

    static class PlexDeviceFolderViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        ImageView arrow;
        TextView info;
        TextView duration;
        ImageView playing;
        View playingLayout;
        View contentLayout;

        public PlexDeviceFolderViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            arrow = itemView.findViewById(R.id.arrow);
            info = itemView.findViewById(R.id.info);
            duration = itemView.findViewById(R.id.duration);
            playing = itemView.findViewById(R.id.playing);
            playingLayout = itemView.findViewById(R.id.playingLayout);
            contentLayout = itemView.findViewById(R.id.content);

        }
    }
}
