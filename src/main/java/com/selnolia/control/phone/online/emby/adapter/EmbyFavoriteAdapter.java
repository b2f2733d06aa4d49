package com.selnolia.control.phone.online.emby.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.databinding.ItemEmbyFavoriteBinding;
import com.selnolia.control.phone.online.emby.bean.EmbyFavoriteItem;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Rows of the "my" page: icon, title and count text of each EmbyFavoriteItem.
 */
public class EmbyFavoriteAdapter extends BaseRecyclerAdapter<EmbyFavoriteItem, EmbyFavoriteAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmbyFavoriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EmbyFavoriteItem item = getItem(position);
        holder.binding.ivIcon.setImageResource(item.getIcon());
        holder.binding.tvName.setText(item.getTitle());
        holder.binding.tvCount.setText(item.getCount());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmbyFavoriteBinding binding;

        ViewHolder(ItemEmbyFavoriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
