/*
 * Base for online music list adapters that keeps track of which row is playing. setMusicState
 * finds the playing track's row through the subclass's getPlayPosition, redraws it and the
 * previously marked row, and records the result in groupSelection and lastSelection for subclasses
 * to read while binding. setList drops the remembered state so the next state update is always
 * applied.
 */
package com.selnolia.control.phone.online.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public abstract class BaseOnlineMusicAdapter<G,VH extends RecyclerView.ViewHolder>  extends BaseRecyclerAdapter<G,VH> {

    private MusicState lastState = null;
    public int groupSelection = -1;
    public int lastSelection = -1;

    public boolean isHasHeader = false;


    /**
     * Skipped when the track index and the music id and type are unchanged. With a header,
     * positions shift by one, and a not-found -1 stays -1. The new row and the previous row are
     * both redrawn.
     */
    public void setMusicState(MusicState musicState){
        if (isNotChanged(musicState)) return;
        int groupPosition = findMusicPosition(musicState.getPlayingMusic());
        if(isHasHeader){
            if(++groupPosition == 0) groupPosition = -1;
        }
        notifyItemChanged(groupPosition);
        lastState = musicState;
        groupSelection = groupPosition;
        notifyItemChanged(lastSelection);
        lastSelection = groupSelection;
    }

    public MusicState getLastState() {
        return lastState;
    }

    /**
     * A null lastState, a different track index, or a null music on either side all count as
     * changed; only equal id and type with the same index skip the update.
     */
    private boolean isNotChanged(MusicState musicState) {
        if(lastState == null) return false;
        if(lastState.getTrackIndex() != musicState.getTrackIndex()) {
            return false;
        }
        Music playingMusic = lastState.getPlayingMusic();
        Music newPlayingMusic =  musicState.getPlayingMusic();
        return !(newPlayingMusic == null || playingMusic == null || newPlayingMusic.getId() != playingMusic.getId()
                || newPlayingMusic.getType() != playingMusic.getType());
    }
    private int findMusicPosition(Music music) {
        if (music != null) {
            long playingId = music.getId();
            // Returns the first list index the subclass accepts for the id, before any header
            // shift.
            for (int i = 0; i < getList().size(); i++) {
                if(getPlayPosition(i,playingId)) return i;
            }
        }
        return -1;
    }

    @Override
    public void setList(List<G> list) {
        super.setList(list);
        // lastSelection is kept, so after a new list the next setMusicState still redraws the
        // previously marked row.
        clearState();
    }

    private void clearState() {
        lastState = null;
        groupSelection = -1;
    }

    protected abstract boolean getPlayPosition(int position, long playingId);
}
