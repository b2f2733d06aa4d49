/*
 * Lists effect names with at most one selected row, shown by a selected title and a visible hook
 * icon; setSelection redraws the previous row and then the new one.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.List;

public class EffectAdapter extends BaseRecyclerAdapter<String, EffectAdapter.EffectViewHolder> {
    /**
     * -1 means no effect is selected yet.
     */
    private int selectedPosition = -1;

    public EffectAdapter(List<String> list) {
        super(list);
    }

    /**
     * The old row is redrawn first so its hook disappears, then the new row so its hook appears;
     * choosing the current row again redraws it twice.
     */
    public void setSelection(int position) {
        if(selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView hook;

        EffectViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.effect_title);
            hook = itemView.findViewById(R.id.effect_hook);
        }
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.effect_item, parent, false);
        return new EffectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.title.setText(getItem(position));
        // Both branches set the title and the hook, because a recycled holder may still carry the
        // previous row's state.
        if(position == selectedPosition) {
            holder.title.setSelected(true);
            holder.hook.setVisibility(View.VISIBLE);
        } else {
            holder.title.setSelected(false);
            holder.hook.setVisibility(View.GONE);
        }
    }
}
