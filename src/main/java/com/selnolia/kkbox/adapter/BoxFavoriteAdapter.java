package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.databinding.ItemBoxFavoriteBinding;
import com.selnolia.kkboxapi.bean.BoxFavoriteItem;

/**
 * The "mine" menu: icon, name and count of each entry.
 */
public class BoxFavoriteAdapter extends BaseRecyclerAdapter<BoxFavoriteItem, BoxFavoriteAdapter.ViewHolder> {
    private Context context;

    public BoxFavoriteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBoxFavoriteBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BoxFavoriteItem item = getItem(position);
        holder.binding.ivIcon.setImageResource(item.getIcon());
        holder.binding.tvName.setText(item.getName());
        holder.binding.tvCount.setText(item.getCount());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemBoxFavoriteBinding binding;

        public ViewHolder(ItemBoxFavoriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
