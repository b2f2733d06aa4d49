/*
 * Shows file names, each with a tick that a tap toggles. The ticks live in a boolean array that
 * runs parallel to the list held by BaseRecyclerAdapter and is indexed by row. setList must come
 * first: it sizes that array to the new list and clears every tick, and both selection methods
 * then read or write it row by row.
 */
package com.selnolia.control.old.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表的Adapter.
 */
public class FileListAdapter extends BaseRecyclerAdapter<String,FileListAdapter.FileViewHolder> {

    /**
     * One flag per row of the current list; zero length until setList runs.
     */
    private boolean[] selects = new boolean[0];

    @Override
    public void setList(List<String> list) {
        super.setList(list);
        // A fresh array clears every tick, so each new list starts with nothing selected.
        selects = new boolean[list.size()];
    }

    /**
     * Returns names in list order; a name that appears on several ticked rows appears once for
     * each.
     */
    public ArrayList<String> getSelectedFileNames() {
        ArrayList<String> fileNames = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (selects[i]) {
                fileNames.add(getItem(i));
            }
        }
        return fileNames;
    }

    /**
     * Selects the rows whose names are among the given ones; call it after setList().
     */
    public void setSelectedFileNames(List<String> fileNames) {
        for (int i = 0; i < getItemCount(); i++) {
            // Matching uses List.contains, so names are compared with equals and names absent from
            // the list are ignored. Nothing is notified, so rows already on screen keep their old
            // tick until they are rebound.
            selects[i] = fileNames.contains(getItem(i));
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.old_app_item_source_dir,
                parent,
                false
        ));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.name.setText(getItem(position));
        // INVISIBLE keeps the tick's layout space when the row is not selected.
        holder.select.setVisibility(selects[position] ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onItemClick(View itemView, FileViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Taps on a row that is being removed (position -1) or that lies past the list are
        // ignored.
        if (position >= 0 && position < getItemCount()) {
            selects[position] = !selects[position];
            notifyItemChanged(position);
        }
    }

    /**
     * ViewHolder
     */
    class FileViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final View select;

        FileViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
        }
    }
}
