/*
 * Dialog that collects an old password, a new one and a confirmation, then asks a PosterPresenter
 * bound to the given device to change the password. Input is checked locally before any request is
 * made. The outcome arrives in onChangePassword, which closes the dialog only on success. The
 * presenter is attached in the constructor and detached in dismiss, so each dialog instance pairs
 * one attach with one detach.
 */
package com.selnolia.control.old.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.old.phone.module.poster.mvp.PosterPresenter;

public class ChangePasswordDialog extends Dialog implements View.OnClickListener {
    private PosterPresenter mPresenter;

    public ChangePasswordDialog(Context context, ZcpDevice device) {
        super(context, R.style.Old_DefaultDialog);
        setContentView(R.layout.old_app_dialog_change_password);
        mPresenter = new PosterPresenter(device);
        mPresenter.attach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
    }

    /**
     * On failure the dialog stays open with the fields intact so the user can retry; on success it
     * closes, which also detaches the presenter.
     */
    @IPosterView
    public void onChangePassword(boolean success) {
        if (success) {
            Toast.makeText(getContext(), R.string.old_app_password_changed, Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            Toast.makeText(getContext(), R.string.old_app_password_not_correct, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mPresenter.detach(this);
    }

    private void changePassword() {
        Context context = getContext();
        EditText oldEditText = findViewById(R.id.old_pwd);
        EditText newEditText = findViewById(R.id.new_pwd);
        EditText confirmEditText = findViewById(R.id.confirmation);

        String oldPwd = oldEditText.getText().toString();
        String newPwd = newEditText.getText().toString();
        String confirm = confirmEditText.getText().toString();
        // Only the new password is required. The old one is sent as typed, even when empty, and is
        // not checked here.
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(context, R.string.old_app_new_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPwd.equals(confirm)) {
            Toast.makeText(context, R.string.old_app_password_not_same, Toast.LENGTH_SHORT).show();
            return;
        }

        // Sent through the presenter's async() handle. The dialog stays open until
        // onChangePassword reports the outcome.
        mPresenter.async().changePassword(oldPwd, newPwd);
    }

    @Override
    public void onClick(View v) {
        // Only OK and cancel have this listener, so any other id here is cancel.
        if (v.getId() == R.id.ok) {
            changePassword();
        } else {
            dismiss();
        }
    }
}
