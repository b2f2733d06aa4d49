/*
 * Displays the menu entries handed to the constructor, one name per row, and marks a row's name as
 * selected while that row has focus. Rows are inflated with the parent's context, so the adapter
 * stores no context of its own.
 */
package com.zalnorel.plexmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.PlexMenuInfo;
import com.zalnorel.plexmusic.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class PlexMenuAdapter extends BaseRecyclerAdapter<PlexMenuInfo, PlexMenuAdapter.MenuViewHolder> {

    /**
     * The list goes to the base adapter, which getItem reads from during binding.
     */
    public PlexMenuAdapter(List<PlexMenuInfo> menus) {
        super(menus);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plex_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PlexMenuInfo item = getItem(position);
        holder.name.setText(item.getName());
    }

    @Override
    protected void onItemFocusChange(View itemView, MenuViewHolder holder, boolean hasFocus) {
        super.onItemFocusChange(itemView, holder, hasFocus);
        // Selection follows focus both ways, so styling that depends on the selected state shows
        // only on the focused entry.
        holder.name.setSelected(hasFocus);
    }

    /**
     * Holds the name view found once when the row is inflated.
     */
    static class MenuViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
