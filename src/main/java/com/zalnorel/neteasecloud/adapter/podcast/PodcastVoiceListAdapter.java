/*
 * Shows podcast voice entries in a RecyclerView and marks the one the shared player is on. Callers
 * push player updates into setMusicState, which works out the playing voice id, finds its row and
 * asks RecyclerView to redraw the old and new rows. onBindViewHolder then reads the live state
 * from MusicManager to choose between an animated playing icon and a paused icon. It also stores
 * that state in lastPlayState, which setMusicState uses with lastState to ignore repeated updates.
 */
package com.zalnorel.neteasecloud.adapter.podcast;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class PodcastVoiceListAdapter extends BaseRecyclerAdapter<VoiceVO, PodcastVoiceListAdapter.PodcastVoiceListViewHolder> {
    private Context context;
    //当前播放的声音的编号
    private String playVoiceId = "";

    /**
     * Adapter index of the highlighted row, or -1 when none; set only when setMusicState finds the
     * playing voice in the list.
     */
    private int selectPosition = -1;

    /**
     * Last update that got past the early return in setMusicState; null until the first one, which
     * makes isNotChanged return false.
     */
    private MusicState lastState = null;

    /**
     * Player state seen when the playing row was last bound, not at the last setMusicState call;
     * starts at 0.
     */
    private int lastPlayState = 0;

    public PodcastVoiceListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts as the same item only with the same track index, both playing items non-null,
     * non-null equal voice ids and the same type; any null or difference means changed.
     */
    private boolean isNotChanged(MusicState musicState) {
        if (lastState == null) {
            return false;
        }
        if (lastState.getTrackIndex() != musicState.getTrackIndex()) {
            return false;
        }
        Music lastMusic = lastState.getPlayingMusic();
        Music newMusic = musicState.getPlayingMusic();
        return newMusic != null
                && lastMusic != null
                && lastMusic.getNeteaseVoiceId() != null
                && newMusic.getNeteaseVoiceId() != null
                && lastMusic.getNeteaseVoiceId().equals(newMusic.getNeteaseVoiceId())
                && newMusic.getType() == lastMusic.getType();
    }

    /**
     * Returns early only when both the state code and the item are unchanged, so a play/pause
     * toggle on the same voice still redraws its row.
     */
    public void setMusicState(MusicState musicState) {
        if (lastPlayState == musicState.getState() && isNotChanged(musicState)) {
            return;
        }
        lastState = musicState;
        //删除上一次的选中的
        if (selectPosition != -1) {
            notifyItemChanged(selectPosition);
        }
        //获取新的
        Music music = musicState.getPlayingMusic();
        if (music != null && music.isNeteaseCloudPodcast()) {
            this.playVoiceId = music.getNeteaseVoiceId();
        } else {
            playVoiceId = "";
        }

        if (!TextUtils.isEmpty(playVoiceId)) {
            List<VoiceVO> list = getList();
            //获取新的的播放声音的位置
            int newPosition = -1;
            for (int i = 0; i < list.size(); i++) {
                String neteaseVoiceId = playVoiceId;
                // Each numeric id is turned into text before the compare, so voice id "123"
                // matches the item whose id is 123.
                if (neteaseVoiceId.equals(list.get(i).getId() + "")) {
                    newPosition = i;
                    break;
                }
            }
            // When the playing voice moves, the old and new rows are redrawn; when it stays, its
            // row is redrawn so its icon follows the new play state.
            if (selectPosition != newPosition) {
                if (selectPosition != -1) {
                    notifyItemChanged(selectPosition);
                }
                if (newPosition != -1) {
                    notifyItemChanged(newPosition);
                    selectPosition = newPosition;
                }
            } else if (newPosition != -1) {
                notifyItemChanged(newPosition);
            }
        } else {
            // Player is not on a podcast voice: clear the highlight and redraw the old row so it
            // hides its marker.
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
        }
    }

    @Override
    public PodcastVoiceListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PodcastVoiceListViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_podcast_voice_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PodcastVoiceListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VoiceVO voiceVO = getItem(position);
        long id = voiceVO.getId();
        holder.title.setText(voiceVO.getName());
        holder.time.setText(DateUtils.timeStampToDate(voiceVO.getCreateTime(), "yyyy-MM-dd"));
        holder.playcount.setText(NumberUtil.getAudioPlayCount(context, voiceVO.getPlayCount()));
        holder.duration.setText(DateUtils.millSecondToTime(voiceVO.getDuration()));
        GlideApp.with(context).load(voiceVO.getCoverUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);

        //单曲播放
        if (playVoiceId.equals(id + "")) {
            //播放状态
            MusicState musicState = MusicManager.getInstance().getMusicState();
            // Recorded so a later setMusicState carrying the same state and voice is treated as no
            // change.
            lastPlayState = musicState.getState();
            holder.playingLayout.setVisibility(View.VISIBLE);
            if (musicState.isPlayingOrPreparing()) {
                // The drawable is cast to AnimationDrawable and started, so this resource must be
                // an animation list.
                holder.playing.setImageResource(R.drawable.netease_playing_music);
                ((AnimationDrawable) holder.playing.getDrawable()).start();
                holder.playing.setVisibility(View.VISIBLE);
            } else {
                holder.playing.clearAnimation();
                holder.playing.setVisibility(View.VISIBLE);
                holder.playing.setImageResource(R.drawable.wyy_play1);
            }
        } else {
            // Other rows hide the marker, because a reused holder may still show it from an
            // earlier bind.
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.clearAnimation();
        }
    }


    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    static class PodcastVoiceListViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;
        private TextView title;
        private TextView duration, playcount, time;
        private ImageView playing;
        private View playingLayout;

        public PodcastVoiceListViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            playcount = itemView.findViewById(R.id.playCount);
            duration = itemView.findViewById(R.id.duration);
            coverImage = itemView.findViewById(R.id.coverImage);
            playing = itemView.findViewById(R.id.playing);
            playingLayout = itemView.findViewById(R.id.playingLayout);
        }
    }
}
