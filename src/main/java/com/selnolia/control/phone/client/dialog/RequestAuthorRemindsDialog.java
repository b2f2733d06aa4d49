/*
 * Shows a non-cancelable dialog with a countdown message that closes itself. autoDismiss
 * decrements the counter, shows the remaining seconds, and reposts itself every second until the
 * counter reaches zero.
 */
package com.selnolia.control.phone.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.selnolia.control.phone.R;

public class RequestAuthorRemindsDialog extends Dialog {
    private Handler handler;
    private int dismissDelaySeconds = 16;
    private TextView message;

    public RequestAuthorRemindsDialog(Context context) {
        super(context, R.style.DefaultDialog);
        // The no-argument Handler binds to the constructing thread's looper, so the dialog has to
        // be built on a thread that has one.
        handler = new Handler();
        setContentView(R.layout.dialog_request_author);
        // Back and outside touches do not close the dialog; only the countdown or an explicit
        // dismiss does.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = findViewById(R.id.message);
        autoDismiss();
    }

    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            autoDismiss();
        }
    };

    /**
     * Starting from 16, the first call shows 15. The ticks then count 14, 13 and so on down to 1,
     * and the next tick reaches 0 and dismisses, about 15 seconds after onCreate.
     */
    private void autoDismiss() {
        dismissDelaySeconds--;
        if (dismissDelaySeconds == 0) {
            dismiss();
        } else {
            message.setText(getContext().getString(R.string.msg_allow_connect, dismissDelaySeconds));
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (handler != null) {
            // Cancels any pending tick so a manual dismiss does not leave the countdown running.
            handler.removeCallbacks(AUTO_DISMISS);
        }
    }
}
