package com.selnolia.control.old.phone.module.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Upload progress: a title, a message, a bar and the sent size and speed.
 */
public class LoadingDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final ProgressBar progressBar;
    private final TextView sizeView;
    private final TextView speedView;

    public LoadingDialog(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        messageView = new TextView(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LinearLayout info = new LinearLayout(context);
        sizeView = new TextView(context);
        speedView = new TextView(context);
        speedView.setGravity(Gravity.END);
        info.addView(sizeView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        info.addView(speedView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(progressBar);
        root.addView(info);
        setContentView(root);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setSize(String size) {
        sizeView.setText(size);
    }

    public void setSpeed(String speed) {
        speedView.setText(speed);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setProgressMax(int max) {
        progressBar.setMax(max);
    }
}
