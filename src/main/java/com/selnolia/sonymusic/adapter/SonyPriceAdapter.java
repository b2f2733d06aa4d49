/*
 * Shows product price options as fixed-size cards, with one card selected at a time. setSelectPos
 * moves the selection and rebinds only the affected cards. Each bind sets margins by position and
 * shows the subtitle and original price. For the selected index, it also bolds the subtitle and
 * marks the card layout selected.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusiclibrary.bean.SonyProductPage;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

public class SonyPriceAdapter extends SonyBaseRecyclerAdapter<SonyProductPage.Androidproduct, SonyPriceAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first card is selected before any call to setSelectPos.
     */
    private int selectPos =0;
    private Context mContext;
    public SonyPriceAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns on a repeat index. Otherwise it rebinds the old and the new card, each only when it
     * lies within the current item count, so passing -1 clears the selection without a rebind at
     * -1.
     */
    public void setSelectPos(int position) {
        if (position == selectPos)
            return;
        int oldPos = selectPos;
        selectPos = position;
        if(oldPos>-1&&oldPos<getItemCount())
            notifyItemChanged(oldPos);
        if(selectPos>-1&&selectPos<getItemCount())
            notifyItemChanged(selectPos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_product_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        setMargin(holder, position);
        SonyProductPage.Androidproduct item = getItem(position);
        holder.tvDate.setText(item.getSubTitle());
        // Builds a bold or normal variant from the current typeface on each bind, so a reused view
        // that was bold goes back to normal once it is no longer selected.
        holder.tvDate.setTypeface(Typeface.create(holder.tvDate.getTypeface(),selectPos==position?Typeface.BOLD:Typeface.NORMAL));
        holder.tvPrice.setText(String.valueOf(item.getOriginalPrice()));
        holder.rLayout.setSelected(selectPos == position);
    }

    /**
     * Every card is 100dp by 120dp. The first card gets 15dp on the left and 10dp on the right,
     * the last card gets 15dp on the right only, and the rest get 10dp on the right. A single card
     * takes the first-card margins because that check comes first.
     */
    private void setMargin(ViewHolder holder, int position) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 100),
                        DensityUtil.dp2px(mContext, 120));
        if (position == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(mContext, 15), 0,DensityUtil.dp2px(mContext, 10),0);
        } else if (position == getItemCount() - 1) {
            layoutParams.setMargins(0,0,DensityUtil.dp2px(mContext, 15),0);
        } else {
            layoutParams.setMargins(0,0,DensityUtil.dp2px(mContext, 10), 0);
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate;
        private TextView tvPrice;
        private TextView tvSign;
        private RelativeLayout rLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            rLayout = itemView.findViewById(R.id.r_layout);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvSign = itemView.findViewById(R.id.tv_sign);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
