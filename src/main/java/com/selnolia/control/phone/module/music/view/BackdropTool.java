/*
 * Swaps a background image inside a container by adding a fresh ImageView for each target and
 * fading the previous one out. setBackdrop asks the subclass's isLoaded whether a new load is
 * needed and posts a runnable on a Handler. That runnable fades out and removes the oldest tracked
 * view over 800 ms, inserts a new view at the bottom and hands it to onLoad. The queue holds the
 * views still on screen, so each run retires one and adds one.
 */
package com.selnolia.control.phone.module.music.view;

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
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the tool must be built on
     * a looper thread such as the main thread.
     */
    private Handler mHandler = new Handler();
    private BackdropLoadRunnable mBackdropLoadRunnable = null;
    private Queue<ImageView> mBackdrops = new LinkedBlockingDeque<>();

    public BackdropTool(Context context, ViewGroup layout) {
        mContext = context;
        mLayout = layout;
        // A lone existing ImageView child is adopted as the current backdrop, so the first load
        // fades it out instead of leaving it underneath.
        if (layout.getChildCount() == 1) {
            View view = layout.getChildAt(0);
            if (view instanceof ImageView) {
                mBackdrops.offer((ImageView) view);
            }
        }
    }

    protected abstract boolean isLoaded(T a, T b);

    protected abstract void onLoad(ImageView image, T t);

    public void setBackdrop(T target, boolean force) {
        // Cancels any pending run first, so whichever branch follows leaves at most one runnable
        // queued.
        mHandler.removeCallbacks(mBackdropLoadRunnable);
        // The first call loads at once. A forced or different target replaces the runnable and
        // waits 360 ms, so rapid changes collapse into the last one. The same target not yet run
        // is re-posted after 360 ms. The same target already run does nothing.
        if (mBackdropLoadRunnable == null) {
            mBackdropLoadRunnable = new BackdropLoadRunnable(target);
            mHandler.post(mBackdropLoadRunnable);
        } else if (force || !isLoaded(mBackdropLoadRunnable.getTarget(), target)) {
            mHandler.removeCallbacks(mBackdropLoadRunnable);
            mBackdropLoadRunnable = new BackdropLoadRunnable(target);
            mHandler.postDelayed(mBackdropLoadRunnable, 360);
        } else if (!mBackdropLoadRunnable.done) {
            mHandler.postDelayed(mBackdropLoadRunnable, 360);
        }
    }

    private class BackdropLoadRunnable implements Runnable {
        private T target;
        private boolean done;

        BackdropLoadRunnable(T target){
            this.target = target;
        }

        public T getTarget() {
            return target;
        }

        @Override
        public void run() {
            done = true;
            removeLast();
            ImageView iv = new ImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mBackdrops.offer(iv);
            // Index 0 puts the new image beneath the fading one so it shows through; it fills
            // the parent in both directions.
            mLayout.addView(iv, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            onLoad(iv, target);
        }

        private void removeLast() {
            // poll takes the oldest view; it leaves the layout only after its fade ends, so the
            // old and new images overlap during the fade.
            final ImageView iv = mBackdrops.poll();
            if (iv != null) {
                AnimationHelper.create(iv).ofFloat("alpha", 0)
                        .whenEnd((AnimationHelper.OnAnimationListener) (view, holder) ->
                                mLayout.removeView(view))
                        .setDuration(800).start();
            }
        }
    }
}
