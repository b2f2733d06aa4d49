/*
 * Binds channel-category entries into fixed-size tiles of a RecyclerView, each showing the
 * category title over its background art loaded by Glide. The host sets the tile width with
 * setItemWidth, the height follows at three fifths of it, and a full rebind applies the new size.
 * Click, focus and key handling come from BaseRecyclerAdapter, whose onBindViewHolder runs first
 * in each bind to attach those listeners.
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
import com.selnolia.calmradioapi.bean.CalmRadioChannelCategory;

public class CalmChannelCategoryAdapter extends BaseRecyclerAdapter<CalmRadioChannelCategory, CalmChannelCategoryAdapter.ViewHolder> {
    private Context context;
    /**
     * -1 means nothing is selected; setSelectPos notifies only indices from 0 to getItemCount()-1.
     */
    private int selectPos = -1;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private boolean isPad = false;

    public CalmChannelCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Notifies both the previous and the new position so each one rebinds; out-of-range values,
     * such as the initial -1, are stored but not notified.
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
        // Integer math rounds down: a width of 301 gives 301*3/5 = 180.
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
        // Uses the width and height last set by setItemWidth; both start at 0.
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        // Padding is 10 dp on tablets and 5 dp otherwise, converted to pixels for the screen
        // density.
        int padding = ScreenUtils.dp2px(context, isPad ? 10 : 5);
        holder.mainLayout.setLayoutParams(mainParams);
        holder.mainLayout.setPadding(padding, padding, padding, padding);
        CalmRadioChannelCategory category = getItem(position);
        holder.text.setText(category.getTitle());
        // The art path is resolved through CalmRadioApi.getImageUrl before loading, and the
        // placeholder shows while Glide fetches it.
        String imageUrl = CalmRadioApi.getImageUrl(category.getBackgroundArtUrl());
        Glide.with(context).load(imageUrl).placeholder(R.drawable.calm_placeholder2).into(holder.image);
    }

    @Override
    protected void onItemClick(View view, ViewHolder holder, CalmRadioChannelCategory data, int position) {
        super.onItemClick(view, holder, data, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView image;
        private TextView text;
        private RelativeLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.main_layout);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
        }
    }
}
