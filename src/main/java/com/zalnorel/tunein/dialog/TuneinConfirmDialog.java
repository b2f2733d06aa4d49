/*
 * Themed confirmation dialog that shows a fixed message with cancel and OK buttons. The message
 * and listener are given at construction and bound to the inflated layout in onCreate. OK calls
 * the listener's onConfirm with the tapped view. Either button then dismisses the dialog. Each
 * call to show stretches the window to full width and centres it.
 */
package com.zalnorel.tunein.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zalnorel.tunein.R;
import com.zalnorel.tunein.databinding.TuneinDialogConfirmBinding;

public class TuneinConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String message;
    private TuneinDialogConfirmBinding binding;
    private onDialogClickListener dialogClickListener;

    public TuneinConfirmDialog(@NonNull Context context, String message, onDialogClickListener dialogClickListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.message = message;
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TuneinDialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.message.setText(message);
        binding.cancel.setOnClickListener(this);
        binding.ok.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Runs on every show, after super.show(), and overrides the window's width, height and
        // gravity with full width, content height and centred placement.
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons use this one handler, so the view id decides the branch; any other id only
        // dismisses.
        if (id == R.id.cancel) {
            // cancel only dismisses the dialog
        } else if (id == R.id.ok) {
            // The listener is called without a null check, so it must be non-null whenever OK can
            // be tapped.
            dialogClickListener.onConfirm(view);
        }
        // Reached on both branches, so the dialog closes after onConfirm returns, and closes
        // straight away on cancel.
        dismiss();
    }

    public interface onDialogClickListener {
        void onConfirm(View v);
    }
}
