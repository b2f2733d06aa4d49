/*
 * Lists stored search history entries, one keyword per row, in a single title text view.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.NeteaseSearchHistory;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<NeteaseSearchHistory, SearchHistoryAdapter.SearchHistoryViewHolder> {
    private Context context;
    public SearchHistoryAdapter(Context context){
        this.context = context;
    }
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SearchHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_history,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        NeteaseSearchHistory neteaseSearchHistory = getItem(position);
        // Only the keyword is shown; no other field of the entry is bound.
        holder.title.setText(neteaseSearchHistory.getKeyword());
    }

    /**
     * Holds the one title view looked up when the row is created.
     */
    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
