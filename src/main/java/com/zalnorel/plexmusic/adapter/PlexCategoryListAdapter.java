/*
 * Shows a list of library categories and highlights one selected row. The adapter keeps the
 * selected index: setSelectPosition stores it and redraws the whole list. Each bind then compares
 * its own position against that index to toggle the indicator view and to choose white or
 * subtitle-coloured text. Artist and track entries show localized labels instead of the server
 * title.
 */
package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.dto.TypeDTO;
import com.zalnorel.plexmusic.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexCategoryListAdapter extends BaseRecyclerAdapter<TypeDTO, PlexCategoryListAdapter.PlexMusicTypeViewHolder> {

    private final Context context;
    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectPosition. An index
     * outside the list highlights no row.
     */
    private int selectPosition = 0;

    public PlexCategoryListAdapter(Context context) {
        this.context = context;

    }

    public void setSelectPosition(int selectPosition){
        this.selectPosition = selectPosition;
        // A full refresh is needed because the previously selected index is not kept, yet both the
        // old and the new row must rebind.
        notifyDataSetChanged();
    }

    public int getSelectPosition(){
        return this.selectPosition;
    }

    @Override
    public PlexMusicTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlexMusicTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_category_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PlexMusicTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TypeDTO typeDTO = getItem(position);
        String title = typeDTO.getTitle();
        String type = typeDTO.getType();
        // equals is called on type, so each TypeDTO needs a non-null type. Any type other than
        // artist or track shows its own title.
        if (type.equals("artist")){
            holder.title.setText(context.getString(R.string.plex_artist));
        } else if (type.equals("track")) {
            holder.title.setText(context.getString(R.string.plex_track));
        } else {
            holder.title.setText(title);
        }

        // Visibility and colour are set for every row, selected or not, so a recycled row drops
        // any earlier highlight.
        holder.select.setVisibility(selectPosition == position ? View.VISIBLE : View.GONE);

        if (selectPosition == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.plex_subtitle_color));
        }
    }

    static class PlexMusicTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private View select;

        public PlexMusicTypeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            select = itemView.findViewById(R.id.select);

        }
    }
}
