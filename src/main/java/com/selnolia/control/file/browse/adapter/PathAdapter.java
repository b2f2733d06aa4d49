/*
 * Shows a path as a horizontal breadcrumb. Each FileListItem name is shown as a segment, with a
 * ">" row between each pair of segments. Row indexes are mapped back onto list indexes, and the
 * last segment is colored differently from the others.
 */
package com.selnolia.control.file.browse.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.filebean.bean.FileListItem;
import com.selnolia.control.file.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * 路径适配器
 */
public class PathAdapter extends BaseRecyclerAdapter<FileListItem, PathAdapter.PathViewHolder> {

    @Override
    public PathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PathViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_path, parent, false));
    }

    @Override
    public void onBindViewHolder(PathViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Even positions are path segments, odd positions are separators
        if (position % 2 == 0) {
            // Row index halves to the list index; for example, row 4 shows item 2.
            FileListItem fileListItem = getItem(position / 2);
            holder.name.setText(fileListItem.getItem().getName());
            holder.name.setBackgroundResource(R.drawable.st_path_item);
            // The row count 2n - 1 is always odd, so the last row is a segment; the current,
            // deepest segment gets the highlight color.
            if (position == getItemCount() - 1) {
                holder.name.setTextColor(Color.parseColor("#C68A3C"));
            } else {
                holder.name.setTextColor(Color.parseColor("#5C5C5C"));
            }
        } else {
            holder.name.setText(">");
            // Separators clear the segment background, because recycled views may still carry it.
            holder.name.setBackgroundColor(Color.TRANSPARENT);
            holder.name.setTextColor(Color.parseColor("#5C5C5C"));
        }
    }

    @Override
    public int getItemCount() {
        // Segments interleave with separators: n items give 2n - 1 rows, e.g. 3 items give 5 rows;
        // an empty list gives no rows.
        return Math.max(0, getList().size() * 2 - 1);
    }

    class PathViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;

        PathViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
