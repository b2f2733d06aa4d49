/*
 * Binds liked-item entries into rows, each row with a title, an optional count and an icon
 * resource; setLayoutId can swap in a different row layout.
 */
package com.selnolia.sonymusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusiclibrary.bean.SonyMyLikeBean;

public class SonyMyLikeAdapter extends SonyBaseRecyclerAdapter<SonyMyLikeBean, SonyMyLikeAdapter.ViewHolder> {

    /**
     * -1 selects the default item_sony_my_like layout. Any other value is inflated as a layout
     * resource id, which must contain the iv_icon, tv_text and tv_count views that the ViewHolder
     * looks up.
     */
    private int layoutId =-1;

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout is chosen when a holder is created, so calling setLayoutId after rows exist
        // affects only holders created later.
        if (layoutId == -1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sony_my_like, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SonyMyLikeBean data = getItem(position);
        holder.tvText.setText(data.getTitle());
        // A count of -1 means none is shown. The count text is then cleared.
        if (data.getCount() != -1)
            holder.tvCount.setText(""+data.getCount());
        else
            holder.tvCount.setText("");
        // getIcon is used directly as a drawable resource id.
        holder.ivIcon.setImageResource(data.getIcon());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvText;
        private TextView tvCount;
        private ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvText = itemView.findViewById(R.id.tv_text);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
