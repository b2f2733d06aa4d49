/*
 * Lists effect names, one row each, and marks at most one of them as chosen by selecting its title
 * and showing its hook mark.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;

import java.util.List;

public class EffectAdapter extends BaseRecyclerAdapter<String, EffectAdapter.EffectViewHolder> {

    /**
     * Index of the chosen effect; it stays -1, meaning none is chosen, until setSelection is
     * called.
     */
    private int selectedPosition = -1;

    public EffectAdapter(List<String> mList) {
        super(mList);
    }

    /**
     * Rebinds the previously chosen row, if there is one, so its mark clears, then rebinds the new
     * row. Moving from 2 to 5 refreshes only rows 2 and 5.
     */
    public void setSelection(int position) {
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        notifyItemChanged(selectedPosition);
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EffectViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.old_app_effect_item, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.title.setText(getItem(position));
        // Both branches set the state explicitly, because holders are reused across positions.
        if (position == selectedPosition) {
            holder.title.setSelected(true);
            holder.hook.setVisibility(View.VISIBLE);
        } else {
            holder.title.setSelected(false);
            holder.hook.setVisibility(View.GONE);
        }
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView hook;

        EffectViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.effect_title);
            hook = itemView.findViewById(R.id.effect_hook);
        }
    }
}
