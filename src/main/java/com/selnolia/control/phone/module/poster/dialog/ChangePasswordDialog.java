/*
 * Collects the old password, the new one and its confirmation, and checks locally that the new one
 * is non-empty and matches the confirmation. The change is then sent through a PosterPresenter
 * bound to the given device. The presenter is attached in the constructor and detached in dismiss.
 * onChangePassword reports the result: on success it confirms and closes the dialog, and on
 * failure it shows a message and leaves the dialog open so the user can retype.
 */
package com.selnolia.control.phone.module.poster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalnorel.mylibrary.bean.ZcpDevice;
import com.selnolia.control.phone.R;
import com.selnolia.control.phone.module.poster.mvp.IPosterView;
import com.selnolia.control.phone.module.poster.mvp.PosterPresenter;

/**
 * 修改密码
 */
public class ChangePasswordDialog extends Dialog implements View.OnClickListener {
    private PosterPresenter mPresenter;

    public ChangePasswordDialog(Context context, ZcpDevice device) {
        super(context, R.style.DefaultDialog);
        setContentView(R.layout.dialog_change_password);
        mPresenter =new PosterPresenter(device);
        // The presenter stays attached from construction until dismiss, and every close path of
        // this dialog goes through dismiss.
        mPresenter.attach(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
    }

    @IPosterView
    public void onChangePassword(boolean success) {
        if (success) {
            Toast.makeText(getContext(), R.string.password_changed, Toast.LENGTH_SHORT).show();
            dismiss();
        } else {
            Toast.makeText(getContext(), R.string.password_not_correct, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because detaching happens inside dismiss, both cancel and a successful change release
        // the presenter.
        mPresenter.detach(this);
    }

    private void changePassword() {
        Context context = getContext();
        EditText oldPwdText = findViewById(R.id.old_pwd);
        EditText newPwdText = findViewById(R.id.new_pwd);
        EditText confirmText = findViewById(R.id.confirmation);
        String oldPassword = oldPwdText.getText().toString();
        String newPassword = newPwdText.getText().toString();
        String confirmation = confirmText.getText().toString();
        // Only the new password is validated, and the old one is sent exactly as typed, even when
        // empty. Each failed check shows a toast and returns without contacting the presenter.
        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(context, R.string.new_password_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPassword.equals(confirmation)) {
            Toast.makeText(context, R.string.password_not_same, Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.async().changePassword(oldPassword, newPassword);
    }

    @Override
    public void onClick(View v) {
        // Any click other than OK, meaning the cancel button, just closes the dialog.
        if (v.getId() == R.id.ok) {
            changePassword();
        } else {
            dismiss();
        }
    }
}
