/*
 * Shows a general confirmation dialog with a title, a message and two buttons whose texts can come
 * from resources or strings. Setters only store values; onCreate applies them once when the dialog
 * is first created, and a resource ID takes precedence over the matching string. A tap on either
 * button calls the matching listener, if any, with the info object, and then always closes the
 * dialog. An optional countdown, driven by a Handler posting AUTO_DISMISS every second, relabels
 * the right button and at zero closes the dialog and reports the right button to the confirm
 * listener.
 */
package com.selnolia.control.old.phone.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnolia.control.old.phone.R;

public class ConfirmDialog<T> extends Dialog {
    private Handler handler = null;
    /**
     * -1 marks an unset resource ID here and in msg and rightButton; the String counterparts use
     * null instead.
     */
    private int title = -1;
    private int msg = -1;
    private String strTitle;
    private T info;
    private String message = null;
    private int rightButton = -1;
    private String strRightButton;
    private int dismissDelaySeconds = -1;
    private boolean single = false;
    private OnConfirmListener<T> onConfirmListener = null;
    private OnZCancelListener<T> onCancelListener = null;
    private String mCaneclTitle = null;
    private String mConfiglTitle = null;
    /**
     * A value of 0 or below leaves the title's line limit as the layout defines it.
     */
    private int mMaxLing=-1;

    /**
     * These three setters return void, so they cannot be chained, and they take effect only if
     * called before the dialog is first shown.
     */
    public void setmCaneclTitle(String mCaneclTitle) {
        this.mCaneclTitle = mCaneclTitle;
    }

    public void setmConfiglTitle(String mConfiglTitle) {
        this.mConfiglTitle = mConfiglTitle;
    }
    public void setmMaxLing(int mMaxLing) {
        this.mMaxLing = mMaxLing;
    }

    /**
     * Same countdown as in AgreementDialog: autoDismiss(2) shows "(1)" after one second and closes
     * at two, notifying the confirm listener after dismiss.
     */
    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            dismissDelaySeconds--;
            if (dismissDelaySeconds == 0) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConform(findViewById(R.id.right_button), info);
                }
            } else {
                String text = getContext().getString(rightButton == -1 ? R.string.old_app_ok : rightButton) + " (" + dismissDelaySeconds + ")";
                ((Button) findViewById(R.id.right_button)).setText(text);
                // Reposts itself each second until zero, or until dismiss removes the pending
                // callback.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public ConfirmDialog(Context context) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_conform);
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

    public ConfirmDialog<T> setTip(String strTitle) {
        // Null or empty strings are ignored, so an earlier non-empty title is kept.
        if (!TextUtils.isEmpty(strTitle)) {
            this.strTitle = strTitle;
        }
        return this;
    }

    public ConfirmDialog<T> setInfo(T info) {
        this.info = info;
        return this;
    }

    public ConfirmDialog<T> setRightButton(int rightButton) {
        this.rightButton = rightButton;
        return this;
    }

    public ConfirmDialog<T> setRightButton(String rightButton) {
        this.strRightButton = rightButton;
        return this;
    }

    public ConfirmDialog<T> setSingle() {
        single = true;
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

    public ConfirmDialog<T> setOnZCancelListener(OnZCancelListener<T> onConfirmListener) {
        this.onCancelListener = onConfirmListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If neither a resource nor a string was given, the layout's own text stays in place.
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
        // The limit is applied to the title view, not to the message.
        if (mMaxLing>0){
            ((TextView) findViewById(R.id.title)).setMaxLines(mMaxLing);
        }

        if (rightButton != -1) {
            ((Button) findViewById(R.id.right_button)).setText(rightButton);
        } else if (strRightButton != null) {
            ((Button) findViewById(R.id.right_button)).setText(strRightButton);
        }

        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A button whose listener is null still closes the dialog without any callback.
                if (v.getId() == R.id.right_button && onConfirmListener != null) {
                    onConfirmListener.onConform(v, info);
                } else if (v.getId() == R.id.left_button && onCancelListener != null) {
                    onCancelListener.onCancel(v, info);
                }
                // Closing comes after the callback, so a listener runs while the dialog is still
                // showing.
                dismiss();
            }
        };
        findViewById(R.id.left_button).setOnClickListener(l);
        findViewById(R.id.right_button).setOnClickListener(l);
        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);
        if (mCaneclTitle != null) {
            ((Button) findViewById(R.id.left_button)).setText(mCaneclTitle);
        }
        // Applied after rightButton and strRightButton, so mConfiglTitle wins over both; a running
        // countdown still overwrites it on each tick.
        if (mConfiglTitle != null) {
            ((Button) findViewById(R.id.right_button)).setText(mConfiglTitle);
        }
        if (dismissDelaySeconds != -1) {
            handler = new Handler();
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops any pending countdown tick once the dialog is closed.
        if (handler != null)
            handler.removeCallbacks(AUTO_DISMISS);
    }

    public interface OnConfirmListener<T> {
        void onConform(View view, T info);
    }

    public interface OnZCancelListener<T> {
        void onCancel(View view, T info);
    }
}
