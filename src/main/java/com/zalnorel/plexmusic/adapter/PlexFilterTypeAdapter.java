/*
 * Shows a list of filters in which one is marked as chosen by a visible icon, and highlights a
 * row's title and icon while that row has focus. The choice is held in two places: each
 * FilterDTO's choose flag and the adapter's selectPosition. setChoose and onBindViewHolder keep
 * selectPosition pointing at the flagged row. reset clears only the item at selectPosition, so
 * setChoose moves the single mark only while that position matches the flagged item.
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

import com.zalnorel.plexapi.bean.dto.FilterDTO;
import com.zalnorel.plexmusic.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexFilterTypeAdapter extends BaseRecyclerAdapter<FilterDTO, PlexFilterTypeAdapter.PlexFilterTypeViewHolder> {

    private final Context context;
    /**
     * Starts at 0, so the first setChoose clears item 0 even when nothing has been chosen yet.
     */
    private int selectPosition;

    public PlexFilterTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the old choice first so that at most one filter stays flagged. The new position is
     * recorded at once, and again when its row rebinds.
     */
    public void setChoose(int position) {
        reset();
        List<FilterDTO> list = getList();
        FilterDTO filterDTO = list.get(position);
        filterDTO.setChoose(true);
        setSelectPosition(position);
        notifyItemChanged(position);
    }

    /**
     * Uses selectPosition as last set by setChoose or during binding, starting at 0. On an empty list get throws.
     */
    public void reset() {
        int selectPosition = getSelectPosition();
        List<FilterDTO> list = getList();
        FilterDTO filterDTO = list.get(selectPosition);
        filterDTO.setChoose(false);
        // Rebinding the old row hides its icon, because binding reads the flag that was just
        // cleared.
        notifyItemChanged(selectPosition);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public PlexFilterTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlexFilterTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_filter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlexFilterTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FilterDTO item = getItem(position);
        boolean choose = item.isChoose();
        // A list delivered with an item already flagged is tracked from the moment that row is
        // first drawn.
        if (choose) {
            setSelectPosition(position);
        }
        holder.title.setText(item.getTitle());
        // The icon is set in both states because holders are recycled. Otherwise a reused row
        // could show a stale mark.
        holder.icon.setVisibility(choose ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onItemFocusChange(View itemView, PlexFilterTypeViewHolder holder, boolean hasFocus) {
        super.onItemFocusChange(itemView, holder, hasFocus);
        // Focus marks title and icon as selected, and losing focus clears them, so state-based
        // styling in the row layout follows focus.
        holder.title.setSelected(hasFocus);
        holder.icon.setSelected(hasFocus);
    }

    /**
     * Caches the title and icon views of item_plex_filter_type, the same row layout the sort and
     * secondary filter adapters use.
     */
    static class PlexFilterTypeViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public PlexFilterTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
