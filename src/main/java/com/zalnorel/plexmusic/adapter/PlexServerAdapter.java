/*
 * Shows a list of PlexResource entries, one name per row, inflating each row with the context
 * passed to the constructor. It keeps no selection or focus state, so every bind depends only on
 * the item at that position.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.PlexResource;
import com.zalnorel.plexmusic.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexServerAdapter extends BaseRecyclerAdapter<PlexResource, PlexServerAdapter.PlexServerViewHolder> {

    /**
     * Used only to get the inflater for item_plex_choose_server rows.
     */
    private final Context context;

    public PlexServerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PlexServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlexServerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_choose_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlexServerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PlexResource item = getItem(position);
        // Every bind sets the name, so a recycled holder never keeps an old name.
        holder.name.setText(item.getName());
    }

    /**
     * Holds the single name view, found once per inflated row.
     */
    static class PlexServerViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public PlexServerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
        }
    }
}
