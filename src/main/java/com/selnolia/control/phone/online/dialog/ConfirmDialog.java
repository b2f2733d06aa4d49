/*
 * Shows a title, a message and one or two buttons, and passes a caller-supplied item of type T
 * back to whichever button listener fires. The chainable setters only store settings, and onCreate
 * applies them, so they must be called before the first show. An optional countdown on the right
 * button fires confirm and closes the dialog when it runs out, and any other dismiss stops it. A
 * click on either button calls that button's listener, if one is set, and then dismisses.
 */
package com.selnolia.control.phone.online.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selnolia.control.phone.online.R;

/**
 * Confirm Dialog
 */
public class ConfirmDialog<T> extends Dialog {
    private Handler handler = null;

    /**
     * -1 means no resource id is set; in onCreate a resource id wins over the matching string
     * form.
     */
    private int title = -1;
    private int msg = -1;
    private String strTitle, message = null;
    private int rightButton = -1;
    private String strRightButton;
    /**
     * Seconds left in the countdown; -1 means there is no countdown.
     */
    private int dismissDelaySeconds = -1;
    private boolean single = false;
    private T info;
    private OnConfirmListener<T> onConfirmListener = null;
    private OnZCancelListener<T> onCancelListener = null;
    //取消的名字
    private String mCaneclTitle = null;
    //确定的名字
    private String mConfiglTitle = null;

    //最大行数
    private int mMaxLing = -1;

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
     * The layout is set here, so the findViewById calls in onCreate find their views.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_conform);
    }

    public ConfirmDialog<T> setMessage(int tip) {
        this.msg = tip;
        return this;
    }

    public ConfirmDialog<T> setMessage(String tip) {
        this.message = tip;
        return this;
    }

    public ConfirmDialog<T> setTip(int tip) {
        this.title = tip;
        return this;
    }

    public ConfirmDialog<T> setTip(String tip) {
        // A null or empty title is ignored and leaves any earlier title in place.
        if (!TextUtils.isEmpty(tip)) {
            this.strTitle = tip;
        }
        return this;
    }

    public ConfirmDialog<T> setInfo(T t) {
        this.info = t;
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
        this.single = true;
        return this;
    }

    /**
     * The right button shows the seconds left in parentheses, and confirm fires after the given
     * number of one-second ticks.
     */
    public ConfirmDialog<T> autoDismiss(int seconds) {
        this.dismissDelaySeconds = seconds;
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
        if (msg != -1) ((TextView) findViewById(R.id.message)).setText(msg);
        else if (message != null) ((TextView) findViewById(R.id.message)).setText(message);

        if (title != -1) ((TextView) findViewById(R.id.title)).setText(title);
        else if (strTitle != null) ((TextView) findViewById(R.id.title)).setText(strTitle);

        //设置行数
        if (mMaxLing > 0) ((TextView) findViewById(R.id.title)).setMaxLines(mMaxLing);

        if (rightButton != -1) ((Button) findViewById(R.id.right_button)).setText(rightButton);
        else if (strRightButton != null)
            ((Button) findViewById(R.id.right_button)).setText(strRightButton);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, and a button with no listener still dismisses.
                if (view.getId() == R.id.right_button && onConfirmListener != null)
                    onConfirmListener.onConform(view, info);
                else if (view.getId() == R.id.left_button && onCancelListener != null)
                    onCancelListener.onCancel(view, info);
                dismiss();
            }
        };
        findViewById(R.id.left_button).setOnClickListener(onClickListener);
        findViewById(R.id.right_button).setOnClickListener(onClickListener);
        // setSingle hides the left button with GONE, so it takes no space.
        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);

        //设置左边的名字
        if (mCaneclTitle != null) ((Button) findViewById(R.id.left_button)).setText(mCaneclTitle);

        //设置右边的名字
        if (mConfiglTitle != null) ((Button) findViewById(R.id.right_button)).setText(mConfiglTitle);

        if (dismissDelaySeconds != -1) {
            // The Handler is bound to the thread that runs onCreate, and the first tick comes one
            // second after creation.
            handler = new Handler();
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the pending tick stops the countdown, so it cannot confirm after a manual
        // close.
        if (handler != null)
            handler.removeCallbacks(AUTO_DISMISS);
    }

    // Counts down once per second on the right button and confirms when it reaches zero
    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            // With autoDismiss(3) the ticks count 2, 1 and then 0 at three seconds. At 0 the
            // dialog dismisses and confirm fires with the right button view.
            dismissDelaySeconds--;
            if (dismissDelaySeconds == 0) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConform(findViewById(R.id.right_button), info);
                }
            } else {
                // The label uses the right button resource or the default ok string, never the
                // custom or string label, followed by the count, for example "... (2)".
                String text = getContext().getString(rightButton == -1 ? R.string.ok : rightButton) + " (" + dismissDelaySeconds + ")";
                ((Button) ConfirmDialog.this.findViewById(R.id.right_button)).setText(text);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * <h2>OnConfirmListener</h2>
     */
    public interface OnConfirmListener<T> {
        void onConform(View view, T info);
    }

    public interface OnZCancelListener<T> {
        void onCancel(View view, T info);
    }
}
