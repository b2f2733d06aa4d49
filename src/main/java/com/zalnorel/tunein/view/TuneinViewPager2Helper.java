/*
 * Switches ViewPager2 pages: neighbouring pages use the pager's normal smooth scroll, and farther
 * jumps fade the whole pager out and back in. The page changes without scrolling while the pager
 * is invisible. The helper serves as both the update and the lifecycle listener of one 300 ms
 * alpha animator. It keeps that animator and the pager only while a fade runs and clears them when
 * the fade ends or is cancelled.
 */
package com.zalnorel.tunein.view;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import androidx.viewpager2.widget.ViewPager2;

public class TuneinViewPager2Helper implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private ViewPager2 mViewPager2;
    private ValueAnimator mTimeAnimator;
    /**
     * The target page, read by the update callback during the fade.
     */
    private int mPosition;

    public void setCurrentItem(ViewPager2 viewpager, int position) {
        mPosition = position;
        int currentItem = viewpager.getCurrentItem();
        // A difference of 0 or 1 pages is handed to the pager's animated setCurrentItem.
        if (Math.abs(position - currentItem) <= 1) {
            viewpager.setCurrentItem(position);
        } else {
            if (currentItem != position) {
                if (mTimeAnimator != null) {
                    // end() runs onAnimationEnd, which nulls mTimeAnimator, so the check below
                    // builds a fresh animator for the new target.
                    mTimeAnimator.end();
                }
                if (mTimeAnimator == null) {
                    mViewPager2 = viewpager;
                    // Alpha falls from 1 to 0 over the first 40%, holds at 0 until 60%, then rises
                    // back to 1. At 300 ms the pager is invisible from about 120 to 180 ms.
                    Keyframe keyframe1 = Keyframe.ofFloat(0f, 1f);
                    Keyframe keyframe2 = Keyframe.ofFloat(0.4f, 0f);
                    Keyframe keyframe3 = Keyframe.ofFloat(0.6f, 0f);
                    Keyframe keyframe4 = Keyframe.ofFloat(1f, 1f);
                    PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe("alpha", keyframe1, keyframe2, keyframe3, keyframe4);
                    mTimeAnimator = ValueAnimator.ofPropertyValuesHolder(alpha).setDuration(300);
                    mTimeAnimator.addUpdateListener(this);
                    mTimeAnimator.addListener(this);
                }
                mTimeAnimator.start();
            }
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        mViewPager2.setAlpha(alpha);
        // The page is switched while alpha is 0. The currentItem check stops a repeat
        // setCurrentItem on each frame of that window.
        if(alpha <= 0f) {
            int currentItem = mViewPager2.getCurrentItem();
            if (currentItem != mPosition) {
                mViewPager2.setCurrentItem(mPosition, false);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removing the listeners and dropping both references lets the next far jump start clean.
        mTimeAnimator.removeAllUpdateListeners();
        mTimeAnimator = null;
        mViewPager2 = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel releases the animator and pager the same way as a normal end.
        mTimeAnimator.removeAllUpdateListeners();
        mTimeAnimator = null;
        mViewPager2 = null;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
