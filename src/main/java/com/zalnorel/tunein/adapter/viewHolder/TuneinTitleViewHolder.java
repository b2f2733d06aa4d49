/*
 * Binds a title-only item by writing its title into tv_title on every bind; unlike the other
 * holders it sets no click handling.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.TitleItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

public class TuneinTitleViewHolder extends TuneinBaseViewHolder {
    private final TextView mTitleTextView;

    public TuneinTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        mTitleTextView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo) {
        super.onBindViewHolder(tuneinItemVo);
        TitleItemVo titleItemVo = tuneinItemVo.castTitleItemVo();
        // Text is replaced on each bind, so a recycled holder never keeps an old title.
        mTitleTextView.setText(titleItemVo.getTitle());
    }
}
