/*
 * Shows a list of scene radio tags and marks the row whose name equals the list id of the
 * scene-radio track now playing. The mark is an animated indicator while playback is playing or
 * preparing, and a static icon otherwise. Callers push playback updates into setMusicState, which
 * skips repeated updates, works out playTag, finds the matching row and notifies the old and new
 * rows. onBindViewHolder then redraws those rows from the live MusicManager state rather than from
 * the pushed one. It also records that state's code in lastPlayState, which the skip check in
 * setMusicState compares against.
 */
package com.zalnorel.neteasecloud.adapter;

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
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.bean.ScenceRadio;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class ScenceRadioTagAdapter extends BaseRecyclerAdapter<ScenceRadio, ScenceRadioTagAdapter.ScenceRadioViewHolder> {

    private Context context;
    /**
     * List id of the playing track when it is a scene radio, otherwise empty; it is matched
     * against item names, not ids.
     */
    private String playTag = "";
    /**
     * Adapter position of the row currently marked as playing, or -1 when no row is marked.
     */
    private int selectPosition = -1;
    /**
     * Last state accepted by setMusicState; while it is null, isNotChanged returns false, so the
     * first update is never skipped.
     */
    private MusicState lastState = null;
    /**
     * State code seen at the last bind of the playing row; setMusicState compares incoming states
     * against it.
     */
    private int lastPlayState = 0;

    public ScenceRadioTagAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ScenceRadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ScenceRadioViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_scence_radio_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScenceRadioViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ScenceRadio scenceRadio = getItem(position);
        String name = scenceRadio.getName();
        // Only the row whose name equals playTag gets the indicator; an empty playTag would match
        // only a radio with an empty name.
        if (playTag.equals(name)){
            holder.playingLayout.setVisibility(View.VISIBLE);
            MusicState musicState = MusicManager.getInstance().getMusicState();
            // Recorded here so a later setMusicState with the same state code and the same track
            // can be skipped.
            lastPlayState = musicState.getState();
            if (musicState.isPlayingOrPreparing()){
                holder.playing.setImageResource(R.drawable.netease_playing_music);
                ((AnimationDrawable) holder.playing.getDrawable()).start();
                holder.playing.setVisibility(View.VISIBLE);
            } else {
                holder.playing.clearAnimation();
                holder.playing.setVisibility(View.VISIBLE);
                // Setting a static image replaces the animated drawable, which shows the paused
                // look.
                holder.playing.setImageResource(R.drawable.wyy_play1);
            }
            holder.title.setText(name);
            holder.coverImage.setImageResource(scenceRadio.getIcon());
        } else {
            // Holders are recycled, so a row that once showed the indicator must hide it here.
            holder.playingLayout.setVisibility(View.GONE);
            holder.playing.clearAnimation();
            holder.title.setText(name);
            holder.coverImage.setImageResource(scenceRadio.getIcon());
        }
    }


    /**
     * Returns true only when the track index matches the last state and both playing tracks are
     * non-null with equal non-null list ids and the same type; any null track or null list id
     * counts as changed.
     */
    private boolean isNotChanged(MusicState state){
        if (lastState == null){
            return false;
        }
        if (lastState.getTrackIndex() != state.getTrackIndex()){
            return false;
        }
        Music lastPlayMusic = lastState.getPlayingMusic();
        Music newPlayMusic = state.getPlayingMusic();
        if (newPlayMusic != null && lastPlayMusic != null){
            if (lastPlayMusic.getNeteaseListId() != null && newPlayMusic.getNeteaseListId() != null){
                if (lastPlayMusic.getNeteaseListId().equals(newPlayMusic.getNeteaseListId())
                        && newPlayMusic.getType() == lastPlayMusic.getType()){
                    return true;
                }
            }
        }
        return false;
    }

    public void setMusicState(MusicState musicState){
        // Skips only when both the state code and the track identity match, so a play/pause toggle
        // on the same track still gets through.
        if (lastPlayState == musicState.getState() && isNotChanged(musicState)){
            return;
        }
        lastState = musicState;
        // Redraws the old row first, because the bind reads the new live state, which may no
        // longer match that row.
        if (selectPosition != -1){
            notifyItemChanged(selectPosition);
        }
        Music playingMusic = musicState.getPlayingMusic();
        if (playingMusic == null){
            playTag = "";
        } else {
            if (playingMusic.isNeteaseSceneRadio()){
                // Only scene-radio tracks mark a row; a null list id is treated like no match.
                playTag = playingMusic.getNeteaseListId() == null ? "" : playingMusic.getNeteaseListId();
            } else {
                playTag = "";
            }
        }
        if (!TextUtils.isEmpty(playTag)){
            // Linear search by name; if several radios share a name, the first one wins.
            List<ScenceRadio> lists = getList();
            int currentSelect = -1;
            for (int i = 0; i < lists.size(); i++) {
                ScenceRadio radio = lists.get(i);
                if (playTag.equals(radio.getName())){
                    currentSelect = i;
                    break;
                }
            }
            // Example: with radios [A, B, C], selectPosition -1 and playTag "B", the loop gives
            // currentSelect 1, row 1 is redrawn and selectPosition becomes 1.
            if (selectPosition != currentSelect){
                if (selectPosition != -1){
                    notifyItemChanged(selectPosition);
                }
                if (currentSelect != -1){
                    notifyItemChanged(currentSelect);
                    selectPosition = currentSelect;
                }
            } else {
                // Same row as before: it is redrawn so its icon can switch between the playing and
                // paused looks.
                notifyItemChanged(currentSelect);
            }
        } else {
            // Nothing qualifies as playing, so the old row is redrawn without the indicator and
            // the selection is cleared.
            if (selectPosition != -1){
                notifyItemChanged(selectPosition);
            }
            selectPosition = -1;
        }
    }

    static class ScenceRadioViewHolder extends RecyclerView.ViewHolder{

        ImageView coverImage;
        ImageView playing;
        TextView title;
        View playingLayout;

        public ScenceRadioViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.coverImage);
            playing = itemView.findViewById(R.id.playing);
            title =  itemView.findViewById(R.id.title);
            playingLayout = itemView.findViewById(R.id.playingLayout);
        }
    }
}
