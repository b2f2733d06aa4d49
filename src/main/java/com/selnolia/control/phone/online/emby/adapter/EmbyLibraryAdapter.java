package com.selnolia.control.phone.online.emby.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.databinding.ItemEmbyTextBinding;
import com.selnolia.control.phone.online.emby.bean.EmbyLibraryBean;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * The server's libraries, one name per row; a tap picks the library whose folders get mapped.
 */
public class EmbyLibraryAdapter extends BaseRecyclerAdapter<EmbyLibraryBean.Data, EmbyLibraryAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmbyTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.text.setText(getItem(position).getName());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmbyTextBinding binding;

        ViewHolder(ItemEmbyTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
