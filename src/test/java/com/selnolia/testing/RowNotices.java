package com.selnolia.testing;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * For the tests: what an adapter tells its list from now on, in order, as "inserted start+count" and
 * "changed start+count".
 */
public final class RowNotices {

    private RowNotices() {
    }

    public static List<String> of(RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });
        return told;
    }
}
