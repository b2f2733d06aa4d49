/*
 * Shows category tabs as a list of titles in which at most one is highlighted. setSelectPos moves
 * the highlight and asks only the old and new rows to rebind. onBindViewHolder turns the stored
 * index into the title's selected state, and it adds per-position margins when
 * OrientationUtil.getOrientation() is false.
 */
package com.selnolia.sonymusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseRecyclerAdapter;
import com.selnolia.sonymusiclibrary.bean.SonyCategoryBean;
import com.selnolia.sonymusiclibrary.utils.DensityUtil;

public class SonyCategoryTabAdapter extends SonyBaseRecyclerAdapter<SonyCategoryBean.Category, SonyCategoryTabAdapter.ViewHolder> {

    /**
     * Index of the highlighted tab, or -1 for none. It starts at -1, so no title is selected until
     * setSelectPos is called.
     */
    private int selectPosition = -1;
    private Context mContext;

    public SonyCategoryTabAdapter(Context context) {
        mContext = context;
    }

    /**
     * Ignores a repeat of the current index, then rebinds the old and the new row, each only if it
     * lies within 0..getItemCount()-1. For example, moving from 2 to 5 rebinds rows 2 and 5, while
     * moving from -1 to 0 rebinds only row 0.
     */
    public void setSelectPos(int position) {
        if (position == selectPosition)
            return;
        int oldPosition = selectPosition;
        selectPosition = position;
        if (oldPosition > -1 && oldPosition < getItemCount())
            notifyItemChanged(oldPosition);
        if (selectPosition > -1&& selectPosition < getItemCount())
            notifyItemChanged(selectPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_sony_category_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Margins are replaced only when getOrientation() is false; otherwise the item keeps the
        // layout params it was inflated with.
        if (!OrientationUtil.getOrientation())
        setMargin(holder,position);
        SonyCategoryBean.Category item = getItem(position);
        holder.title.setText(item.getName());
        // The selected flag must be set on every bind because holders are reused across positions;
        // leaving it out would keep another tab's highlight.
        holder.title.setSelected(selectPosition == position);
    }

    private void setMargin(ViewHolder holder, int position) {
        // Builds fresh params on each bind: content width, sw_28dp height and a 15dp right gap.
        // Only the first tab also gets an sw_20dp left gap.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.sw_28dp));
        if (position == 0) {
            layoutParams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.sw_20dp), 0,
                    DensityUtil.dp2px(mContext, 15), 0);
        } else {
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 15), 0);
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
