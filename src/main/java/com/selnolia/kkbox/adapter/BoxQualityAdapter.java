package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.databinding.ItemBoxQualityBinding;
import com.selnolia.kkboxapi.bean.BoxQualityQuery;

/**
 * List of stream qualities; the selected row shows its mark and a selected title.
 */
public class BoxQualityAdapter extends BaseRecyclerAdapter<BoxQualityQuery.Data, BoxQualityAdapter.ViewHolder> {
    private Context context;
    private int selectPos = -1;

    public BoxQualityAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemBoxQualityBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        boolean selected = position == selectPos;
        holder.binding.text.setText(getItem(position).getTitle());
        holder.binding.text.setSelected(selected);
        holder.binding.image.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemBoxQualityBinding binding;

        public ViewHolder(ItemBoxQualityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
