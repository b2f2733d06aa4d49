/*
 * Shows past search queries as a list of plain text rows, binding each String item to the title
 * view of an inflated history row. Item storage and getItem come from BaseRecyclerAdapter.
 * onBindViewHolder calls the superclass first, so the base class's binding runs before the text is
 * set.
 */
package com.selnolia.control.phone.module.allsearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

public class MusicSearchHistoryAdapter extends BaseRecyclerAdapter<String, MusicSearchHistoryAdapter.SearchHistoryViewHolder> {

    private Context context;

    public MusicSearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.musicsearch_item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String history = getItem(position);
        holder.title.setText(history);
    }

    /**
     * Looks up the title view once per inflated row, so that each later bind only sets the text.
     */
    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
