/*
 * Shows the streams of one entry, one row per stream with its quality label and its URL. Rows are
 * inflated from a single layout and bound straight from the item, with no selection state.
 */
package com.selnolia.control.old.phone.module.Online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

public class StreamAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean.StreamsBean, StreamAdapter.StreamViewHolder> {

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.old_app_item_stream, parent, false);
        return new StreamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StreamViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A colon is appended to the quality so it appears as a label before the URL, e.g. a
        // quality "Q" shows as "Q:".
        holder.quality.setText(getItem(position).getQuality() + ":");
        holder.title.setText(getItem(position).getUrlX());
    }

    class StreamViewHolder extends RecyclerView.ViewHolder {
        private TextView title, quality;

        StreamViewHolder(View itemView) {
            super(itemView);
            // The URL text goes into the view with id effect_title, which this holder calls title.
            title = itemView.findViewById(R.id.effect_title);
            quality = itemView.findViewById(R.id.quality);
        }
    }
}
