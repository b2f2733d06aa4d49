package com.selnolia.calmradio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.calmradio.base.BaseRecyclerAdapter;
import com.selnolia.calmradio.databinding.ItemCalmQualityBinding;
import com.selnolia.calmradioapi.bean.CalmRadioQuality;

/**
 * List of stream qualities; the selected row shows its mark and a selected title.
 */
public class CalmQualityAdapter extends BaseRecyclerAdapter<CalmRadioQuality.DataDTO, CalmQualityAdapter.ViewHolder> {
    private Context context;
    private int selectPos = -1;

    public CalmQualityAdapter(Context context) {
        this.context = context;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCalmQualityBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CalmRadioQuality.DataDTO data = getItem(position);
        boolean selected = position == selectPos;
        holder.binding.text.setText(data.getTitle());
        holder.binding.text.setSelected(selected);
        holder.binding.image.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCalmQualityBinding binding;

        public ViewHolder(ItemCalmQualityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
