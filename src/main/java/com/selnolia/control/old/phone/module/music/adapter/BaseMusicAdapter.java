/*
 * Base for expandable lists whose groups hold Music children. It tracks which group row and child
 * row match the current playback state, and on each new state it redraws only the rows whose
 * highlight changes. Any change to the groups, the children or the expansion clears that tracking,
 * because stored positions may no longer point at the same rows. Subclasses supply isGroup to say
 * whether a group matches a music id.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.module.music.bean.Music;
import com.selnolia.control.old.phone.module.music.bean.MusicState;

import java.util.List;

import org.garrotec.tool.recycle.ExpandableAdapter;

public abstract class BaseMusicAdapter<G, VH extends RecyclerView.ViewHolder> extends ExpandableAdapter<G, Music, VH> {
    /**
     * The last state applied by setMusicState; isNotChanged compares against it to skip repeated
     * states.
     */
    private MusicState lastState = null;
    /**
     * Together with childSelection, records the group index and the child index within that group
     * that were last marked; -1 means none.
     */
    int groupSelection = -1;
    int childSelection = -1;

    public void setMusicState(MusicState state) {
        if (isNotChanged(state)) {
            return;
        }
        // The group whose id matches the playing music, or -1 when nothing is playing or no group
        // matches.
        int groupPosition = findMusicPosition(state.getPlayingMusic());
        int trackIndex = -1;
        // Children are searched only in an expanded group, since a collapsed group has no child
        // rows to mark.
        if (groupPosition != -1 && isGroupExpanded(groupPosition)) {
            int childCount = getChildCount(groupPosition);
            for (int i = 0; i < childCount; i++) {
                Music music = getChild(groupPosition, i);
                // Music numbers count from 1 and track indexes from 0, so track index 0 matches
                // the child numbered 1.
                if (music.getNumber() - 1 == state.getTrackIndex()) {
                    trackIndex = i;
                    break;
                }
            }
        }
        // The same group is still playing, so only the old and new child rows need redrawing; the
        // group row keeps its look.
        if (groupPosition == groupSelection) {
            if (trackIndex != childSelection) {
                // Child i of the group sits at adapter position position + 1 + i; for example, a
                // group row at position 4 puts child 2 at position 7.
                int position = getGroupPosition(groupPosition);
                if (childSelection != -1) {
                    notifyItemChanged(position + 1 + childSelection);
                }
                // When trackIndex is -1, position + 1 + trackIndex equals position, so this call
                // redraws the group row itself.
                notifyItemChanged(position + 1 + trackIndex);
            }
        } else {
            // The playing group moved, so the previously marked group row and child row are
            // redrawn before the new ones.
            if (groupSelection != -1) {
                int position = getGroupPosition(groupSelection);
                notifyItemChanged(position);
                if (childSelection != -1) {
                    notifyItemChanged(position + 1 + childSelection);
                }
            }
            int position = getGroupPosition(groupPosition);
            notifyItemChanged(position);
            if (trackIndex != -1) {
                notifyItemChanged(position + 1 + trackIndex);
            }
        }
        // The state is stored only after notifying, so the old selection is still available for
        // computing which rows to redraw.
        lastState = state;
        groupSelection = groupPosition;
        childSelection = trackIndex;
    }

    /**
     * Reports no change only when a previous state exists, the track index is equal and both
     * playing musics are non-null with the same id and type; a null playing music always counts as
     * changed.
     */
    private boolean isNotChanged(MusicState state) {
        if (lastState == null) return false;
        if (lastState.getTrackIndex() != state.getTrackIndex()) return false;

        Music lastMusic = lastState.getPlayingMusic();
        Music music = state.getPlayingMusic();
        if (music == null || lastMusic == null) return false;
        return music.getId() == lastMusic.getId() && music.getType() == lastMusic.getType();
    }

    private int findMusicPosition(Music music) {
        int groupPosition = -1;
        if (music != null) {
            // The music id is matched against each group in order, and the first group for which
            // isGroup returns true wins.
            int albumId = music.getId();
            for (int i = 0; i < getGroupCount(); i++) {
                if (isGroup(i, albumId)) {
                    groupPosition = i;
                    break;
                }
            }
        }
        return groupPosition;
    }

    /**
     * Subclasses decide whether the group at this index corresponds to the given music id.
     */
    protected abstract boolean isGroup(int position, int id);

    @Override
    public void setGroups(List<G> groups) {
        super.setGroups(groups);
        // New group data invalidates stored group and child indexes, so the next setMusicState
        // starts fresh.
        clearState();
    }

    @Override
    public void addGroup(G group) {
        super.addGroup(group);
        clearState();
    }

    @Override
    public void addGroups(List<G> groups) {
        super.addGroups(groups);
        clearState();
    }

    @Override
    public void setChild(int groupPosition, List<Music> child) {
        super.setChild(groupPosition, child);
        clearState();
    }

    @Override
    public boolean expandGroup(int groupPosition) {
        // Expanding shifts the adapter positions of the rows below, so the tracked selection is
        // dropped.
        clearState();
        return super.expandGroup(groupPosition);
    }

    @Override
    public void collapseGroup(int groupPosition) {
        super.collapseGroup(groupPosition);
        clearState();
    }

    /**
     * Resets tracking without notifying, so rows already drawn as selected keep that look until
     * they are rebound.
     */
    private void clearState() {
        lastState = null;
        groupSelection = -1;
        childSelection = -1;
    }
}
