/*
 * Two-button confirmation dialog showing a caller-supplied message. The OK button reports to the
 * onDialogClickListener given to the constructor, and either button closes the dialog.
 */
package com.zalnorel.neteasecloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.databinding.NeteaseDialogConfirmBinding;

public class NeteaseConfirmDialog extends Dialog implements View.OnClickListener {
    private NeteaseDialogConfirmBinding binding;
    private Context context;
    private onDialogClickListener dialogClickListener;
    private String message;

    public NeteaseConfirmDialog(Context context, String message, onDialogClickListener dialogClickListener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.message = message;
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NeteaseDialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.message.setText(message);
        binding.cancel.setOnClickListener(this);
        binding.ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only dismisses; OK confirms before dismissing
        if (id != R.id.cancel && id == R.id.ok) {
            dialogClickListener.onConfirm(v);
        }
        dismiss();
    }

    public interface onDialogClickListener {
        void onConfirm(View view);
    }
}
