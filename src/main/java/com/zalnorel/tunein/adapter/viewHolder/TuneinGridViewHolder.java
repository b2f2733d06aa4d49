/*
 * Binds a grid cell: a cover image, a title and a play icon over a background. The icon and
 * background appear only for playable items. The icon is an animated "playing" drawable only when
 * the item both shows and plays the animation; otherwise it is a static play image. A full bind
 * (empty payloads) sets everything. A Bundle payload with "updatePlayingState" true redoes only
 * the play icon, so playback changes don't reload the cover. Taps report the cell's data and
 * layout position.
 */
package com.zalnorel.tunein.adapter.viewHolder;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.image.GlideApp;
import com.zalnorel.tunein.R;
import com.zalnorel.tunein.bean.GridItemVo;
import com.zalnorel.tunein.bean.TuneinItemVo;

import java.util.List;

/**
 * ----------------------------------------------------------------------------
 *
 * 功 能：Grid
 *
 */
public class TuneinGridViewHolder extends TuneinBaseViewHolder implements View.OnClickListener {
    private final ImageView mCoverImageView;
    private final View mIsPlayableBg;
    private final ImageView mIsPlaying;
    private final TextView mTitleTextView;

    public TuneinGridViewHolder(View itemView) {
        super(itemView);
        mCoverImageView = itemView.findViewById(R.id.coverImage);
        mIsPlayableBg = itemView.findViewById(R.id.view_playableBackground);
        mIsPlaying = itemView.findViewById(R.id.iv_playing);
        mTitleTextView = itemView.findViewById(R.id.title);

        // The holder is its own click listener; data is read at click time.
        mItemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(TuneinItemVo tuneinItemVo, List<Object> payloads) {
        super.onBindViewHolder(tuneinItemVo, payloads);
        GridItemVo gridItemVo = tuneinItemVo.castGridItemVo();


        // Empty payloads means a full bind.
        if (payloads.isEmpty()) {
            GlideApp.with(mContext)
                    .load(gridItemVo.getImageUrl())
                    .placeholder(R.drawable.tunein_placeholder)
                    .into(mCoverImageView);
            // Both the background and the icon follow isPlayable, so a non-playable cell shows
            // neither.
            mIsPlayableBg.setVisibility(gridItemVo.isPlayable() ? View.VISIBLE : View.GONE);
            mIsPlaying.setVisibility(gridItemVo.isPlayable() ? View.VISIBLE : View.GONE);
            // Both flags must be true: e.g. showAnim true but playingAnim false gives the static
            // play icon.
            if (gridItemVo.isShowAnim() && gridItemVo.isPlayingAnim()) {
                mIsPlaying.setImageResource(R.drawable.st_playing_music);
                ((AnimationDrawable)mIsPlaying.getDrawable()).start();
            } else {
                // The running animation is stopped before its drawable is swapped out, since the
                // icon may still hold one from an earlier bind.
                Drawable drawable = mIsPlaying.getDrawable();
                if (drawable instanceof AnimationDrawable){
                    AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        animationDrawable.stop();
                }
                mIsPlaying.setImageResource(R.drawable.tunein_cover_play);
            }

            mTitleTextView.setText(gridItemVo.getTitle());
        } else {
            // Only the first payload is read; a missing flag reads as false and nothing changes.
            Bundle bundle = (Bundle) payloads.get(0);
            boolean updatePlayingState = bundle.getBoolean("updatePlayingState");
            if (updatePlayingState){
                // Repeats the full bind's icon logic but leaves the cover and title as they are.
                mIsPlayableBg.setVisibility(gridItemVo.isPlayable() ? View.VISIBLE : View.GONE);
                mIsPlaying.setVisibility(gridItemVo.isPlayable() ? View.VISIBLE : View.GONE);
                if (gridItemVo.isShowAnim() && gridItemVo.isPlayingAnim()) {
                    mIsPlaying.setImageResource(R.drawable.st_playing_music);
                    ((AnimationDrawable)mIsPlaying.getDrawable()).start();
                } else {
                    Drawable drawable = mIsPlaying.getDrawable();
                    if (drawable instanceof AnimationDrawable){
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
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
        // Reads the item stored by the base bind when the tap arrives.
        Object data = mTuneinItemVo.castGridItemVo().getData();
        mOnItemClickListener.onItemClick(v, getLayoutPosition(), data);
    }
}
