package com.zalnorel.plexmusic.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * Base of the Plex dialogs: a themed dialog without a title bar. A dialog that loads sets
 * mProgressBar and isLoad; message 1001 then shows the progress bar (posted with a delay, so
 * that a fast load shows none) and message 1000 hides it.
 */
public class BaseDialog extends Dialog {
    protected static final int MSG_HIDE_LOADING = 1000;
    protected static final int MSG_SHOW_LOADING = 1001;

    protected ProgressBar mProgressBar;
    protected boolean isLoad;

    protected final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mProgressBar == null) {
                return;
            }
            if (msg.what == MSG_SHOW_LOADING && isLoad) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else if (msg.what == MSG_HIDE_LOADING) {
                isLoad = false;
                mProgressBar.setVisibility(View.GONE);
            }
        }
    };

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void dismiss() {
        mHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
