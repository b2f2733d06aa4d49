/*
 * Lists stream quality options and highlights the one whose id equals the current id. The
 * highlight is a selected check image and a main-color title.
 */
package com.selnolia.control.phone.module.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.bean.StreamQualityBean;
import com.selnolia.control.phone.R;

import org.garrotec.tool.recycle.BaseRecyclerAdapter;

public class StreamQualityAdapter extends BaseRecyclerAdapter<StreamQualityBean, StreamQualityAdapter.StreamFormatViewHolder> {

    /**
     * Id of the chosen option, null until setCurrent is called, in which case no row matches.
     */
    private String current;
    private Context context;

    public StreamQualityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public StreamFormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamFormatViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_stream_quality_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamFormatViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String name = getItem(position).getTitle();
        String id = getItem(position).getId();
        holder.title.setText(name);
        // Each item's id must be non-null, as equals is called on it.
        holder.select.setSelected(id.equals(current));
        holder.title.setTextColor(id.equals(current) ? context.getResources().getColor(R.color.main_color) : context.getResources().getColor(R.color.item_title_color));
    }

    /**
     * Rebinds every row, since the previously highlighted position is not tracked.
     */
    public void setCurrent(String current) {
        this.current = current;
        notifyDataSetChanged();
    }

    class StreamFormatViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView select;

        StreamFormatViewHolder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.title);
            select = inflate.findViewById(R.id.select);
        }
    }
}
