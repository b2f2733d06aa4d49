/*
 * Shows a cover image, a title and a play indicator for a square item. An empty payload list means
 * a full bind; otherwise only the play indicator is refreshed, and only when the first payload
 * Bundle sets "updatePlayingState". The indicator and its background are visible only for playable
 * items, and taps on the row send the item's data to the click listener.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.SquareItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

import java.util.List;

public class TuneinSquareViewHolder extends TuneinBaseViewHolder implements View.OnClickListener {
    private final ImageView mCoverImageView;
    private final TextView mTitleTextView;
    private final View mIsPlayableBg;
    private final ImageView mIsPlaying;

    public TuneinSquareViewHolder(@NonNull View itemView) {
        super(itemView);
        mCoverImageView = itemView.findViewById(R.id.coverImage);
        mIsPlayableBg = itemView.findViewById(R.id.view_playableBackground);
        mIsPlaying = itemView.findViewById(R.id.iv_playing);
        mTitleTextView = itemView.findViewById(R.id.title);
        mItemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo, List<Object> payloads) {
        super.onBindViewHolder(tuneinItemVo, payloads);
        SquareItemVo squareItemVo = tuneinItemVo.castSquareItemVo();
        // No payloads means a full bind: cover, indicator and title are all set.
        if (payloads.isEmpty()) {
            // The placeholder shows until the cover finishes loading.
            GlideApp.with(mContext).load(squareItemVo.getImageUrl()).placeholder(R.drawable.tunein_placeholder).into(mCoverImageView);
            mIsPlayableBg.setVisibility(squareItemVo.isPlayable() ? View.VISIBLE : View.GONE);
            mIsPlaying.setVisibility(squareItemVo.isPlayable() ? View.VISIBLE : View.GONE);
            // Both flags must hold to animate; the cast assumes st_playing_music inflates to an
            // AnimationDrawable, and start is called on the drawable just set.
            if (squareItemVo.isShowAnim() && squareItemVo.isPlayingAnim()) {
                mIsPlaying.setImageResource(R.drawable.st_playing_music);
                AnimationDrawable animationDrawable = (AnimationDrawable) mIsPlaying.getDrawable();
                animationDrawable.start();
            } else {
                // Any running animation is stopped before the static play icon replaces it, so it
                // doesn't keep running on a recycled view.
                Drawable currentDrawable = mIsPlaying.getDrawable();
                if (currentDrawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) mIsPlaying.getDrawable();
                    animationDrawable.stop();
                }
                mIsPlaying.setImageResource(R.drawable.tunein_cover_play);
            }
            mTitleTextView.setText(squareItemVo.getTitle());
        } else {
            // Only the first payload is read and must be a Bundle; getBoolean returns false for a
            // missing key, so without "updatePlayingState" nothing changes.
            Bundle bundle = (Bundle) payloads.get(0);
            if (bundle.getBoolean("updatePlayingState")) {
                // This branch repeats the full bind's indicator logic but leaves the cover and
                // title alone, avoiding a reload of the image.
                mIsPlayableBg.setVisibility(squareItemVo.isPlayable() ? View.VISIBLE : View.GONE);
                mIsPlaying.setVisibility(squareItemVo.isPlayable() ? View.VISIBLE : View.GONE);
                if (squareItemVo.isShowAnim() && squareItemVo.isPlayingAnim()) {
                    mIsPlaying.setImageResource(R.drawable.st_playing_music);
                    AnimationDrawable animationDrawable = (AnimationDrawable) mIsPlaying.getDrawable();
                    animationDrawable.start();
                } else {
                    Drawable currentDrawable = mIsPlaying.getDrawable();
                    if (currentDrawable instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) mIsPlaying.getDrawable();
                        animationDrawable.stop();
                    }
                    mIsPlaying.setImageResource(R.drawable.tunein_cover_play);
                }
            }

        }
    }


    @Override
    public void onClick(View v) {
        if (mOnItemClickListener == null) {
            return;
        }
        Object data = mTuneinItemVo.castSquareItemVo().getData();
        mOnItemClickListener.onItemClick(v, getLayoutPosition(), data);
    }
}
