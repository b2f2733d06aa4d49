/*
 * Lists file names, each with a tick that onItemClick toggles. The ticks are kept in a boolean
 * array that runs parallel to the list. setList resets every tick, setSelectedFileNames marks the
 * names found in a given list, and getSelectedFileNames returns the ticked names in list order.
 */
package com.selnolia.control.phone.module.poster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseRecyclerAdapter<String, FileListAdapter.FileViewHolder> {
    /**
     * selects[i] is the tick of row i; the array must be as long as the list, which setList
     * ensures.
     */
    private boolean[] selects = new boolean[0];

    @Override
    public void setList(List<String> list) {
        super.setList(list);
        // A new array clears all ticks whenever the list is replaced.
        selects = new boolean[list.size()];
    }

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
        // Each row is matched by equals through contains, and any row not named is unticked; only
        // the flags change, and rows show them on their next bind.
        for (int i = 0; i < getItemCount(); i++) {
            selects[i] = fileNames.contains(getItem(i));
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_source_dir, viewGroup, false);
        return new FileViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.name.setText(getItem(position));
        // INVISIBLE keeps the tick's space, so names stay aligned whether they are ticked or not.
        viewHolder.select.setVisibility(selects[position] ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onItemClick(View root, @NonNull FileViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // Positions outside the list, such as -1 for a row without a current position, are
        // ignored.
        if (position >= 0 && position < getItemCount()) {
            selects[position] = !selects[position];
            notifyItemChanged(position);
        }
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final View select;

        FileViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            select = itemView.findViewById(R.id.select);
        }
    }
}
