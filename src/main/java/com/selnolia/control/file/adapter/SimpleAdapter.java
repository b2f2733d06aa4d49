/*
 * Shows a list of strings as text rows in a RecyclerView and paints the row whose position equals
 * selectSort in the main accent color, with every other row in a light white color.
 */
package com.selnolia.control.file.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.file.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class SimpleAdapter extends BaseRecyclerAdapter<String, SimpleAdapter.SimpleViewHolder> {

    /**
     * Row index to highlight; -1 matches no position, so no row is highlighted until a caller sets
     * a value.
     */
    private int selectSort = -1;

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.text.setText(getItem(position));
        Context context = holder.itemView.getContext();
        // The color is picked on each bind, so recycled rows also get reset to light white when
        // they are not the selected position.
        holder.text.setTextColor(selectSort == position ? context.getResources().getColor(com.zalnorel.mylibrary.R.color.main_color) : context.getResources().getColor(R.color.light_white));
    }

    /**
     * Only stores the index; rows already on screen keep their old color until they are bound
     * again.
     */
    public void setSelectSort(int selectSort) {
        this.selectSort = selectSort;
    }

    class SimpleViewHolder extends RecyclerView.ViewHolder {

        private TextView text;

        private SimpleViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
        }
    }
}
