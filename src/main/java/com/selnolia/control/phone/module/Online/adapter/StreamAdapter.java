/*
 * Lists the streams of an online entry, one row per stream, showing the stream's quality and its
 * URL. Each row is inflated from one layout and filled straight from the item at its position. The
 * adapter holds no selection state.
 */
package com.selnolia.control.phone.module.Online.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.selnolia.control.phone.base.BaseRecyclerAdapter;
import com.zalnorel.mylibrary.bean.OnlineRootBean;

public class StreamAdapter extends BaseRecyclerAdapter<OnlineRootBean.ContentBean.EntriesBean.StreamsBean,StreamAdapter.StreamViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull StreamViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The colon is added here, not in the layout, so a quality of "HD" reads "HD:" next to the
        // URL shown beside it.
        holder.quality.setText(getItem(position).getQuality() + ":");
        holder.url.setText(getItem(position).getUrlX());
    }

    @NonNull
    @Override
    public StreamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493072, parent, false);
        return new StreamViewHolder(view);
    }

    class StreamViewHolder extends RecyclerView.ViewHolder{
        private TextView url,quality;
        StreamViewHolder(View itemView) {
            super(itemView);
            url = itemView.findViewById(R.id.url);
            quality = itemView.findViewById(R.id.quality);
        }
    }
}
