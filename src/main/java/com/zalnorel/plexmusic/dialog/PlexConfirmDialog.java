/*
 * Two-button message dialog. The text comes from the constructor, OK calls the listener given
 * there, and either button closes the dialog.
 */
package com.zalnorel.plexmusic.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalnorel.plexmusic.R;
import com.zalnorel.plexmusic.base.BaseDialog;
import com.zalnorel.plexmusic.databinding.DialogPlexConfirmBinding;

public class PlexConfirmDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private String message;
    private onDialogClickListener dialogClickListener;
    private DialogPlexConfirmBinding binding;

    public interface onDialogClickListener {
        void onConfirm(View view);
    }

    public PlexConfirmDialog(Context context, String message, onDialogClickListener listener) {
        super(context, R.style.DefaultDialog);
        this.context = context;
        this.message = message;
        this.dialogClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPlexConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.message.setText(message);
        binding.btCancel.setOnClickListener(this);
        binding.btOk.setOnClickListener(this);
    }

    /**
     * Cancel does nothing beyond closing. OK calls onConfirm first, and both paths then reach
     * dismiss, so the listener runs while the dialog is still showing.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.bt_cancel) {

        } else if (id == R.id.bt_ok) {
            dialogClickListener.onConfirm(v);
        }

        dismiss();
    }
}
