/*
 * Lists a scene FM's voice programs and marks the currently playing one with an animated or static
 * play icon. Playback updates arrive through setMusicState. It drops repeats of the same state
 * code, track index and playing track, takes the voice id of a podcast track, finds that voice's
 * row by program id, and keeps the row in selectPosition so that only the old and new rows are
 * rebound. Binding compares each row's program id with the stored id and asks MusicManager for the
 * current state. It also records that state's code in lastPlayState, which the next setMusicState
 * call uses in its repeat check.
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
import com.zalnorel.neteaseapi.bean.SceneFmPodcastVO;
import com.zalnorel.neteaseapi.bean.VoiceVO;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.util.NumberUtil;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PodcastScenceFmVoiceAdapter extends BaseRecyclerAdapter<VoiceVO, PodcastScenceFmVoiceAdapter.PodcatScenceFmVoiceViewHolder> {

    private Context context;
    /**
     * Voice id of the playing podcast track, reset whenever the playing track is absent or not a
     * podcast; onBindViewHolder compares it with each row's program id.
     */
    private String playVoiceId = "";
    /**
     * Row of the playing voice, or -1 when it is not in this list; kept so that row can be rebound
     * when playback moves.
     */
    private int selectPosition = -1;
    /**
     * 旧的状态
     * 保持旧的状态对象，新的状态与它相同时不触发更新UI
     */
    private MusicState lastState = null;

    /**
     * Written in onBindViewHolder while binding the playing row, not in setMusicState; starts at
     * 0.
     */
    private int lastPlayState = 0;

    public PodcastScenceFmVoiceAdapter(Context context) {
        super();
        this.context = context;
    }

    //音频状态是否未变化
    private boolean isNotChanged(MusicState musicState) {
        // Counts as changed when there is no earlier state, the track index differs, either track
        // is null, or the track id or type differs.
        if (lastState == null) {
            return false;
        }
        if (lastState.getTrackIndex() != musicState.getTrackIndex()) {
            return false;
        }
        Music music = lastState.getPlayingMusic();
        Music currentMusic = musicState.getPlayingMusic();
        if (currentMusic == null || music == null) {
            return false;
        }
        if (currentMusic.getId() != music.getId()) {
            return false;
        }
        if (currentMusic.getType() != music.getType()) {
            return false;
        }
        return true;
    }

    public void setMusicState(MusicState musicState) {
        // Returns early only when the state code equals lastPlayState and isNotChanged agrees, for
        // example a repeated update for the same track with the same code.
        if (lastPlayState == musicState.getState()) {
            if (isNotChanged(musicState)) {
                return;
            }
        }
        lastState = musicState;
        if (selectPosition != -1) {
            // Rebinds the previously selected row at once, so its icon follows the new play state
            // even when the selection stays put.
            notifyItemChanged(selectPosition);
        }
        Music music = musicState.getPlayingMusic();
        // A track that is null or not a podcast leaves no playing voice id, so the else branch
        // below clears the selection.
        if (music != null && music.isNeteaseCloudPodcast()) {
            playVoiceId = music.getNeteaseVoiceId();
        } else {
            playVoiceId = "";
        }
        if (!TextUtils.isEmpty(playVoiceId)) {
            List<VoiceVO> voiceVOList = getList();
            int voicePosition = -1;
            for (int i = 0; i < voiceVOList.size(); i++) {//搜索是否在列表
                VoiceVO voiceVO = voiceVOList.get(i);
                // Program ids are compared as strings after concatenation with an empty string;
                // the first matching row wins.
                if (playVoiceId.equals(voiceVO.getProgramId() + "")) {
                    voicePosition = i;
                    break;
                }
            }
            //如果上次选中的位置不是这次选中的位置，那更新UI，不然只更新播放状态
            if (selectPosition != voicePosition) {
                if (selectPosition != -1) {
                    notifyItemChanged(selectPosition);
                }
                if (voicePosition != -1) {
                    notifyItemChanged(voicePosition);
                }
                // Assigned after the notifications, so the old row is rebound by its previous
                // index; -1 is stored when the voice is not in this list.
                selectPosition = voicePosition;
            } else if (voicePosition != -1) {
                notifyItemChanged(voicePosition);
            }
        } else {
            if (selectPosition != -1) {
                notifyItemChanged(selectPosition);
            }
            // Nothing in this list plays, so the old row is rebound to drop its icon and the
            // selection is cleared.
            selectPosition = -1;
        }
    }

    @Override
    public PodcatScenceFmVoiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PodcatScenceFmVoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_podcast_fm_voice_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PodcatScenceFmVoiceViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        VoiceVO voiceVO = getItem(position);
        String voiceId = voiceVO.getProgramId();
        holder.title.setText(voiceVO.getName());
        SceneFmPodcastVO sceneFmPodcastVO = voiceVO.getSceneFmPodcastVO();
        if (sceneFmPodcastVO != null) {
            holder.creator.setText(sceneFmPodcastVO.getName());
        } else {
            holder.creator.setText("");
        }
        long playCount = voiceVO.getPlayCount();
        // A count above zero gets a fixed text suffix; zero or less is shown as formatted by
        // NumberUtil alone.
        if (playCount > 0) {
            holder.playCount.setText(NumberUtil.getAudioPlayCount(context, playCount) + "次播放");
        } else {
            holder.playCount.setText(NumberUtil.getAudioPlayCount(context, playCount));
        }
        GlideApp.with(context).load(voiceVO.getCoverUrl()).placeholder(R.drawable.wyy_img_placeholder).into(holder.coverImage);
        if (playVoiceId.equals(voiceId)) {
            MusicState musicState = MusicManager.getInstance().getMusicState();
            // Records the state code seen at this bind, so the next identical update to
            // setMusicState can be skipped.
            lastPlayState = musicState.getState();
            boolean playingOrPreparing = musicState.isPlayingOrPreparing();
            if (playingOrPreparing) {
                holder.playing.setImageResource(R.drawable.netease_playing_music);
                // The cast relies on netease_playing_music inflating to an AnimationDrawable; it
                // is started on each bind so the frames run on a reused holder.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.playing.getDrawable();
                animationDrawable.start();
            } else {
                holder.playing.clearAnimation();
                holder.playing.setImageResource(R.drawable.wyy_boke_fm_play);
            }
        } else {
            // Rows that are not playing reset the icon, since a recycled holder may still show the
            // animation.
            holder.playing.setImageResource(R.drawable.wyy_boke_fm_play);
            holder.playing.clearAnimation();
        }
    }

    /**
     * Caches the row's text, cover and play-state views; the playing field maps to the view with
     * id play.
     */
    static class PodcatScenceFmVoiceViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView playCount;
        private TextView creator;
        private ImageView coverImage;
        private ImageView playing;

        public PodcatScenceFmVoiceViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            playCount = itemView.findViewById(R.id.playCount);
            creator = itemView.findViewById(R.id.creator);
            coverImage = itemView.findViewById(R.id.coverImage);
            playing = itemView.findViewById(R.id.play);
        }
    }
}
