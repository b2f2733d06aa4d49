package com.zalnorel.plexmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.plexapi.bean.dto.DirectoryDTO;
import com.zalnorel.plexmusic.R;

import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

/**
 * Single-choice list of DirectoryDTO entries. The chosen flag lives on the items; the adapter only
 * remembers the position where a chosen row was last bound.
 */
public class PlexFilterSecondaryAdapter extends BaseRecyclerAdapter<DirectoryDTO, PlexFilterSecondaryAdapter.PlexMovieSecondaryViewHolder> {

    private final Context context;

    private int selectPosition;

    public PlexFilterSecondaryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the old choice first so that at most one item stays flagged. selectPosition is
     * updated here as well, so it does not wait for the changed row to be rebound.
     */
    public void setChoose(int position) {
        reset();
        List<DirectoryDTO> list = getList();
        DirectoryDTO directoryDTO = list.get(position);
        directoryDTO.setChoose(true);
        setSelectPosition(position);
        notifyItemChanged(position);
    }

    /**
     * Clears the chosen flag on every flagged item, whether or not its row has been bound.
     */
    public void reset() {
        List<DirectoryDTO> list = getList();
        for (int i = 0; i < list.size(); i++) {
            DirectoryDTO directoryDTO = list.get(i);
            if (directoryDTO.isChoose()) {
                directoryDTO.setChoose(false);
                notifyItemChanged(i);
            }
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public PlexMovieSecondaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlexMovieSecondaryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_plex_filter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlexMovieSecondaryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DirectoryDTO item = getItem(position);
        boolean choose = item.isChoose();
        if (choose) {
            // Binding also keeps selectPosition current, covering rows flagged before they were
            // handed to the adapter.
            setSelectPosition(position);
        }
        holder.title.setText(item.getTitle());
        holder.icon.setVisibility(choose ? View.VISIBLE : View.GONE);
    }

    static class PlexMovieSecondaryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public PlexMovieSecondaryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
