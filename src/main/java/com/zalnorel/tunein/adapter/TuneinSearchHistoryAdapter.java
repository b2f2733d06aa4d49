/*
 * Shows saved search keywords as single-title rows. Each row is inflated from
 * tunein_item_search_history and its title view gets the entry's keyword, not a title field. Item
 * storage and lookup by position come from BaseRecyclerAdapter through getItem.
 */
package com.zalnorel.tunein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.TuneinSearchHistory;
import com.zalnorel.tunein.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class TuneinSearchHistoryAdapter extends BaseRecyclerAdapter<TuneinSearchHistory, TuneinSearchHistoryAdapter.SearchHistoryViewHolder> {

    /**
     * Context used to build the LayoutInflater for every new row.
     */
    private Context context;


    public TuneinSearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent for layout params but not attached (false), since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.tunein_item_search_history, viewGroup, false);
        return new SearchHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        // Lets the base adapter run its own binding before the keyword is filled in.
        super.onBindViewHolder(holder, position);
        TuneinSearchHistory dto = getItem(position);
        holder.title.setText(dto.getKeyword());
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public SearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row only changes the text.
            title = itemView.findViewById(R.id.title);
        }
    }
}
