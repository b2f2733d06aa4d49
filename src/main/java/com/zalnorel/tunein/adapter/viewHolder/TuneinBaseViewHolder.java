/*
 * Common base for the tunein list's view holders. It keeps the root view and its context, the item
 * last bound, and the item and more click listeners that the owning adapter sets. Subclasses
 * override one of the two bind overloads and call super first, so mTuneinItemVo holds the current
 * item before their click handlers read it. onViewRecycled clears it.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnorel.tunein.adapter.TuneinItemAdapter;
import com.zalnorel.tunein.bean.TuneinItemVo;

import java.util.List;

/**
 * ----------------------------------------------------------------------------
 *
 * 功 能: ViewHolder基类
 *
 */
public abstract class TuneinBaseViewHolder extends RecyclerView.ViewHolder {
    protected View mItemView;
    protected Context mContext;
    /**
     * Item from the latest bind; subclasses read it when a click arrives.
     */
    protected TuneinItemVo mTuneinItemVo;
    protected TuneinItemAdapter.OnItemClickListener mOnItemClickListener;
    protected TuneinItemAdapter.OnMoreClickListener mOnMoreClickListener;

    public TuneinBaseViewHolder(View itemView) {
        super(itemView);
        this.mItemView = itemView;
        this.mContext = itemView.getContext();
    }

    /**
     * Payload overload: only stores the item. Partial updates are left to subclasses that read
     * payloads.
     */
    public void onBindViewHolder(TuneinItemVo tuneinItemVo, List<Object> payloads) {
        mTuneinItemVo = tuneinItemVo;
    }

    public void onBindViewHolder(TuneinItemVo tuneinItemVo) {
        mTuneinItemVo = tuneinItemVo;
    }

    public void setOnItemClickListener(TuneinItemAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnMoreClickListener(TuneinItemAdapter.OnMoreClickListener onMoreClickListener) {
        mOnMoreClickListener = onMoreClickListener;
    }

    /**
     * Drops the bound item so a recycled holder keeps no reference to it until it is bound again.
     */
    public void onViewRecycled() {
        mTuneinItemVo = null;
    }
}
