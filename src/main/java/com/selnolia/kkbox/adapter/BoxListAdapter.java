package com.selnolia.kkbox.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.kkbox.base.BaseRecyclerAdapter;
import com.selnolia.kkbox.databinding.ItemTitleTextBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs; the tapped one becomes the selected (bold) tab.
 */
public class BoxListAdapter extends BaseRecyclerAdapter<String, BoxListAdapter.ViewHolder> {
    private Context context;
    private int selectPos = 0;

    public BoxListAdapter(Context context, List<String> titles) {
        super(new ArrayList<>(titles));
        this.context = context;
    }

    public void setSelectPos(int selectPos) {
        int lastPos = this.selectPos;
        this.selectPos = selectPos;
        notifyItemChanged(lastPos);
        notifyItemChanged(selectPos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTitleTextBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        boolean selected = position == selectPos;
        holder.binding.text.setText(getItem(position));
        holder.binding.text.setSelected(selected);
        holder.binding.text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    protected void onItemClick(View view, ViewHolder holder, String data, int position) {
        setSelectPos(position);
        super.onItemClick(view, holder, data, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTitleTextBinding binding;

        public ViewHolder(ItemTitleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
