package com.selnolia.control.phone.online.emby.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.MenuInfo;
import com.selnolia.control.phone.online.databinding.ItemEmbyMenuBinding;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Actions of the track menu: icon and name of each MenuInfo.
 */
public class EmbyMusicMenuAdapter extends BaseRecyclerAdapter<MenuInfo, EmbyMusicMenuAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmbyMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MenuInfo menuInfo = getItem(position);
        holder.binding.icon.setImageResource(menuInfo.getIcon());
        holder.binding.name.setText(menuInfo.getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmbyMenuBinding binding;

        ViewHolder(ItemEmbyMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
