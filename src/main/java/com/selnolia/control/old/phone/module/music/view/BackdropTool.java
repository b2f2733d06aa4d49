/*
 * Shows a backdrop for an object by adding a fresh ImageView behind the current one and fading the
 * old one out. setBackdrop schedules a BackdropLoadRunnable on a Handler. The first call posts it
 * at once; later changes wait 360 ms, and each new call cancels the pending one, so a burst of
 * calls loads only the last target. mBackdrops queues the views on screen. Each run polls the
 * oldest view, fades it and removes it, then adds the new view and hands it to onLoad. The Handler
 * uses the constructing thread's Looper.
 */
package com.selnolia.control.old.phone.module.music.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import org.garrotec.tool.anim.AnimationHelper;

public abstract class BackdropTool<T> {
    private Context mContext;
    private ViewGroup mLayout;
    private Handler mHandler;
    private BackdropLoadRunnable mBackdropLoadRunnable;
    private Queue<ImageView> mBackdrops;


    public BackdropTool(Context context, ViewGroup layout) {
        this.mHandler = new Handler();
        this.mBackdropLoadRunnable = null;
        this.mBackdrops = new LinkedBlockingDeque<>();
        mContext = context;
        mLayout = layout;
        // A layout that already holds exactly one ImageView has it adopted as the current
        // backdrop, so the first load fades it out instead of stacking on it.
        if (layout.getChildCount() == 1) {
            View child = layout.getChildAt(0);
            if (child instanceof ImageView) {
                mBackdrops.offer((ImageView) child);
            }
        }
    }

    protected abstract boolean isLoaded(T current, T last);

    protected abstract void onLoad(ImageView backdrop, T object);

    /**
     * @param target target object
     * @param force  is force reload ?
     */
    public void setBackdrop(T target, boolean force) {
        // The runnable that last ran stays referenced after it finishes and serves as the last
        // target in the comparison below.
        mHandler.removeCallbacks(mBackdropLoadRunnable);
        if (mBackdropLoadRunnable == null) {
            mBackdropLoadRunnable = new BackdropLoadRunnable(target);
            mHandler.post(mBackdropLoadRunnable);
        } else {
            // Example: A is shown and B arrives, so a runnable for B is posted for 360 ms later.
            // If C arrives within that time, the removal above cancels B and C is posted instead.
            if (force || !isLoaded(mBackdropLoadRunnable.getTarget(), target)) {
                mHandler.removeCallbacks(mBackdropLoadRunnable);
                mBackdropLoadRunnable = new BackdropLoadRunnable(target);
                mHandler.postDelayed(mBackdropLoadRunnable, 360);
            } else if (!mBackdropLoadRunnable.done) {
                mHandler.postDelayed(mBackdropLoadRunnable, 360);
            }
        }

    }

    private class BackdropLoadRunnable implements Runnable {
        private T target;
        private boolean done;

        BackdropLoadRunnable(T target) {
            this.target = target;
        }

        public T getTarget() {
            return target;
        }

        @Override
        public void run() {
            // Setting done here makes later calls with an equal target no-ops unless force is set.
            done = true;
            removeLast();
            ImageView backdrop = new ImageView(mContext);
            backdrop.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBackdrops.offer(backdrop);
            // Index 0 places the new view under the older one, so the old view's fade to
            // transparent reveals the new image.
            mLayout.addView(backdrop, 0, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            ));
            onLoad(backdrop, target);
        }

        private void removeLast() {
            ImageView last = mBackdrops.poll();
            if (last != null) {
                AnimationHelper.create(last)
                        .ofFloat("alpha", 0)
                        .whenEnd(new AnimationHelper.OnAnimationListener() {
                            @Override
                            public void onAnimation(View target, Animator animator) {
                                // The view is removed only after the 800 ms fade ends, so two
                                // backdrops overlap during that time.
                                mLayout.removeView(target);
                            }
                        })
                        .setDuration(800)
                        .start();
            }
        }
    }
}
