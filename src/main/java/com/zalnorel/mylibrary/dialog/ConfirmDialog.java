/*
 * Shows a confirmation dialog with optional countdown, built in two stages. The builder-style
 * setters only store the title, message, button texts, a payload of type T, the listeners and a
 * countdown length. onCreate runs when the dialog is first shown and copies those values into the
 * layout once, so later setter calls have no visible effect. Both buttons share one click handler
 * that passes the payload to the matching listener and then dismisses. With a countdown, a Handler
 * ticks every second to relabel the right button, and at zero it dismisses and fires the confirm
 * listener; dismiss cancels any pending tick.
 */
package com.zalnorel.mylibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.R;

/**
 * 操作确认框
 */
public class ConfirmDialog<T> extends Dialog {
    private Handler handler = null;
    /**
     * -1 means unset; a title resource set here wins over strTitle in onCreate.
     */
    private int title = -1;
    private int msg = -1;
    private String message = null;

    private String strTitle;

    private int rightButton = -1;
    /**
     * Number of one-second ticks before auto-confirm; -1 disables the countdown.
     */
    private int dismissDelaySeconds = -1;
    private boolean single = false;
    private T info;
    private String strRightButton;
    private OnConfirmListener<T> onConfirmListener = null;
    private OnZCancelListener<T> onCancelListener = null;

    /**
     * Applied after the other button texts in onCreate, so it overrides them.
     */
    private String mCaneclTitle = null;
    private String mConfiglTitle = null;
    /**
     * Only a positive value limits the title's line count.
     */
    private int mMaxLing = -1;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_conform);
    }

    public void setmCaneclTitle(String mCaneclTitle) {
        this.mCaneclTitle = mCaneclTitle;
    }

    public void setmConfiglTitle(String mConfiglTitle) {
        this.mConfiglTitle = mConfiglTitle;
    }

    public void setmMaxLing(int mMaxLing) {
        this.mMaxLing = mMaxLing;
    }

    public ConfirmDialog<T> setMessage(int msg) {
        this.msg = msg;
        return this;
    }

    public ConfirmDialog<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog<T> setTip(int msg) {
        this.title = msg;
        return this;
    }

    public ConfirmDialog<T> setTip(String msg) {
        // Null or empty input is ignored, so any earlier string title is kept.
        if (!TextUtils.isEmpty(msg)) {
            this.strTitle = msg;
        }
        return this;
    }

    public ConfirmDialog<T> setInfo(T info) {
        this.info = info;
        return this;
    }

    public ConfirmDialog<T> setRightButton(int msg) {
        this.rightButton = msg;
        return this;
    }

    public ConfirmDialog<T> setRightButton(String strRightButton) {
        this.strRightButton = strRightButton;
        return this;
    }

    public ConfirmDialog<T> setSingle() {
        this.single = true;
        return this;
    }

    public ConfirmDialog<T> autoDismiss(int delay) {
        dismissDelaySeconds = delay;
        return this;
    }

    public ConfirmDialog<T> setOnConfirmListener(OnConfirmListener<T> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public ConfirmDialog<T> setOnZCancelListener(OnZCancelListener<T> onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For message, title and right button text, a resource id other than -1 is used before the
        // matching string.
        if (msg != -1) {
            ((TextView) findViewById(R.id.message)).setText(msg);
        } else if (message != null) {
            ((TextView) findViewById(R.id.message)).setText(message);
        }
        if (title != -1) {
            ((TextView) findViewById(R.id.title)).setText(title);
        } else if (strTitle != null) {
            ((TextView) findViewById(R.id.title)).setText(strTitle);
        }

        if (mMaxLing > 0)
            ((TextView) findViewById(R.id.title)).setMaxLines(mMaxLing);

        if (rightButton != -1) {
            ((Button) findViewById(R.id.right_button)).setText(rightButton);
        } else if (strRightButton != null) {
            ((Button) findViewById(R.id.right_button)).setText(strRightButton);
        }

        // The dialog is dismissed after every click on either button, even when no listener is
        // set.
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.right_button && onConfirmListener != null) {
                    onConfirmListener.onConform(v, info);
                } else if (v.getId() == R.id.left_button && onCancelListener != null) {
                    onCancelListener.onCancel(v, info);
                }
                dismiss();
            }
        };
        findViewById(R.id.left_button).setOnClickListener(l);
        findViewById(R.id.right_button).setOnClickListener(l);

        // Single mode hides the cancel button and its divider, leaving only confirm.
        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);
        findViewById(R.id.split).setVisibility(single ? View.GONE : View.VISIBLE);

        if (mCaneclTitle != null)
            ((Button) findViewById(R.id.left_button)).setText(mCaneclTitle);
        // Set after the rightButton resource or string, so this text replaces them until a
        // countdown tick relabels the button.
        if (mConfiglTitle != null)
            ((Button) findViewById(R.id.right_button)).setText(mConfiglTitle);

        if (dismissDelaySeconds != -1) {
            // The Handler is created with no looper argument, so ticks run on the thread that
            // called onCreate.
            handler = new Handler();
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    @Override
    public void dismiss() {
        // Removing the callback stops a tick still pending from firing after a manual close.
        super.dismiss();
        if (handler != null) {
            handler.removeCallbacks(AUTO_DISMISS);
        }
    }

    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            // With autoDismiss(3): the first tick leaves 2 and the label ends in "(2)", the next
            // leaves 1, and the third reaches 0, dismisses and confirms about three seconds after
            // showing. The countdown stops by itself only when the count hits exactly zero.
            dismissDelaySeconds--;
            if (dismissDelaySeconds == 0) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConform(findViewById(R.id.right_button), info);
                }
            } else {
                // The countdown label is built from the rightButton resource or R.string.ok, and
                // ignores strRightButton and mConfiglTitle.
                String s = getContext().getString(rightButton == -1 ? R.string.ok : rightButton) + " (" + dismissDelaySeconds + ")";
                ((Button) findViewById(R.id.right_button)).setText(s);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Receives the right button view and the payload, both on a click and on countdown timeout.
     */
    public interface OnConfirmListener<T> {
        void onConform(View view, T info);
    }

    /**
     * Fired only by the left button, which stays hidden in single mode.
     */
    public interface OnZCancelListener<T> {
        void onCancel(View view, T info);
    }
}
