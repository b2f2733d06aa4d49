package com.selnolia.control.phone.tool;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.module.music.adapter.MusicAdapterV2;

/**
 * Drag (up/down, after a long press) and swipe (left/right) of the rows of a song list, each
 * switchable, passed on to its MusicAdapterV2, which has the four hooks without the interface.
 */
public class AudioItemTouchHelperCallback extends ItemTouchHelperCallback {

    public AudioItemTouchHelperCallback(MusicAdapterV2 adapter) {
        super(new ItemTouchHelperAdapter() {
            @Override
            public void onSwipe(int position) {
                adapter.onSwipe(position);
            }

            @Override
            public void onMove(int fromPosition, int toPosition) {
                adapter.onMove(fromPosition, toPosition);
            }

            @Override
            public void onIdle(RecyclerView.ViewHolder viewHolder) {
                adapter.onIdle(viewHolder);
            }

            @Override
            public void onDrag(RecyclerView.ViewHolder viewHolder) {
                adapter.onDrag(viewHolder);
            }
        });
    }
}
