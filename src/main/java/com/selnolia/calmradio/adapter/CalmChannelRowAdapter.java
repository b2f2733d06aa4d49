/*
 * Binds channel rows into fixed-size tiles showing the row title over its background art, loaded
 * centre-cropped by Glide. The host sets the tile width with setItemWidth, which derives the
 * height as three fifths and rebinds every tile. setPad changes the padding used at the next bind.
 * Click, focus and key listeners come from BaseRecyclerAdapter's onBindViewHolder, which is called
 * first in each bind.
 */
package com.selnolia.calmradio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.utils.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.calmradio.R;
import com.selnolia.calmradio.base.BaseRecyclerAdapter;
import com.selnolia.calmradioapi.api.CalmRadioApi;
import com.selnolia.calmradioapi.bean.CalmRadioChannelRow;

public class CalmChannelRowAdapter extends BaseRecyclerAdapter<CalmRadioChannelRow, CalmChannelRowAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first setSelectPos call notifies position 0 as the previous selection
     * when the list has items.
     */
    private int selectPos = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private boolean isPad = false;

    public CalmChannelRowAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebinds the old and new positions; values below 0, or at or past getItemCount(), are stored
     * but not notified.
     */
    public void setSelectPos(int selectPo) {
        final int lastPos = this.selectPos;
        this.selectPos = selectPo;
        if (lastPos > -1 && lastPos < getItemCount()) {
            notifyItemChanged(lastPos);
        }
        if (this.selectPos > -1 && this.selectPos < getItemCount()) {
            notifyItemChanged(this.selectPos);
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
        // Rounds down: width 250 gives height 150, and width 251 gives 753/5 = 150 as well.
        this.itemHeight = itemWidth * 3 / 5;
        notifyDataSetChanged();
    }

    public void setPad(boolean pad) {
        isPad = pad;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calm_channel_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        // 10 dp on tablets and 5 dp otherwise; setPad sends no notification, so a change takes
        // effect at the next bind.
        int padding = ScreenUtils.dp2px(context, isPad ? 10 : 5);
        holder.mainLayout.setLayoutParams(mainParams);
        holder.mainLayout.setPadding(padding, padding, padding, padding);
        CalmRadioChannelRow channelRow = getItem(position);
        holder.text.setText(channelRow.getTitle());
        String imageUrl = CalmRadioApi.getImageUrl(channelRow.getBackgroundArtUrl());
        // centerCrop scales the art to cover the whole image view, cropping what overflows.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.calm_placeholder2).centerCrop().into(holder.image);
    }

    @Override
    protected void onItemClick(View view, ViewHolder holder, CalmRadioChannelRow data, int position) {
        // Only forwards to the base class, which calls the registered ItemClickListener.
        super.onItemClick(view, holder, data, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView text;
        private RelativeLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            mainLayout = itemView.findViewById(R.id.main_layout);
        }
    }
}
