/*
 * Extends an expandable group/child adapter whose children are Music tracks and keeps the rows
 * that show the playing track in step with the playback state. setMusicState maps a MusicState to
 * a group index through the subclass's isGroup, and to a child index through each child's 1-based
 * number. It then refreshes only the rows whose highlighting changes. The chosen indices and the
 * last state are cached in lastState, groupSelection and childSelection. Every call that changes
 * groups, children or expansion resets them, so the next state refreshes from scratch.
 */
package com.selnolia.control.phone.module.music.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.musicbean.Music;
import com.zalnorel.mylibrary.musicbean.MusicState;
import com.selnolia.control.phone.tool.ItemTouchHelperCallback;

import java.util.List;

public abstract class BaseMusicAdapter<G, VH extends RecyclerView.ViewHolder> extends MyExpandableAdapter<G, Music, VH> implements ItemTouchHelperCallback.ItemTouchHelperAdapter {

    /**
     * Tells whether the group at position holds the music with the given id; findMusicPosition
     * returns the first group for which this is true.
     */
    protected abstract boolean isGroup(int position, long id);

    public MusicState lastState = null;

    // Refreshes the rows of the previously and currently playing group and track
    public void setMusicState(MusicState state) {
        // Skips all work when neither the track index nor the playing music's id and type have
        // changed since the last applied state.
        final boolean notChanged = isNotChanged(state);
        if (notChanged) {
            return;
        }
        final int musicPosition = findMusicPosition(state.getPlayingMusic());
        int childPosition = -1;
        // Children are searched only when the group is expanded, because collapsed children have
        // no rows; otherwise childPosition stays -1.
        if (musicPosition != -1 && isGroupExpanded(musicPosition)) {
            final int childCount = getChildCount(musicPosition);
            for (int i = 0; i < childCount; i++) {
                Music music = getChild(musicPosition, i);
                // Track numbers are 1-based and trackIndex is 0-based, so number 3 matches
                // trackIndex 2.
                if (music.getNumber() - 1 == state.getTrackIndex()) {
                    childPosition = i;
                    break;
                }
            }
        }
        if (musicPosition == groupSelection) {
            if (childPosition != childSelection) {
                // Child rows sit right after their group row: with the group at adapter position
                // 4, child 2 is row 4 + 1 + 2 = 7. When the new child is -1, this index falls on
                // the group row itself.
                final int groupPosition = getGroupPosition(musicPosition);
                if (childSelection != -1) {
                    notifyItemChanged(groupPosition + 1 + childSelection);
                }
                notifyItemChanged(groupPosition + 1 + childPosition);
            }
        } else {
            if (groupSelection != -1) {
                final int groupPosition = getGroupPosition(groupSelection);
                notifyItemChanged(groupPosition);
                if (childSelection != -1) {
                    notifyItemChanged(groupPosition + 1 + childSelection);
                }
            }
            final int groupPosition = getGroupPosition(musicPosition);
            notifyItemChanged(groupPosition);
            if (childPosition != -1) {
                notifyItemChanged(groupPosition + 1 + childPosition);
            }
        }
        lastState = state;
        groupSelection = musicPosition;
        childSelection = childPosition;
    }

    /**
     * Returns false, forcing a refresh, when there is no previous state or either playing music is
     * null.
     */
    public boolean isNotChanged(MusicState state) {
        if (lastState == null) {
            return false;
        }
        if (lastState.getTrackIndex() != state.getTrackIndex()) {
            return false;
        }
        final Music lastMusic = lastState.getPlayingMusic();
        final Music music = state.getPlayingMusic();
        if (music != null && lastMusic != null) {
            if (music.getId() != lastMusic.getId()) {
                return false;
            }
            if (music.getType() != lastMusic.getType()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public int findMusicPosition(Music playingMusic) {
        if (playingMusic != null) {
            long albumId = playingMusic.getId();
            final int groupCount = getGroupCount();
            for (int i = 0; i < groupCount; i++) {
                boolean group = isGroup(i, albumId);
                if (group) {
                    return i;
                }
            }
        }
        return -1;
    }

    List<G> mGroups;
    int groupSelection = -1;
    int childSelection = -1;

    @Override
    public void setGroups(List<G> groups) {
        super.setGroups(groups);
        mGroups = groups;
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
    public void setChild(int groupPosition, List<Music> subList) {
        super.setChild(groupPosition, subList);
        clearState();
    }

    @Override
    public boolean expandGroup(int groupPosition) {
        clearState();
        return super.expandGroup(groupPosition);
    }

    @Override
    public void collapseGroup(int groupPosition) {
        super.collapseGroup(groupPosition);
        clearState();
    }

    private void clearState() {
        lastState = null;
        groupSelection = -1;
        childSelection = -1;
    }


    @Override
    public void onSwipe(int position) {

    }


    @Override
    public void onMove(int frompPosition, int toPosition) {

    }

    /**
     * 手指松开的时候回调
     */
    @Override
    public void onIdle(RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * 用户按到item的时候回调
     */
    @Override
    public void onDrag(RecyclerView.ViewHolder viewHolder) {

    }
}
