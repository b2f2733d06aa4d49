/*
 * Shows a list of strings, each one as the single text of a media info row. It extends the
 * garrotec tool BaseRecyclerAdapter, not the app's own base class that EffectAdapter uses.
 */
package com.selnolia.control.old.phone.module.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MediaInfoAdapter extends BaseRecyclerAdapter<String, MediaInfoAdapter.MediaViewHolder> {

    public MediaInfoAdapter(List<String> mList) {
        super(mList);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_media_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MediaViewHolder holder, int position) {
        // The base class bind runs first, then the row's text is set to the string at this
        // position.
        super.onBindViewHolder(holder, position);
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
