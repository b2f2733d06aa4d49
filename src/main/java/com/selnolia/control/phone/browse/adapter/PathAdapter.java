/*
 * Shows a path as a row of labels, turning each FileListItem into a name cell followed by a ">"
 * separator cell. getItemCount doubles the number of positions and onBindViewHolder halves them
 * again. So the list index is position / 2 for even positions, and odd positions carry no item.
 */
package com.selnolia.control.phone.browse.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.browse.bean.FileListItem;

public class PathAdapter extends BaseRecyclerAdapter<FileListItem, PathAdapter.PathViewHolder> {

    class PathViewHolder extends RecyclerView.ViewHolder {
        private final TextView label;

        PathViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(2131296921);
        }
    }

    // Every path entry is followed by a ">" separator cell
    @Override
    public int getItemCount() {
        // Example: three entries give six cells, name > name > name >, so a separator also follows
        // the last entry.
        return getList().size() * 2;
    }

    @Override
    public void onBindViewHolder(@NonNull PathViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only one view type is used, so one holder can be reused for either kind of cell; each
        // branch sets both text and background to undo what the other kind left behind.
        if (position % 2 == 0) {
            FileListItem item = getItem(position / 2);
            holder.label.setText(item.getItem().getName());
            holder.label.setBackgroundResource(2131231474);
        } else {
            holder.label.setText(">");
            holder.label.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @NonNull
    @Override
    public PathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PathViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493059, parent, false));
    }
}
