/*
 * Shows filter items as toggleable chips and tracks which adapter positions are selected, allowing
 * several at once. Binding colours each chip's text and background from that selection list.
 * Because of this, each change must be followed by a notify call before the chips redraw.
 */
package com.selnolia.control.phone.online.emby.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.BaseOnlineMusicAdapter;
import com.selnolia.control.phone.online.emby.bean.EmbyFilterBean;

import java.util.ArrayList;
import java.util.List;

public class EmbyFilterAdapter extends BaseOnlineMusicAdapter<EmbyFilterBean.Data.Item, EmbyFilterAdapter.ViewHolder> {

    /**
     * Holds selected adapter positions, not item ids; if the data list changes, the selections
     * stay on the same positions.
     */
    private final List<Integer> selectPositions = new ArrayList<>();
    private Context context;

    public EmbyFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Toggles one position and redraws just that row. The Integer cast makes remove drop the
     * matching value, whereas remove(int) would delete by index instead.
     */
    public void setSelectPosition(int position) {
        if (selectPositions.contains(position)) {
            selectPositions.remove((Integer) position);
        } else {
            selectPositions.add(position);
        }
        notifyItemChanged(position);
    }

    /**
     * Replaces the selection without any notify call, so visible chips keep their old look until
     * the caller refreshes them.
     */
    public void setSelectPositions(List<Integer> selectTypes) {
        selectPositions.clear();
        selectPositions.addAll(selectTypes);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter what binding shows.
     */
    public List<Integer> getSelectPositions() {
        return selectPositions;
    }

    public void resetSelectTypes() {
        selectPositions.clear();
        // Rebinds every row so all chips return to the default look.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emby_filter,
                parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        EmbyFilterBean.Data.Item item = getItem(position);
        viewHolder.name.setText(item.getName());
        // Selected rows get main_color text on the selected shape; all other rows get white text
        // on the default shape.
        viewHolder.name.setTextColor(selectPositions.contains(position) ? context.getResources().getColor(R.color.main_color) : context.getResources().getColor(R.color.white));
        viewHolder.bgLayout.setBackgroundResource(selectPositions.contains(position) ? R.drawable.shape_filter_item_selected : R.drawable.shape_filter_item_default);
    }

    @Override
    protected boolean getPlayPosition(int position, long id) {
        return false;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout bgLayout;
        private TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            bgLayout = itemView.findViewById(R.id.bgLayout);
            name = itemView.findViewById(R.id.name);
        }

    }

}
