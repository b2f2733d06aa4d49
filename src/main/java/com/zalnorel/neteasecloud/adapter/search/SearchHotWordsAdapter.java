/*
 * Lists trending search records as plain keyword rows, reusing the search history row layout.
 */
package com.zalnorel.neteasecloud.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteaseapi.bean.SearchHotRecord;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SearchHotWordsAdapter extends BaseRecyclerAdapter<SearchHotRecord, SearchHotWordsAdapter.SearchHotWordsViewHolder> {
    private Context context;
    public SearchHotWordsAdapter(Context context){
        this.context = context;
    }
    @Override
    public SearchHotWordsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates the same row layout as SearchHistoryAdapter, so the holder only needs its title
        // view.
        return new SearchHotWordsViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_history,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(SearchHotWordsViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        SearchHotRecord neteaseSearchHistory = getItem(position);
        // Only the record's keyword is shown.
        holder.title.setText(neteaseSearchHistory.getKeyword());
    }

    static class SearchHotWordsViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        public SearchHotWordsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
