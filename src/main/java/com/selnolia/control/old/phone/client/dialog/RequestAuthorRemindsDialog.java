/*
 * Shows a non-cancelable reminder that counts down in its message once per second and then closes
 * itself. onCreate starts autoDismiss, which decrements the counter and either closes the dialog
 * or updates the text and schedules the next tick.
 */
package com.selnolia.control.old.phone.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolia.control.old.phone.R;

public class RequestAuthorRemindsDialog extends Dialog {
    private TextView message;
    private Handler handler = new Handler();
    /**
     * Starts at 16 because each call decrements first. The message therefore shows 15 down to 1,
     * and the dialog closes about 15 seconds after creation.
     */
    private int dismissDelaySeconds = 16;

    public RequestAuthorRemindsDialog(@NonNull Context context) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_request_author);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = findViewById(R.id.message);
        autoDismiss();
    }

    private void autoDismiss() {
        dismissDelaySeconds--;
        if (dismissDelaySeconds == 0) {
            dismiss();
        } else {
            message.setText(getContext().getString(R.string.old_app_msg_allow_connect, dismissDelaySeconds));
            handler.postDelayed(AUTO_DISMISS, 1000);
        }
    }

    private final Runnable AUTO_DISMISS = new Runnable() {
        @Override
        public void run() {
            autoDismiss();
        }
    };

    /**
     * 关闭时移除尚未执行的倒计时任务
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Removes a pending tick so the countdown does not continue after the dialog is closed
        // early.
        if (handler != null) handler.removeCallbacks(AUTO_DISMISS);
    }
}
