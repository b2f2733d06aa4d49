/*
 * Displays filter type chips and keeps a multi-selection of their type ids, which each bind shows
 * through the text colour and background. Taps toggle a type through setSelectType, while
 * setSelectTypes, getSelectTypes and resetSelectTypes preload, expose and clear the same list.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.music.bean.FilterTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class MusicFilterTypeAdapter extends BaseRecyclerAdapter<FilterTypeInfo, MusicFilterTypeAdapter.MusicFilterViewHolder> {
    /**
     * Holds type ids, not row indexes, and onBindViewHolder checks each row's id against it.
     */
    private final List<Integer> selectTypes = new ArrayList<>();
    private Context context;

    public MusicFilterTypeAdapter(Context context) {
        this.context = context;
    }

    public void setSelectType(int index) {
        FilterTypeInfo info = getList().get(index);
        int type = info.getTypeID();
        if (selectTypes.contains(type)) {
            // Integer.valueOf makes remove delete by value; remove(int) would treat the id as a
            // list index.
            selectTypes.remove(Integer.valueOf(type));
        } else {
            selectTypes.add(type);
        }
        notifyItemChanged(index);
    }

    public void setSelectTypes(List<Integer> list) {
        // Appends the ids as given, with no duplicate check and no redraw of rows.
        selectTypes.addAll(list);
    }

    public List<Integer> getSelectTypes() {
        // Returns the live list, so changes made by the caller alter the selection.
        return selectTypes;
    }

    public void resetSelectTypes() {
        selectTypes.clear();
        notifyItemRangeChanged(0,getItemCount());
    }

    @Override
    public MusicFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusicFilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_filter_type, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicFilterViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        FilterTypeInfo item = getItem(position);
        holder.name.setText(item.getName());
        // Membership in selectTypes decides both the text colour and the background drawable.
        holder.name.setTextColor(selectTypes.contains(item.getTypeID()) ? context.getResources().getColor(R.color.main_color) : context.getResources().getColor(R.color.white));
        holder.bgLayout.setBackgroundResource(selectTypes.contains(item.getTypeID()) ? R.drawable.shape_filter_item_selected : R.drawable.shape_filter_item_default);
    }

    static class MusicFilterViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        RelativeLayout bgLayout;

        public MusicFilterViewHolder(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.bgLayout = itemView.findViewById(R.id.bgLayout);
        }
    }
}
