/*
 * Shows a small hint popup next to an anchor view and fades it in and out. showPop sets the text
 * and cancels any pending hide. It shows the window if needed and animates the content to full
 * alpha over 140 ms. hidePop posts HideRunnable, which fades the content to zero and dismisses the
 * window when the fade ends. mHiding ties the two together: showPop clears it, so a fade-out that
 * a new showPop interrupts ends without dismissing.
 */
package com.selnolia.control.old.phone.module.music.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;

import org.garrotec.tool.anim.AnimationHelper;

public class LetterPopView<T extends View> {
    private Context context;
    private T view;
    private TextView textView;
    private Handler mHandler = new Handler();
    private HideRunnable mHideRunnable = new HideRunnable();
    private boolean mHiding;
    private PopupWindow pop;

    public LetterPopView(Context context, T view) {
        this.context = context;
        this.view = view;
        initPop();
    }

    private void initPop() {
        pop = new PopupWindow(context);
        View root = LayoutInflater.from(context).inflate(R.layout.old_app_pop_number_item, null);
        pop.setContentView(root);
        pop.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        textView = root.findViewById(R.id.pop_number_hint);
    }

    public void showPop(String string) {
        textView.setText(string);
        mHandler.removeCallbacks(mHideRunnable);
        // Clearing the flag here stops an already running fade-out from dismissing the popup when
        // it ends.
        mHiding = false;
        if (!pop.isShowing()) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            // posOff is half of the dimension resource. For example, a 60 px dimension gives 30.
            int posOff = (int) (context.getResources().getDimension(R.dimen.old_app_music_pop) / 2.0f);
            // showAsDropDown offsets from the anchor's bottom-left corner. Example: screen 1080,
            // anchor width 40 and posOff 30 give offX = -(540 - 40 + 30) = -530, moving the popup
            // left.
            int offX = -(displayMetrics.widthPixels / 2 - view.getWidth() + posOff);
            // Example: an anchor of height 600 with posOff 30 gives offY = -330, raising the popup
            // from the anchor's bottom edge to above its middle.
            int offY = -view.getHeight() / 2 - posOff;
            pop.showAsDropDown(view, offX, offY);
        }
        AnimationHelper.create(pop.getContentView())
                .ofFloat("alpha", 1)
                .setDuration(140)
                .setAutoCancel(true)
                .start();
    }

    public void hidePop() {
        if (mHideRunnable != null) {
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
                        .setDuration(140)
                        .setAutoCancel(true)
                        .whenEnd(new AnimationHelper.OnAnimationListener() {
                            @Override
                            public void onAnimation(View view, Animator animator) {
                                // The listener runs only after the fade, so the flag is checked
                                // again in case showPop happened in between.
                                if (pop != null && mHiding) {
                                    pop.dismiss();
                                }
                            }
                        })
                        .start();
            }
        }
    }
}
