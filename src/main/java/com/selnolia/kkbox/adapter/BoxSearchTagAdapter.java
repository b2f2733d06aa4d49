package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.databinding.ItemBoxSearchTagBinding;

/**
 * The search history words, one tag each.
 */
public class BoxSearchTagAdapter extends BaseRecyclerAdapter<String, BoxSearchTagAdapter.ViewHolder> {
    private Context context;

    public BoxSearchTagAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBoxSearchTagBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.binding.text.setText(getItem(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemBoxSearchTagBinding binding;

        public ViewHolder(ItemBoxSearchTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
