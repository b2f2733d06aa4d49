/*
 * Shows a single title row for a simple item and reports a tap on the whole row, along with that
 * item's data, to the item click listener.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.SimpleItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

public class TuneinSimpleViewHolder extends TuneinBaseViewHolder implements View.OnClickListener {
    private final TextView mTitleTextView;

    public TuneinSimpleViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.tv_title);
        // The holder is its own row listener, set once here; onClick reads mTuneinItemVo at tap
        // time, so it uses whatever item the holder then holds.
        mItemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo) {
        super.onBindViewHolder(tuneinItemVo);
        SimpleItemVo tuneinCategorySimpleItemVo = tuneinItemVo.castSimpleItemVo();
        mTitleTextView.setText(tuneinCategorySimpleItemVo.getTitle());
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (mOnItemClickListener == null) {
            return;
        }
        Object data = mTuneinItemVo.castSimpleItemVo().getData();
        mOnItemClickListener.onItemClick(v, getLayoutPosition(), data);
    }
}
