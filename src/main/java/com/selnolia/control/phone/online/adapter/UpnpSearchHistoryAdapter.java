/*
 * Shows search-history strings in a RecyclerView, one row per string. onCreateViewHolder inflates
 * the row layout and caches its title TextView in SearchHistoryViewHolder. onBindViewHolder calls
 * the base class first, then writes the item at that position into the title.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.kkbox.base.BaseRecyclerAdapter;

/**
 * Upnp搜索历史记录适配器
 *
 */
public class UpnpSearchHistoryAdapter extends BaseRecyclerAdapter<String, UpnpSearchHistoryAdapter.SearchHistoryViewHolder> {
    private Context context;

    public UpnpSearchHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so the parent's layout
        // params apply but RecyclerView attaches the view itself.
        return new SearchHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHistoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The item is a plain string, so it goes into the title as is with no formatting.
        String trackBean = getItem(position);
        holder.title.setText(trackBean);
    }

    static class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
