package com.selnolia.soundcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.soundcloud.databinding.ItemSoundHomeBinding;
import com.selnolia.soundcloud.interfaces.OnItemOnClickListener;

import java.util.List;

/**
 * The home screen's entries; a tap reports the entry and its position.
 */
public class SoundHomeAdapter extends RecyclerView.Adapter<SoundHomeAdapter.ViewHolder> {
    private Context context;
    private List<String> data;
    private OnItemOnClickListener<String> clickListener;

    public SoundHomeAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSoundHomeBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = data.get(position);
        holder.binding.text.setText(name);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(name, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemOnClickListener(OnItemOnClickListener<String> listener) {
        this.clickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSoundHomeBinding binding;

        public ViewHolder(ItemSoundHomeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
