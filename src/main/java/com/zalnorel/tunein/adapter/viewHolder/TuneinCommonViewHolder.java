/*
 * Binds a common list row. The row has an optional cover image, a playing indicator with
 * background, a live tag, a subtitle and a next icon, each shown or hidden by flags on its
 * CommonItemVo. A full bind (empty payloads) sets every view. A partial bind whose Bundle has
 * "updatePlayingState" true refreshes only the playing indicator, so playback changes don't reload
 * text or images. Tapping the row reports its data and layout position to the item click listener.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.CommonItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

import java.util.List;

/**
 * -----------------------------------------------------------------------------------------------------------
 *
 * 功 能：Common
 *
 */
public class TuneinCommonViewHolder extends TuneinBaseViewHolder implements View.OnClickListener {
    private final ViewGroup mCoverLayout;
    private final View mIsPlayingBg;
    private final ImageView mCoverImageView;
    private final ImageView mIsPlaying;
    private final TextView mLiveTextView;
    private final TextView mTitleTextView;
    private final TextView mSubTitleTextView;
    private final ImageView mNextIconImageView;

    public TuneinCommonViewHolder(View itemView) {
        super(itemView);
        mCoverLayout = itemView.findViewById(R.id.layout_cover);
        mIsPlayingBg = itemView.findViewById(R.id.view_playingBackground);
        mIsPlaying = itemView.findViewById(R.id.iv_playing);
        mLiveTextView = itemView.findViewById(R.id.tv_live);
        mCoverImageView = itemView.findViewById(R.id.iv_cover);
        mTitleTextView = itemView.findViewById(R.id.tv_title);
        mSubTitleTextView = itemView.findViewById(R.id.tv_subTitle);
        mNextIconImageView = itemView.findViewById(R.id.iv_next);

        // The holder is its own listener and reads the bound item only when a tap arrives.
        mItemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo, List<Object> payloads) {
        super.onBindViewHolder(tuneinItemVo, payloads);
        CommonItemVo commonItemVo = tuneinItemVo.castCommonItemVo();

        // Empty payloads means a full bind; anything else is treated as a partial update.
        if (payloads.isEmpty()) {
            mCoverLayout.setVisibility(commonItemVo.isShowImage() ? View.VISIBLE : View.GONE);
            mIsPlayingBg.setVisibility(commonItemVo.isShowAnim() ? View.VISIBLE : View.GONE);
            mIsPlaying.setVisibility(commonItemVo.isShowAnim() ? View.VISIBLE : View.GONE);
            // The cast relies on iv_playing already holding an AnimationDrawable; this holder
            // never replaces that drawable.
            AnimationDrawable drawable = (AnimationDrawable) mIsPlaying.getDrawable();
            // Started or stopped on every bind, so a recycled row doesn't keep animating from its
            // previous item.
            if (commonItemVo.isPlayingAnim()) {
                drawable.start();
            } else {
                drawable.stop();
            }
            mLiveTextView.setVisibility(commonItemVo.isShowLive() ? View.VISIBLE : View.GONE);
            mSubTitleTextView.setVisibility(commonItemVo.isShowSubTitle() ? View.VISIBLE : View.GONE);
            mNextIconImageView.setVisibility(commonItemVo.isShowNextIcon() ? View.VISIBLE : View.GONE);
            // The cover is loaded only on full binds, with a placeholder until the URL loads.
            GlideApp.with(mContext)
                    .load(commonItemVo.getImageUrl())
                    .placeholder(R.drawable.tunein_placeholder)
                    .into(mCoverImageView);
            mTitleTextView.setText(commonItemVo.getTitle());
            mSubTitleTextView.setText(commonItemVo.getSubTitle());
        } else {
            // Only the first payload is read. A missing "updatePlayingState" key yields false,
            // leaving the row unchanged.
            Bundle bundle = (Bundle) payloads.get(0);
            boolean updatePlayingState = bundle.getBoolean("updatePlayingState");
            if (updatePlayingState) {
                // Same visibility and animation rules as the full bind, applied without touching
                // title, subtitle or cover.
                mIsPlayingBg.setVisibility(commonItemVo.isShowAnim() ? View.VISIBLE : View.GONE);
                mIsPlaying.setVisibility(commonItemVo.isShowAnim() ? View.VISIBLE : View.GONE);
                AnimationDrawable drawable = (AnimationDrawable) mIsPlaying.getDrawable();
                if (commonItemVo.isPlayingAnim()) {
                    drawable.start();
                } else {
                    drawable.stop();
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until the adapter sets an item listener.
        if (mOnItemClickListener == null) {
            return;
        }

        // Data comes from the item stored by the base bind, not from a field of this holder.
        Object data = mTuneinItemVo.castCommonItemVo().getData();
        mOnItemClickListener.onItemClick(v, getLayoutPosition(), data);
    }
}
