/*
 * Lists sort filter options and marks the one whose id equals the current selection: that row gets
 * the press colour and a visible check icon, and every other row gets white text and a hidden
 * icon. Callers change the selection through setCurrent, which rebinds every row. The highlight
 * state lives only in the adapter's current field, not in the items.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineFilterBean;

public class OnlineSortAdapter extends BaseRecyclerAdapter<OnlineFilterBean, OnlineSortAdapter.OnlineSortViewHolder> {

    /**
     * Id of the selected option; while it is null no row matches, so none is highlighted.
     */
    private String current;

    @Override
    public OnlineSortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_online_sort, parent, false);
        return new OnlineSortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineSortViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String title = getItem(position).getTitle();
        try {
            // Titles that start and end with a percent sign are cut to the text between the last
            // dash and the closing percent sign, e.g. "%a-Newest%" becomes "Newest"; other titles
            // are shown unchanged.
            if (title != null && title.endsWith("%") && title.startsWith("%")) {
                title = title.substring(title.lastIndexOf("-") + 1, title.lastIndexOf("%"));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        String id = getItem(position).getId();
        holder.title.setText(title);
        Context context = holder.title.getContext();
        holder.title.setTextColor(id.equals(current) ? context.getResources().getColor(R.color.old_app_online_press_color)
                : context.getResources().getColor(R.color.old_app_white));
        holder.select.setVisibility(id.equals(current) ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the selection and redraws all rows, since the old and new highlighted rows are not
     * tracked separately.
     */
    public void setCurrent(String current) {
        this.current = current;
        notifyDataSetChanged();
    }

    class OnlineSortViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView select;

        OnlineSortViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            select = itemView.findViewById(R.id.select);
        }
    }
}
