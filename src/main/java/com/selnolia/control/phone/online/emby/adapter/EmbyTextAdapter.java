package com.selnolia.control.phone.online.emby.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.databinding.ItemEmbyTextBinding;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * A list of texts of which one is selected; the selected row is drawn selected in the main colour.
 */
public class EmbyTextAdapter extends BaseRecyclerAdapter<String, EmbyTextAdapter.ViewHolder> {
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        int before = this.selectPosition;
        this.selectPosition = selectPosition;
        if (before >= 0 && before < getItemCount()) {
            notifyItemChanged(before);
        }
        if (selectPosition >= 0 && selectPosition < getItemCount()) {
            notifyItemChanged(selectPosition);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmbyTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        boolean selected = position == selectPosition;
        holder.binding.text.setText(getItem(position));
        holder.binding.text.setSelected(selected);
        holder.binding.text.setTextColor(holder.itemView.getContext().getResources()
                .getColor(selected ? R.color.main_color : R.color.white));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemEmbyTextBinding binding;

        ViewHolder(ItemEmbyTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
