/*
 * Builds a two-button confirmation dialog from values gathered by chainable setters before show().
 * onCreate applies the message, title, title line limit and button labels, wires both buttons to
 * one listener and can start a per-second countdown. Right clicks go to OnConfirmListener, left
 * clicks go to OnZCancelListener, and either button closes the dialog. The countdown ends by
 * reporting the right button, and dismiss cancels any pending tick on the shared handler.
 */
package com.selnolia.control.phone.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnolia.control.phone.R;

public class ConfirmDialog<T> extends Dialog {

    private Handler handler = null;

    /**
     * -1 marks an unset resource id for title, msg and rightButton. The string variants are used
     * only while the matching id is unset.
     */
    private int title = -1;
    private int msg = -1;
    private String message = null;
    private int rightButton = -1;
    private int dismissDelaySeconds = -1;
    private T info;
    private boolean single = false;
    private String strTitle;
    private String strRightButton;

    private OnConfirmListener<T> onConfirmListener = null;
    private OnZCancelListener<T> onCancelListener = null;

    private String mCaneclTitle = null;
    private String mConfiglTitle = null;

    /**
     * Title line limit, applied only when it is greater than zero.
     */
    private int mMaxLing = -1;

    public void setmCaneclTitle(String caneclTitle) {
        this.mCaneclTitle = caneclTitle;
    }

    public void setmConfiglTitle(String configlTitle) {
        this.mConfiglTitle = configlTitle;
    }

    public ConfirmDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_conform);
    }

    public void setmMaxLing(int maxLing) {
        this.mMaxLing = maxLing;
    }

    public ConfirmDialog<T> setMessage(int msg) {
        this.msg = msg;
        return this;
    }

    public ConfirmDialog<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog<T> setTip(int title) {
        this.title = title;
        return this;
    }

    public ConfirmDialog<T> setTip(String title) {
        // A null or empty title is ignored, which leaves any earlier string title in place.
        if (!TextUtils.isEmpty(title)) {
            this.strTitle = title;
        }
        return this;
    }

    public ConfirmDialog<T> setInfo(T t) {
        this.info = t;
        return this;
    }

    public ConfirmDialog<T> setRightButton(int b) {
        this.rightButton = b;
        return this;
    }

    public ConfirmDialog<T> setRightButton(String b) {
        this.strRightButton = b;
        return this;
    }

    public ConfirmDialog<T> setSingle() {
        this.single = true;
        return this;
    }

    public ConfirmDialog<T> autoDismiss(int delaySeconds) {
        this.dismissDelaySeconds = delaySeconds;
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
        // Resource ids take precedence over strings: after both setMessage(id) and
        // setMessage(text), the id is shown.
        if (msg != -1) {
            ((TextView) findViewById(R.id.message)).setText(msg);
        } else if (message != null) {
            ((TextView) findViewById(R.id.message)).setText(message);
        }

        if (title != -1) {
            ((TextView) findViewById(R.id.title)).setText(title);
        } else if (null != strTitle) {
            ((TextView) findViewById(R.id.title)).setText(strTitle);
        }

        if (mMaxLing > 0)
            ((TextView) findViewById(R.id.title)).setMaxLines(mMaxLing);

        if (rightButton != -1) {
            ((Button) findViewById(R.id.right_button)).setText(rightButton);
        } else if (strRightButton != null) {
            ((Button) findViewById(R.id.right_button)).setText(strRightButton);
        }

        // Each listener runs only for its own button. The dialog is dismissed after every button
        // click, whether or not a listener is set.
        View.OnClickListener listener = v -> {
            if (v.getId() == R.id.right_button && onConfirmListener != null) {
                onConfirmListener.onConform(v, info);
            } else if (v.getId() == R.id.left_button && onCancelListener != null) {
                onCancelListener.onCancel(v, info);
            }
            dismiss();
        };

        findViewById(R.id.left_button).setOnClickListener(listener);
        findViewById(R.id.right_button).setOnClickListener(listener);

        // Single mode hides the cancel button, leaving only the right button.
        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);

        if (mCaneclTitle != null) {
            ((Button) findViewById(R.id.left_button)).setText(mCaneclTitle);
        }
        // This is applied after the rightButton label, so mConfiglTitle wins when both are set.
        if (mConfiglTitle != null) {
            ((Button) findViewById(R.id.right_button)).setText(mConfiglTitle);
        }


        // The first tick is posted one second after onCreate, on a Handler tied to the calling
        // thread's looper.
        if (dismissDelaySeconds != -1) {
            handler = new Handler();
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {

            // With autoDismiss(2), the first tick shows (1) on the right button, and the second
            // reaches zero, dismisses and calls onConform with the right button.
            dismissDelaySeconds--;

            if (dismissDelaySeconds == 0) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConform(findViewById(R.id.right_button), info);
                }
            } else {
                // The countdown label uses only the int right-button resource or R.string.ok, so a
                // label set through a string setter is replaced while counting.
                String text = getContext().getString(rightButton == -1 ? R.string.ok : rightButton);
                text += " (" + dismissDelaySeconds + ")";
                ((Button) findViewById(R.id.right_button)).setText(text);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();

        if (handler != null) {
            // Stops the countdown, so a dialog closed by a button click does not fire onConform
            // again later.
            handler.removeCallbacks(AUTO_DISMISS);
        }

    }

    public interface OnConfirmListener<T> {

        void onConform(View view, T t);

    }

    public interface OnZCancelListener<T> {

        void onCancel(View view, T t);

    }
}
