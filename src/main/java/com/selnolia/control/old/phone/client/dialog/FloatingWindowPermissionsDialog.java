/*
 * Shows a confirm dialog about the floating-window permission, with a "don't remind me again"
 * checkbox saved to shared preferences. The fluent setters only store values, which onCreate
 * applies, so they must be called before the dialog is first shown. The right button notifies the
 * confirm listener and closes the dialog, while the left button just closes it. If autoDismiss was
 * set, a Handler counts down once per second on the right button's label and confirms
 * automatically at zero. Overriding dismiss removes any pending countdown tick, however the dialog
 * is closed.
 */
package com.selnolia.control.old.phone.client.dialog;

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
import androidx.annotation.StringRes;

import com.selnolia.control.old.phone.R;

public class FloatingWindowPermissionsDialog<T> extends Dialog {
    private OnFloatingConfirmListener<T> onConfirmListener;
    private int msg;
    private String message;
    private int title;
    private T info;
    private int rightButton;
    /**
     * The value -1 means no countdown. Any other value is the number of seconds before the
     * automatic confirm.
     */
    private int dismissDelaySeconds;
    private boolean single;
    private Handler handler = null;

    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            // Decrements the count before checking it. With autoDismiss(3), the label shows "(2)"
            // after 1 s and "(1)" after 2 s, and the dialog confirms after 3 s.
            dismissDelaySeconds--;
            if (dismissDelaySeconds == 0) {
                dismiss();
                if (onConfirmListener != null) {
                    // The automatic confirm passes the left button's view, not the right one, to
                    // the listener.
                    onConfirmListener.onConform(findViewById(R.id.left_button), info);
                }
            } else {
                // When no custom right-button text was set, the countdown label uses the default
                // OK string, with the remaining seconds in parentheses.
                String text = getContext().getString(rightButton == -1 ? R.string.old_app_ok : rightButton) + " (" + dismissDelaySeconds + ")";
                Button button = findViewById(R.id.right_button);
                button.setText(text);
                handler.postDelayed(this, 1000);
            }
        }
    };


    public FloatingWindowPermissionsDialog(@NonNull Context context) {
        super(context, R.style.Old_DefaultDialog);
        msg = -1;
        message = null;
        rightButton = -1;
        dismissDelaySeconds = -1;
        single = false;
        onConfirmListener = null;
        setContentView(R.layout.old_app_dialog_conform_never);
        // Keeps the context for the checkbox listener, which writes shared preferences.
        this.context=context;
    }

    public FloatingWindowPermissionsDialog<T> setMessage(@StringRes int msg) {
        this.msg = msg;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setTip(@StringRes int msg) {
        this.title = msg;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setInfo(T info) {
        this.info = info;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setRightButton(@StringRes int rightButton) {
        this.rightButton = rightButton;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setSingle() {
        this.single = true;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> autoDismiss(int seconds) {
        this.dismissDelaySeconds = seconds;
        return this;
    }

    public FloatingWindowPermissionsDialog<T> setFloatingWindowOnConfirmListener(OnFloatingConfirmListener<T> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleTv = findViewById(R.id.title);
        titleTv.setText(title);
        // A string resource set with setMessage(int) takes precedence over plain text set with
        // setMessage(String). With neither set, the layout's own message text remains.
        if (msg != -1) {
            TextView messageTv = findViewById(R.id.message);
            messageTv.setText(msg);
        } else if (message != null) {
            TextView messageTv = findViewById(R.id.message);
            messageTv.setText(message);
        }
        if (rightButton != -1) {
            Button button = findViewById(R.id.right_button);
            button.setText(rightButton);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.right_button) {
                    if (onConfirmListener != null) {
                        onConfirmListener.onConform(view, info);
                    }
                }
                dismiss();
            }
        };
        findViewById(R.id.left_button).setOnClickListener(clickListener);
        ((CheckBox) findViewById(R.id.cb_never)).setOnCheckedChangeListener(onCheckedlistener);
        findViewById(R.id.right_button).setOnClickListener(clickListener);
        // setSingle hides the left button, leaving only the confirming right button.
        findViewById(R.id.left_button).setVisibility(single ? View.GONE : View.VISIBLE);
        if (dismissDelaySeconds != -1) {
            handler = new Handler();
            // The first tick runs one second after creation, so the full countdown takes the given
            // number of seconds.
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    CompoundButton.OnCheckedChangeListener onCheckedlistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Saves each change of the checkbox immediately to the "config" preferences under
            // "floating_window", whether or not the dialog is later confirmed.
            context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("floating_window", isChecked).apply();
        }
    };


    /**
     * The content view is set in the constructor, so the checkbox can be hidden at any time after
     * construction.
     */
    public void goneChectHint() {
        findViewById(R.id.cb_never).setVisibility(View.GONE);
    }


    private Context context;

    /**
     * 关闭时移除尚未执行的自动关闭任务
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) handler.removeCallbacks(AUTO_DISMISS);
    }

    public interface OnFloatingConfirmListener<T> {
        void onConform(View view, T t);
    }
}
