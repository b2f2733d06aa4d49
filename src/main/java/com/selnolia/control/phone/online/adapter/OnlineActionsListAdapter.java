/*
 * Shows SelectBean entries as RecyclerView rows: onCreateViewHolder inflates a row and caches its
 * views in an ActionsHolder, then onBindViewHolder fills its title from the base adapter's list
 * entry at that position.
 */
package com.selnolia.control.phone.online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.SelectBean;

/**
 * Plain list of SelectBean actions with no extra rows. Adapter positions equal list indexes.
 */
public class OnlineActionsListAdapter extends BaseRecyclerAdapter<SelectBean, OnlineActionsListAdapter.ActionsHolder> {
    private Context context;

    /**
     * Finds each row's views once, so rebinding a recycled row needs no lookups.
     */
    class ActionsHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;

        ActionsHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
        }
    }

    public OnlineActionsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Row count mirrors the base list, so an empty list shows no rows.
        return getList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ActionsHolder holder, int position) {
        // Only the title is bound here.
        super.onBindViewHolder(holder, position);
        SelectBean bean = getItem(position);
        holder.title.setText(bean.getTitle());
    }

    @NonNull
    @Override
    public ActionsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493029, parent, false);
        return new ActionsHolder(view);
    }
}
