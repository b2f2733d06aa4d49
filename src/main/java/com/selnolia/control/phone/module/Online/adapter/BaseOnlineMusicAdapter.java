/*
 * Tracks which row of a music list is playing, so each playback update redraws only the old and
 * the new row. setMusicState skips a state equal to the stored one and finds the row through the
 * subclass's getPlayPosition. It shifts that row past a header when isHasHeader is set, then
 * redraws both rows. setList drops the stored state and groupSelection but keeps lastSelection.
 */
package com.selnolia.control.phone.module.Online.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.music.bean.Music;
import com.selnolia.control.phone.module.music.bean.MusicState;

import java.util.List;

public abstract class BaseOnlineMusicAdapter<G, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<G, VH> {
    private MusicState lastState = null;
    /**
     * Adapter position of the playing row, header offset included, or -1 when there is none;
     * subclasses compare it with the position being bound.
     */
    int groupSelection = -1;
    /**
     * The row that is redrawn on the next update so that its highlight is removed.
     */
    int lastSelection = -1;
    boolean isHasHeader = false;
    private void clearState() {
        lastState = null;
        groupSelection = -1;
    }

    /**
     * Returns the first list index whose entry the subclass accepts for the music id, or -1 for
     * null music or no match; the index does not count the header.
     */
    private int findMusicPosition(Music m) {
        if (m != null) {
            final int id = m.getId();
            for (int index = 0; index < getList().size(); index++) {
                if (this.getPlayPosition(index, id)) {
                    return index;
                }
            }
        }
        return -1;
    }
    protected abstract boolean getPlayPosition(int index,int id);

    /**
     * A state counts as unchanged only when one is stored, the track index matches and both
     * playing items are non-null with equal id and type; a null playing item always forces an
     * update.
     */
    private boolean isNotChanged(final MusicState state) {
        if (lastState == null)
            return false;
        if (lastState.getTrackIndex() != state.getTrackIndex())
            return false;
        final Music prevPlaying = lastState.getPlayingMusic();
        final Music playing = state.getPlayingMusic();
        return (playing != null && prevPlaying != null &&
                playing.getId() == prevPlaying.getId()
                && playing.getType() == prevPlaying.getType());
    }

    public MusicState getLastState() {
        return lastState;
    }

    @Override
    public void setList(List<G> list) {
        super.setList(list);
        clearState();
    }

    /**
     * Example with a header: a match at list index 3 gives i = 4, so row 4 is redrawn; if the next
     * state matches index 5, rows 6 and 4 are redrawn and lastSelection becomes 6.
     */
    public void setMusicState(MusicState musicState) {
        if (isNotChanged(musicState)) {
            return;
        }
        final int index = findMusicPosition(musicState.getPlayingMusic());
        int i = index;
        // the header occupies adapter position 0
        if (isHasHeader){
            i +=1;
            // With a header, a missing match (-1) becomes 0, the header's position. It is mapped
            // back to -1 so the previous row is still redrawn and the state is stored.
            if (i == 0){
                i = -1;
            }
        }
        notifyItemChanged(i);
        lastState=musicState;
        groupSelection=i;
        notifyItemChanged(lastSelection);
        lastSelection=groupSelection;
    }
}
