/*
 * Lists PlexDeviceInfo entries by title and marks the entry at selectIndex with the theme colour,
 * the selected state and a visible check icon. All other rows get the subtitle colour and no
 * check. Changing the index rebinds every row, because the previous index is not kept.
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

import com.zalnorel.plexapi.bean.PlexDeviceInfo;
import com.zalnorel.plexmusic.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexSectionListAdapter extends BaseRecyclerAdapter<PlexDeviceInfo, PlexSectionListAdapter.PlexNavigationViewHolder> {

    private final Context context;
    /**
     * Starts at 0, so the first row is marked before any choice is made. An index outside the list
     * marks no row.
     */
    private int selectIndex = 0;

    public PlexSectionListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PlexNavigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlexNavigationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_section_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlexNavigationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PlexDeviceInfo item = getItem(position);

        // Colour and selected state are set in both branches because holders are recycled between
        // marked and unmarked positions.
        if (selectIndex == position) {
            holder.title.setTextColor(context.getResources().getColor(R.color.plex_theme_color));
            holder.title.setSelected(true);
        } else {
            holder.title.setTextColor(context.getResources().getColor(R.color.plex_subtitle_color));
            holder.title.setSelected(false);
        }
        holder.title.setText(item.getTitle());
        // The check follows the same test as the title, so exactly the row at selectIndex shows
        // it.
        holder.isChecked.setVisibility(selectIndex != position ? View.GONE : View.VISIBLE);
    }

    public void setSelectIndex(int index) {
        this.selectIndex = index;
        // A full rebind is needed because the old index is overwritten and the previously marked
        // row cannot be notified on its own.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    static class PlexNavigationViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView isChecked;

        public PlexNavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            isChecked = itemView.findViewById(R.id.checked);

        }
    }

}
