/*
 * Shows one link row as its title text and, on tap, reports the link's data with the row's layout
 * position to the item click listener.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.LinkItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

/**
 * -----------------------------------------------------------------------------------------------------------
 *
 * 功 能：Link
 *
 */
public class TuneinLinkViewHolder extends TuneinBaseViewHolder implements View.OnClickListener {
    private final TextView mTitleTextView;
    /**
     * Null until the first bind, and taps are ignored until then.
     */
    private LinkItemVo mLinkItemVo;

    public TuneinLinkViewHolder(View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.title);
        itemView.setOnClickListener(this);
    }


    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo) {
        super.onBindViewHolder(tuneinItemVo);
        mLinkItemVo = tuneinItemVo.castLinkItemVo();
        mTitleTextView.setText(mLinkItemVo.getTitle());
    }

    @Override
    public void onClick(View v) {
        if (mLinkItemVo == null) {
            return;
        }
        // Taps are also ignored until the adapter sets an item listener.
        if (mOnItemClickListener == null) {
            return;
        }
        mOnItemClickListener.onItemClick(v, getLayoutPosition(), mLinkItemVo.getData());
    }
}
