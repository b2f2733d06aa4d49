/*
 * Highlights the currently playing track in a list adapter whose rows hold online entries.
 * setMusicState looks up the playing track's row through the subclass's getPlayPosition, redraws
 * that row, and redraws the row that was highlighted before. groupSelection holds the highlighted
 * adapter position, which subclasses read while binding. Replacing the list through setList clears
 * the stored state, so the next state update is always applied.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;

import java.util.List;

public abstract class BaseOnlineMusicAdapter<G, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<G, VH> {

    /**
     * Last state applied; while null, isNotChanged reports a change so the first update is always
     * drawn.
     */
    private MusicState lastState = null;
    /**
     * Adapter position of the highlighted row, shifted past the header when there is one; -1 means
     * no row matches.
     */
    int groupSelection = -1;
    /**
     * Row highlighted by the previous update, redrawn so its highlight is removed.
     */
    int lastSelection = -1;
    boolean isHasHeader = false;

    public void setMusicState(MusicState musicState) {
        if (isNotChanged(musicState)) {
            return;
        }
        int position = findMusicPosition(musicState.getPlayingMusic());
        // with a header the adapter position is shifted by one; a missing track stays -1
        if (isHasHeader)
            if (++position == 0)
                position = -1;
        notifyItemChanged(position);
        lastState = musicState;
        groupSelection = position;
        notifyItemChanged(lastSelection);
        lastSelection = groupSelection;
    }

    public MusicState getLastState() {
        return lastState;
    }

    /**
     * A state counts as unchanged only when the track index matches and both tracks are non-null
     * with equal id and type; a null track on either side always counts as a change.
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
        return newMusic != null && lastMusic != null && newMusic.getId() == lastMusic.getId() && newMusic.getType() == lastMusic.getType();
    }

    /**
     * Returns the first data index whose entry the subclass matches to the track id, or -1 for a
     * null track or no match.
     */
    private int findMusicPosition(Music music) {
        if (music != null) {
            int musicId = music.getId();
            for (int i = 0; i < getList().size(); i++) {
                if (getPlayPosition(i, musicId))
                    return i;
            }
        }
        return -1;
    }

    protected abstract boolean getPlayPosition(int i, int musicId);

    @Override
    public void setList(List<G> data) {
        super.setList(data);
        clearState();
    }

    /**
     * lastSelection is kept, so the next update still redraws the row that was highlighted before
     * the list was replaced.
     */
    private void clearState() {
        lastState = null;
        groupSelection = -1;
    }
}
