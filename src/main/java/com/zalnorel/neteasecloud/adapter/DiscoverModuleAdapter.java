/*
 * Binds the fixed discover entries that DiscoverEntriesAdapter builds, showing each entry's title
 * and an icon chosen by the bean's type. Clicks are handled through the base adapter's item
 * listener, which DiscoverEntriesAdapter sets.
 */
package com.zalnorel.neteasecloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.neteaseapi.bean.DiscoverModuleBean;
import com.zalnorel.neteasecloud.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 发现入口
 */

public class DiscoverModuleAdapter extends BaseRecyclerAdapter<DiscoverModuleBean, DiscoverModuleAdapter.DiscoverEntriesViewHolder> {
    private Context context;

    public DiscoverModuleAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public DiscoverEntriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscoverEntriesViewHolder(LayoutInflater.from(context).inflate(R.layout.netease_item_discover_module, parent, false));
    }

    /**
     * Types 0 to 4 each have a drawable. Any other type sets none, so a recycled holder keeps the
     * icon of the row it showed before.
     */
    @Override
    public void onBindViewHolder(DiscoverEntriesViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DiscoverModuleBean bean = getItem(position);
        holder.title.setText(bean.getTitle());
        switch (bean.getType()) {
            case 0:
                holder.icon.setImageResource(R.drawable.wyyphone_find_fm);
                break;
            case 1:
                holder.icon.setImageResource(R.drawable.wyyphone_find_radio);
                break;
            case 2:
                holder.icon.setImageResource(R.drawable.wyyphone_find_artist);
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.wyyphone_find_book);
                break;
            case 4:
                holder.icon.setImageResource(R.drawable.wyyphone_find_hires);
                break;
        }
    }

    /**
     * Holds only the title and icon views, so the module layout must define both ids.
     */
    static class DiscoverEntriesViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        public DiscoverEntriesViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }

}
