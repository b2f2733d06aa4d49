package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusic.databinding.ItemSonySearchTagBinding;

/**
 * The search history words, one tag each.
 */
public class SonySearchTagAdapter extends SonyBaseRecyclerAdapter<String, SonySearchTagAdapter.ViewHolder> {
    private Context mContext;

    public SonySearchTagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSonySearchTagBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.text.setText(getItem(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSonySearchTagBinding binding;

        ViewHolder(ItemSonySearchTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
