/*
 * Lists voice episodes found by search and marks the row whose episode is now playing.
 * setMusicState takes each player update, works out playVoiceId from the playing podcast track,
 * finds the matching row and notifies the rows that must change. onBindViewHolder compares each
 * row's id with playVoiceId. For a match, it reads MusicManager's current state to show either an
 * animated playing indicator or a static icon. lastState and lastPlayState let repeated updates be
 * skipped, and lastPlayState is written during binding, not in setMusicState.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.annotation.SuppressLint;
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

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteaseapi.util.DateUtils;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.util.NumberUtil;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchVoiceListAdapter extends BaseRecyclerAdapter<VoiceVO, SearchVoiceListAdapter.SearchVoiceVOListViewHolder> {

    private Context context;
    /**
     * Empty means no podcast episode is playing. Otherwise it is compared, as text, with each
     * row's numeric id.
     */
    private String playVoiceId = "";
    /**
     * -1 means no row is marked. Otherwise it is the index last notified as the playing row.
     */
    private int selectPosition = -1;
    private MusicState lastState = null;
    /**
     * Set only when the playing row is bound, from MusicManager's state at that moment.
     */
    private int lastPlayState = 0;

    public SearchVoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns true only when a previous state exists and the track index matches. Both playing
     * tracks must also be non-null, with equal non-null voice ids and the same type. The first
     * call, or any null along the way, returns false.
     */
    private boolean isNotChanged(MusicState newState) {
        if (lastState == null) {
            return false;
        }
        if (lastState.getTrackIndex() != newState.getTrackIndex()) {
            return false;
        }
        Music lastMusic = lastState.getPlayingMusic();
        Music newMusic = newState.getPlayingMusic();
        if (newMusic != null && lastMusic != null) {
            if (lastMusic.getNeteaseVoiceId() != null && newMusic.getNeteaseVoiceId() != null) {
                return lastMusic.getNeteaseVoiceId().equals(newMusic.getNeteaseVoiceId()) && newMusic.getType() == lastMusic.getType();
            }
        }
        return false;
    }

    public void setMusicState(MusicState newState) {
        // An update with the same play state as last drawn and the same track identity returns
        // early, with no notifications.
        if (lastPlayState == newState.getState() && isNotChanged(newState)) {
            return;
        }
        lastState = newState;
        // Redraws the previously marked row straight away, so it reflects the new state even if
        // that episode is no longer in the list.
        if (selectPosition != -1) {
            notifyItemChanged(selectPosition);
        }
        Music music = newState.getPlayingMusic();
        // Only podcast tracks can be marked, and any other track clears playVoiceId.
        if (music != null && music.isNeteaseCloudPodcast()) {
            playVoiceId = music.getNeteaseVoiceId();
        } else {
            playVoiceId = "";
        }
        if (!TextUtils.isEmpty(playVoiceId)) {
            List<VoiceVO> list = getList();
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                VoiceVO voiceVO = list.get(i);
                // The long id is turned into text for the comparison, so id 123 matches "123".
                if (playVoiceId.equals("" + voiceVO.getId())) {
                    position = i;
                    break;
                }
            }
            // If the match moved, both the old and the new row are redrawn. If it stayed on the
            // same found row, that row is redrawn again so its indicator can switch between
            // playing and paused.
            if (selectPosition != position) {
                if (selectPosition != -1) {
                    notifyItemChanged(selectPosition);
                }
                if (position != -1) {
                    notifyItemChanged(position);
                    selectPosition = position;
                }
            } else if (position != -1) {
                selectPosition = position;
                notifyItemChanged(selectPosition);
            }
        } else {
            // With no podcast playing, the old mark is redrawn away and the selection is reset.
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
        }
    }

    @Override
    public SearchVoiceVOListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchVoiceVOListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_voice_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SearchVoiceVOListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VoiceVO voiceVO = getItem(position);
        long id = voiceVO.getId();
        holder.title.setText(voiceVO.getName());
        String info = DateUtils.millSecondToTime(voiceVO.getDuration()) + "，by " + voiceVO.getDjName() + "，播放" + NumberUtil.getAudioPlayCount(context, voiceVO.getPlayCount()) + "次";
        holder.info.setText(info);
        GlideApp.with(context).load(voiceVO.getCoverUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        if (playVoiceId.equals(id + "")) {
            // The indicator follows the manager's current state rather than lastState, which the
            // duplicate check in setMusicState then compares against.
            MusicState musicState = MusicManager.getInstance().getMusicState();
            lastPlayState = musicState.getState();
            holder.playingLayout.setVisibility(View.VISIBLE);
            if (musicState.isPlayingOrPreparing()) {
                holder.playing.setImageResource(R.drawable.netease_playing_music);
                // The cast needs netease_playing_music to be an animation-list drawable, or it
                // throws ClassCastException.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.playing.getDrawable();
                animationDrawable.start();
                holder.playing.setVisibility(View.VISIBLE);
            } else {
                // When not playing or preparing, the marked row shows the static wyy_play1 icon
                // instead of the animation.
                holder.playing.clearAnimation();
                holder.playing.setVisibility(View.VISIBLE);
                holder.playing.setImageResource(R.drawable.wyy_play1);
            }
        } else {
            // Rows that are not playing hide the indicator, which also resets recycled rows that
            // showed it before.
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.clearAnimation();
        }
    }

    static class SearchVoiceVOListViewHolder extends RecyclerView.ViewHolder {

        TextView info;
        TextView title;
        private ImageView coverImage;
        private View playingLayout;
        private ImageView playing;

        public SearchVoiceVOListViewHolder(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            title = itemView.findViewById(R.id.title);
            coverImage = itemView.findViewById(R.id.coverImage);
            playing = itemView.findViewById(R.id.playing);
            playingLayout = itemView.findViewById(R.id.playingLayout);
        }
    }
}
