/*
 * Lists sort options using the filter-type row layout. The icon is shown only on the active
 * option, and its image shows the active direction: an up arrow for "asc" and a down arrow for any
 * other non-null value.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.dto.SortDTO;
import com.zalnorel.plexmusic.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexSortTypeAdapter extends BaseRecyclerAdapter<SortDTO, PlexSortTypeAdapter.PlexSortTypeViewHolder> {

    private final Context context;

    public PlexSortTypeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PlexSortTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlexSortTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_filter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlexSortTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SortDTO item = getItem(position);
        holder.title.setText(item.getTitle());
        // Visibility depends only on isActive, so an inactive option that still has a direction
        // gets its arrow set but not shown.
        holder.icon.setVisibility(item.isActive() ? View.VISIBLE : View.GONE);
        String activeDirection = item.getActiveDirection();
        // When the direction is null, the image is left as the layout or an earlier bind of this
        // holder set it.
        if (activeDirection != null) {
            // The match is exact and case-sensitive, so for example "ASC" gets the down arrow.
            if (activeDirection.equals("asc")) {
                holder.icon.setImageResource(R.drawable.ic_select_up_s);
            } else {
                holder.icon.setImageResource(R.drawable.ic_select_down_s);
            }
        }
    }


    /**
     * Caches the title and icon views, found once per inflated row.
     */
    static class PlexSortTypeViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView icon;

        public PlexSortTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
