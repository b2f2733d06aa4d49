/*
 * Shows product tabs, each with a name, a grade badge and a marker image that appears only for the
 * selected tab. setSelectPos stores the new index and rebinds just the old and new tabs, which
 * onBindViewHolder then draws as selected or not.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusiclibrary.bean.SonyProductPage;

public class SonyProductTabAdapter extends SonyBaseRecyclerAdapter<SonyProductPage.Item, SonyProductTabAdapter.ViewHolder> {

    /**
     * Starts at 0, so the first tab is selected and shows its marker before any call to
     * setSelectPos.
     */
    private int selectPos = 0;
    private Context mContext;

    public SonyProductTabAdapter(Context context) {
        mContext = context;
    }

    /**
     * A repeat index does nothing. Otherwise each of the old and new rows is rebound only if it
     * lies inside the list; for example, moving from 0 to 3 with four items rebinds 0 and 3.
     */
    public void setSelectPos(int position) {
        if (position == selectPos)
            return;
        int oldPos = selectPos;
        selectPos = position;
        if (oldPos > -1 && oldPos < getItemCount())
            notifyItemChanged(oldPos);
        if (selectPos > -1 && selectPos < getItemCount())
            notifyItemChanged(selectPos);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sony_product_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SonyProductPage.Item item = getItem(position);
        holder.tvName.setText(item.getName());
        // Grade 200 and grade 300 each have their own badge. Any other grade clears the icon.
        if (item.getGrade() == 200){
            holder.ivIcon.setImageResource(R.drawable.sony_vip_title_pl);
        }else if (item.getGrade() == 300){
            holder.ivIcon.setImageResource(R.drawable.sony_vip_title_pr);
        }else {
            holder.ivIcon.setImageDrawable(null);
        }
        // The name's selected state and the marker's visibility are both set on every bind, so a
        // reused holder does not keep another tab's selection.
        holder.tvName.setSelected(position == selectPos);
        holder.image.setVisibility(position == selectPos ? View.VISIBLE :View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivIcon;
        private RoundedImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            image = itemView.findViewById(R.id.image);
        }
    }
}
