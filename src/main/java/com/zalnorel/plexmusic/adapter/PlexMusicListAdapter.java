/*
 * Lists tracks and marks the one that is playing: its number is replaced by an animated indicator
 * while playback runs or prepares, and by a still icon otherwise. Playback updates enter through
 * setMusicState. It skips repeats, finds the row whose ratingKey equals the playing track's Plex
 * id, and notifies only the old and new rows. onBindViewHolder then reads the live state from
 * MusicManager to draw the matching row. listType picks one of two row layouts, and the artist
 * line falls back from originalTitle to grandparentTitle, or to parentTitle on artist detail
 * pages.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.plexapi.bean.dto.MetadataDTO;
import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.utils.TimeUtils;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexMusicListAdapter extends BaseRecyclerAdapter<MetadataDTO, PlexMusicListAdapter.PlexMusicListViewHolder> {

    private final Context context;

    /**
     * 0 selects the song list row and 1 the detailed row. Any other value leaves layoutId at -1,
     * which is not a layout resource.
     */
    private int listType;
    private boolean isArtistDetail;
    /**
     * Reset to empty whenever the playing track is not a Plex track. setMusicState treats an empty
     * id as nothing of this list playing.
     */
    private String playMusicId = "";
    /**
     * -1 means no row of the current list holds the playing track.
     */
    private int selectPosition = -1;

    private MusicState lastState = null;
    /**
     * Written only while binding the playing row, so it holds the play state last drawn, not the
     * last state received.
     */
    private int lastPlayState = 0;

    public PlexMusicListAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    public void setArtistDetail(boolean artistDetail) {
        isArtistDetail = artistDetail;
    }

    @NonNull
    @Override
    public PlexMusicListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = -1;
        if (listType == 0) {
            layoutId = R.layout.item_plex_song_list;
        } else if (listType == 1) {
            layoutId = R.layout.item_plex_song_detail_list;
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new PlexMusicListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlexMusicListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MetadataDTO item = getItem(position);
        String ratingKey = item.getRatingKey();
        // equals is called on playMusicId, so a null ratingKey simply fails to match.
        if (playMusicId.equals(ratingKey)) {
            holder.number.setVisibility(View.GONE);
            holder.numberPlayingLayout.setVisibility(View.VISIBLE);
            MusicState musicState = MusicManager.getInstance().getMusicState();
            // Recording the drawn state lets setMusicState skip a later update that has the same
            // state and track.
            lastPlayState = musicState.getState();
            if (musicState.isPlayingOrPreparing()) {
                holder.numberPlaying.setBackgroundResource(R.drawable.plex_st_playing_music_white);
                // The cast depends on plex_st_playing_music_white being an animation drawable, and
                // start() runs its frames.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.numberPlaying.getBackground();
                animationDrawable.start();
                holder.numberPlaying.setVisibility(View.VISIBLE);
            } else {
                // Replacing the background with wyy_play1 below is what takes the animated
                // drawable off the row.
                holder.numberPlaying.clearAnimation();
                holder.numberPlaying.setVisibility(View.VISIBLE);
                holder.numberPlaying.setBackgroundResource(R.drawable.wyy_play1);
            }
        } else {
            // Every indicator view is reset here because a recycled holder may come from the
            // playing row.
            holder.number.setVisibility(View.VISIBLE);
            holder.numberPlayingLayout.setVisibility(View.GONE);
            holder.numberPlaying.clearAnimation();
            holder.numberPlaying.setVisibility(View.GONE);
        }

        // Numbers are 1-based: position 0 shows "1".
        holder.number.setText((position + 1) + "");
        String title = item.getTitle();
        holder.title.setText(title);

        long duration = item.getDuration();
        // A zero or negative duration shows an empty field instead of a formatted time.
        if (duration > 0) {
            String durationStr = TimeUtils.millSecondToTime(duration);
            holder.duration.setText(durationStr);
        } else {
            holder.duration.setText("");
        }

        // originalTitle wins when present. Each branch returns early, so later fields are read
        // only when earlier ones are empty.
        String originalTitle = item.getOriginalTitle();
        if (!TextUtils.isEmpty(originalTitle)) {
            holder.artist.setVisibility(View.VISIBLE);
            holder.artist.setText(originalTitle);
            return;
        }

        String grandparentTitle = item.getGrandparentTitle();
        if (TextUtils.isEmpty(grandparentTitle)) {
            holder.artist.setText("");
            holder.artist.setVisibility(View.GONE);
            return;
        }

        // On artist detail pages a non-empty grandparentTitle is still required, but parentTitle
        // is shown. If parentTitle is empty the artist line is hidden.
        if (isArtistDetail) {
            String parentTitle = item.getParentTitle();
            if (!TextUtils.isEmpty(parentTitle)) {
                holder.artist.setVisibility(View.VISIBLE);
                holder.artist.setText(parentTitle);
            } else {
                holder.artist.setText("");
                holder.artist.setVisibility(View.GONE);
            }
        } else {
            holder.artist.setVisibility(View.VISIBLE);
            holder.artist.setText(grandparentTitle);
        }
    }

    /**
     * Returns true only when a previous state exists, the track index is unchanged, and both
     * playing tracks are non-null with equal id and type. The first call always counts as a
     * change.
     */
    private boolean isNotChanged(MusicState musicState) {
        if (null == lastState) {
            return Boolean.FALSE;
        }

        if (lastState.getTrackIndex() != musicState.getTrackIndex()) {
            return Boolean.FALSE;
        }

        Music lastPlayingMusic = lastState.getPlayingMusic();
        Music playingMusic = musicState.getPlayingMusic();
        return null != playingMusic && null != lastPlayingMusic
                && playingMusic.getId() == lastPlayingMusic.getId()
                && playingMusic.getType() == lastPlayingMusic.getType();
    }

    public void setMusicState(MusicState musicState) {
        // An update is skipped only when both the play state and the track match. Pausing the same
        // track changes the state, so the row is redrawn.
        if (lastPlayState == musicState.getState() && isNotChanged(musicState)) {
            return;
        }
        lastState = musicState;
        Music playingMusic = musicState.getPlayingMusic();
        // Only a Plex track yields an id to compare with ratingKey. Any other track clears
        // playMusicId.
        if (playingMusic.isPlexMusic()) {
            playMusicId = playingMusic.getPlexMusicId();
        } else {
            playMusicId = "";
        }

        // When no Plex track plays, the previously marked row is refreshed so it drops its
        // indicator, and the selection is cleared.
        if (TextUtils.isEmpty(playMusicId)) {
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
            return;
        }

        List<MetadataDTO> list = getList();
        int playIndex = -1;
        // The scan stops at the first match, so if a ratingKey appears twice only the earlier row
        // is marked.
        for (int i = 0; i < list.size(); i++) {
            MetadataDTO data = list.get(i);
            String ratingKey = data.getRatingKey();
            if (playMusicId.equals(ratingKey)) {
                playIndex = i;
                break;
            }
        }
        // A different row refreshes both old and new positions. selectPosition becomes -1 when the
        // track is not in this list.
        if (selectPosition != playIndex) {
            if (this.selectPosition != -1) {
                notifyItemChanged(this.selectPosition);
            }
            if (playIndex != -1) {
                notifyItemChanged(playIndex);
            }
            this.selectPosition = playIndex;
        } else if (playIndex != -1) {
            // Same row as before: it is still refreshed so it picks up a play or pause change.
            notifyItemChanged(playIndex);
        }
    }

    /**
     * Caches the row's views, including the indicator layout that is swapped in for the track
     * number.
     */
    static class PlexMusicListViewHolder extends RecyclerView.ViewHolder {

        TextView title, duration, number, artist;
        ImageView numberPlaying;
        View numberPlayingLayout;

        public PlexMusicListViewHolder(@NonNull View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            this.duration = itemView.findViewById(R.id.duration);
            this.number = itemView.findViewById(R.id.number);
            this.artist = itemView.findViewById(R.id.artist);
            this.numberPlaying = itemView.findViewById(R.id.numberPlaying);
            this.numberPlayingLayout = itemView.findViewById(R.id.numberPlayingLayout);
        }
    }
}
