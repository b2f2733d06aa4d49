package com.selnolia.control.phone.online.emby.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.databinding.ItemEmbyServerBinding;
import com.selnolia.control.phone.online.emby.bean.EmbyServerBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Servers to connect to: every row shows the icon set with setIcon and the server's name, or its
 * address when it has no name.
 */
public class EmbyServerAdapter extends BaseRecyclerAdapter<EmbyServerBean.Data, EmbyServerAdapter.ViewHolder> {
    private int icon;

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmbyServerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EmbyServerBean.Data server = getItem(position);
        if (icon != 0) {
            holder.binding.icon.setImageResource(icon);
        }
        holder.binding.title.setText(TextUtils.isEmpty(server.getServerName()) ? server.getServerAddress() : server.getServerName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmbyServerBinding binding;

        ViewHolder(ItemEmbyServerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
