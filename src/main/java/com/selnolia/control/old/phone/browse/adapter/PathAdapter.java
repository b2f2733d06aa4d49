/*
 * Shows the current path as a breadcrumb row, with each FileListItem's name followed by a ">"
 * separator. The adapter keeps one list entry per path level but reports twice as many rows, so
 * even rows show names and odd rows show separators.
 */
package com.selnolia.control.old.phone.browse.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.old.phone.browse.bean.FileListItem;

public class PathAdapter extends BaseRecyclerAdapter<FileListItem, PathAdapter.PathViewHolder> {

    @Override
    public PathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PathViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_path, parent, false));
    }

    @Override
    public void onBindViewHolder(PathViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Example: for a list of 3 entries there are 6 rows: positions 0, 2 and 4 show entries 0,
        // 1 and 2, and positions 1, 3 and 5 show ">", so a separator also follows the last name.
        if (position % 2 == 0) {
            FileListItem item = getItem(position / 2);
            holder.name.setText(item.getItem().getName());
            holder.name.setBackgroundResource(R.drawable.old_app_st_path_item);
        } else {
            holder.name.setText(">");
            // The background is set on both branches because recycled views may carry the other
            // style.
            holder.name.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getItemCount() {
        // Doubling the list size makes room for a separator row after every entry.
        return getList().size() * 2;
    }

    class PathViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;

        PathViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
