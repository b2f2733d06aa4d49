/*
 * Lists stream format options and shows which one is chosen. The row whose id equals the current
 * selection gets a selected drawable and press-colour text; every other row gets a default
 * drawable and white text. The selection is held only in the adapter and is changed through
 * setCurrent, which rebinds all rows.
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

public class OnlineStreamFormatAdapter extends BaseRecyclerAdapter<OnlineFilterBean, OnlineStreamFormatAdapter.OnlineStreamFormatViewHolder> {

    private String current;

    @Override
    public OnlineStreamFormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_online_stream_format, parent, false);
        return new OnlineStreamFormatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineStreamFormatViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Unlike the sort list, titles are shown exactly as given, with no trimming.
        String title = getItem(position).getTitle();
        String id = getItem(position).getId();
        holder.title.setText(title);
        Context context = holder.title.getContext();
        // Both the icon and the text colour come from the same id comparison, so they always agree
        // for a row.
        holder.select.setImageResource(id.equals(current) ? R.drawable.old_app_tid_user_setting_selected :
                R.drawable.old_app_tid_user_setting_default);
        holder.title.setTextColor(id.equals(current) ? context.getResources().getColor(R.color.old_app_online_press_color)
                : context.getResources().getColor(R.color.old_app_white));
    }

    /**
     * Setting null clears the highlight because no id equals null.
     */
    public void setCurrent(String current) {
        this.current = current;
        notifyDataSetChanged();
    }

    class OnlineStreamFormatViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView select;

        OnlineStreamFormatViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            select = itemView.findViewById(R.id.select);
        }
    }
}
