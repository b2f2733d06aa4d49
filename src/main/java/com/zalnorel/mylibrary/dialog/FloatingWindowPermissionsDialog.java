/*
 * Shows a confirmation dialog whose "never" checkbox writes its checked state to the private
 * "config" SharedPreferences under "floating_window". Setters store the title, message, button
 * text, payload and countdown, and onCreate applies them once when the dialog is first shown. Only
 * the right button reaches the listener; the left button just dismisses. The optional countdown
 * uses the same per-second Handler tick as a plain confirm dialog, and dismiss removes any pending
 * tick. The constructor keeps the Context for the checkbox handler, which saves on every change,
 * not when a button is pressed.
 */
package com.zalnorel.mylibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalnorel.mylibrary.R;

/**
 * 操作确认框
 */
public class FloatingWindowPermissionsDialog<T> extends Dialog {
    private Handler handler = null;
    /**
     * No unset marker: onCreate passes this value to setText every time.
     */
    private int title;
    private int msg = -1;
    private String message = null;
    private int rightButton = -1;
    private int dismissDelaySeconds = -1;
    private boolean single = false;
    private T info;
    private OnFloatingConfirmListener<T> onConfirmListener = null;

    public FloatingWindowPermissionsDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_conform_never);
        // Held so the checkbox handler can open SharedPreferences.
        this.context = context;
    }

    public FloatingWindowPermissionsDialog<T> setMessage(int msg) {
        this.msg = msg;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setTip(int msg) {
        this.title = msg;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setInfo(T info) {
        this.info = info;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setRightButton(int msg) {
        this.rightButton = msg;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setSingle() {
        this.single = true;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> autoDismiss(int delay) {
        dismissDelaySeconds = delay;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setFloatingWindowOnConfirmListener(OnFloatingConfirmListener<T> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(title);
        // A message resource id other than -1 takes precedence over the message string.
        if (msg != -1) {
            ((TextView) findViewById(R.id.message)).setText(msg);
        } else if (message != null) {
            ((TextView) findViewById(R.id.message)).setText(message);
        }

        if (rightButton != -1) {
            ((Button) findViewById(R.id.right_button)).setText(rightButton);
        }

        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A left-button click skips the listener and only dismisses.
                if (v.getId() == R.id.right_button && onConfirmListener != null) {
                    onConfirmListener.onConform(v, info);
                }
                dismiss();
            }
        };
        findViewById(R.id.left_button).setOnClickListener(l);
        ((CheckBox)findViewById(R.id.cb_never)).setOnCheckedChangeListener(onCheckedlistener);
        findViewById(R.id.right_button).setOnClickListener(l);
        // Single mode hides only the left button.
        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);

        if (dismissDelaySeconds != -1) {
            // Ticks run on the looper of the thread that called onCreate.
            handler = new Handler();
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    /**
     * The checkbox exists from the constructor's setContentView, so this can be called before or
     * after showing.
     */
    public void goneChectHint(){
        ((CheckBox)findViewById(R.id.cb_never)).setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Prevents a pending countdown tick from firing after the dialog has closed.
        if (handler != null) {
            handler.removeCallbacks(AUTO_DISMISS);
        }
    }

    private Context context ;

    /**
     * The countdown writes its text on the right (confirm) button. On timeout the confirm listener
     * receives the left button view.
     */
    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            // Each tick lowers the count by one, so autoDismiss(2) shows "(1)" after one second
            // and confirms after two.
            dismissDelaySeconds--;
            if (dismissDelaySeconds == 0) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConform(findViewById(R.id.left_button), info);
                }
            } else {
                // The label uses the rightButton resource when set, otherwise R.string.ok.
                String s = getContext().getString(rightButton == -1 ? R.string.ok : rightButton) + " (" + dismissDelaySeconds + ")";
                ((Button) findViewById(R.id.right_button)).setText(s);
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Called with a button view and the payload, from a right-button click or countdown timeout.
     */
    public interface OnFloatingConfirmListener<T> {
        void onConform(View view, T info);
    }

    CompoundButton.OnCheckedChangeListener onCheckedlistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              // apply() writes asynchronously, and every toggle overwrites the stored value, so
              // the last state wins.
              context.getSharedPreferences("config",Context.MODE_PRIVATE).edit().putBoolean("floating_window",isChecked).apply();
        }
    };

}
