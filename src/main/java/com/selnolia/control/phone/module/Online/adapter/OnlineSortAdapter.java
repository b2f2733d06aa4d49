/*
 * Renders filter options as rows of a title and an icon, marking the row whose id equals the
 * selected id. setCurrent stores that id and rebinds every row, and onBindViewHolder then
 * recomputes each row's text color and icon visibility from the shared current field.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.selnolia.control.phone.module.Online.bean.OnlineFilterBean;

public class OnlineSortAdapter extends BaseRecyclerAdapter<OnlineFilterBean,OnlineSortAdapter.SortViewHolder> {
    /**
     * Id of the selected option; while it is null no row matches, so every row gets the second
     * color and a hidden icon.
     */
    private String current;

    /**
     * Rebinds all rows, because both the old and the new selection can be on any row.
     */
    public void setCurrent(String current) {
        this.current = current;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String title = getItem(position).getTitle();
        String id = getItem(position).getId();
        holder.title.setText(title);
        Context context = holder.title.getContext();
        // The same id comparison picks the color here and the icon visibility below, so for each
        // row the color and the icon always agree.
        holder.title.setTextColor(context.getResources().getColor(id.equals(current) ? 2131099865 : 2131099949));
        holder.icon.setVisibility(id.equals(current) ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493057, parent, false);
        return new SortViewHolder(view);
    }

    class SortViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView icon;
        SortViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
