/*
 * Shows a list of strings as rows, each string set as the text of the name view in an
 * item_media_info row. The list is handed to BaseRecyclerAdapter and read back through getItem, so
 * this class adds only the layout and the text binding.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MediaInfoAdapter extends BaseRecyclerAdapter<String, MediaInfoAdapter.MediaViewHolder> {

    public MediaInfoAdapter(List<String> list) {
        super(list);
    }

    @NonNull
    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_media_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The string is shown as is, with no formatting or trimming.
        holder.name.setText(getItem(position));
    }

    class MediaViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
