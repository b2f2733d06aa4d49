/*
 * Shows a small hint popup next to an anchor view and hides it with a short fade. showPop sets the
 * text, cancels any pending hide and shows the popup if it is not already visible, then fades it
 * in. hidePop posts a runnable that fades the content out and dismisses the popup when the fade
 * ends. The mHiding flag ties the two together: a show during a fade-out clears it, so the
 * finished fade leaves the popup up.
 */
package com.selnolia.control.phone.module.music.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolia.control.phone.R;

import org.garrotec.tool.anim.AnimationHelper;

public class LetterPopView<T extends View> {

    private Context context;
    private T view;
    private PopupWindow pop;
    private TextView textView;

    private Handler mHandler = new Handler();
    private HideRunnable mHideRunnable = new HideRunnable();
    /**
     * True only while a fade-out started by HideRunnable may still dismiss the popup.
     */
    private boolean mHiding;

    public LetterPopView(Context context, T view) {
        this.context = context;
        this.view = view;
        initPop();
    }

    private void initPop() {
        pop = new PopupWindow(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_number_item, null);
        pop.setContentView(contentView);
        pop.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView = contentView.findViewById(R.id.pop_number_hint);
    }

    public void showPop(String hint) {
        textView.setText(hint);
        mHandler.removeCallbacks(mHideRunnable);
        // Clearing the flag stops a fade-out already under way from dismissing the popup that is
        // being shown again.
        mHiding = false;
        if (!pop.isShowing()) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float margin = context.getResources().getDimension(R.dimen.music_pop);
            int offset = (int) (margin / 2);
            // The drop-down starts at the anchor's left edge, and these offsets shift it left and
            // up. With a 1080 px screen, 40 px anchor width and 20 px margin, offset is 10 and x
            // is -(540 - 40 + 10) = -510; with a 100 px anchor height, y is -50 - 10 = -60.
            int x = -(dm.widthPixels / 2 - view.getWidth() + offset);
            int y = -view.getHeight() / 2 - offset;
            pop.showAsDropDown(view, x, y);
        }
        // Runs even when the popup is already showing, which restores full alpha after an
        // interrupted fade-out.
        AnimationHelper.create(pop.getContentView())
                .ofFloat("alpha", 1)
                .setDuration(140).setAutoCancel(true).start();
    }

    public void hidePop() {
        if (mHideRunnable!=null){
            // Posting, rather than running at once, lets a showPop that comes before the handler
            // runs remove this hide.
            mHandler.post(mHideRunnable);
        }
    }

    public boolean isShowing() {
        return pop.isShowing();
    }

    private class HideRunnable implements Runnable {

        @Override
        public void run() {
            if (pop != null && pop.isShowing()) {
                mHiding = true;
                AnimationHelper.create(pop.getContentView())
                        .ofFloat("alpha", 0)
                        .setDuration(140).setAutoCancel(true)
                        .whenEnd(new AnimationHelper.OnAnimationListener() {
                            @Override
                            public void onAnimation(View target, Animator holder) {
                                // Checks the flag again because showPop may have run during the
                                // 140 ms fade.
                                if (pop != null && mHiding) {
                                    pop.dismiss();
                                }
                            }
                        }).start();
            }
        }
    }

}
