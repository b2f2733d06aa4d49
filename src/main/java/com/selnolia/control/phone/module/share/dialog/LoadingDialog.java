package com.selnolia.control.phone.module.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selnolia.control.phone.R;

/**
 * Upload progress of an APK sent to the player: title, message, bytes sent so far, speed and a
 * progress bar.
 */
public class LoadingDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final TextView size;
    private final TextView speed;
    private final ProgressBar progress;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        size = findViewById(R.id.size);
        speed = findViewById(R.id.speed);
        progress = findViewById(R.id.progress);
        progress.setIndeterminate(false);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setSize(String text) {
        size.setText(text);
    }

    public void setSpeed(String text) {
        speed.setText(text);
    }

    public void setProgress(int value) {
        progress.setProgress(value);
    }

    public void setProgressMax(int max) {
        progress.setMax(max);
    }
}
