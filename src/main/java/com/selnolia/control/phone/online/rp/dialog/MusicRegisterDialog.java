/*
 * Builds a full-screen registration dialog with name, password and repeat-password fields, and
 * checks them before passing the values to an OnRegisterListener. The Builder constructor fixes
 * both listeners, inflates the layout and wires every view; create() applies the window settings
 * and returns the builder's single dialog. The confirm button is enabled only while all three
 * fields are non-empty. A tap rejects a password shorter than six characters or one that differs
 * from the repeat, showing a toast for each. The create-account link defers to
 * onRegisterListener.showLoginDialog() and closes this dialog; the stored login listener is passed
 * on by the builder's own showLoginDialog helper.
 */
package com.selnolia.control.phone.online.rp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;

public class MusicRegisterDialog extends Dialog {

    public MusicRegisterDialog(Context context) {
        super(context);
    }

    public MusicRegisterDialog(Context context, int theme) {
        super(context, theme);
    }

    protected MusicRegisterDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {
        private Context mContext;
        private MusicRegisterDialog mDialog;
        private View mLayout;

        private EditText etName;
        private EditText etPassword;
        private EditText etPasswordAgain;
        private Button btnConfirm;
        private ImageView ivCancel;
        private TextView tvNoAccount;
        private TextView createAccount;
        private OnRegisterListener onRegisterListener;
        private MusicLoginDialog.OnLoginListener onLoginListener;

        /**
         * onRegisterListener must be non-null for the create-account link, which calls it without
         * a check; confirm taps skip it when it is null. onLoginListener is only handed to a login
         * dialog built by showLoginDialog.
         */
        public Builder(Context context, OnRegisterListener onRegisterListener, MusicLoginDialog.OnLoginListener onLoginListener) {
            this.onRegisterListener = onRegisterListener;
            this.onLoginListener = onLoginListener;
            mContext = context;
            mDialog = new MusicRegisterDialog(mContext, R.style.DefaultDialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.dialog_music_register, null);
            initView(mLayout);
        }

        private void initView(View root) {
            etName = root.findViewById(R.id.et_name);
            etPassword = root.findViewById(R.id.et_password);
            etPasswordAgain = root.findViewById(R.id.et_password_again);
            btnConfirm = root.findViewById(R.id.btn_confirm);
            ivCancel = root.findViewById(R.id.title_back);
            tvNoAccount = root.findViewById(R.id.tv_no_account);
            createAccount = root.findViewById(R.id.create_account);

            // The checks run in order and stop at the first failure: length first, then equality.
            // Example: "abc12" with repeat "xyz" only gets the too-short toast, since 5 < 6, while
            // "abc123" with "abc124" passes length and fails the match.
            btnConfirm.setOnClickListener(v -> {
                String password = etPassword.getText().toString();
                String name = etName.getText().toString();
                String againText = etPasswordAgain.getText().toString();
                // The length counts UTF-16 chars, spaces included; the name gets no check here
                // beyond the non-empty gate on the button.
                if (password.length() < 6){
                    ToastUtil.showToast(mContext,mContext.getString(R.string.password_small));
                    return;
                }
                if (!TextUtils.equals(password,againText)) {
                    ToastUtil.showToast(mContext,mContext.getString(R.string.password_match));
                    return;
                }
                // At this point passwordAgain equals password, so the listener receives the same
                // value twice.
                requestRegister(name,password,againText);
            });

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // Hands off to the host's showLoginDialog before dismissing; on this path the dialog
            // does not build the login dialog itself.
            createAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRegisterListener.showLoginDialog();
                    mDialog.dismiss();
                }
            });


            etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String name = s.toString();
                    String pwd = etPassword.getText().toString();
                    String pwdAgain = etPasswordAgain.getText().toString();
                    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(name)|| TextUtils.isEmpty(pwdAgain)){
                        btnConfirm.setSelected(false);
                        btnConfirm.setEnabled(false);
                    } else {
                        btnConfirm.setSelected(true);
                        btnConfirm.setEnabled(true);
                    }
                }
            });
            etPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String pwd = s.toString();
                    String name = etName.getText().toString();
                    String pwdAgain = etPasswordAgain.getText().toString();
                    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(name)|| TextUtils.isEmpty(pwdAgain)){
                        btnConfirm.setSelected(false);
                        btnConfirm.setEnabled(false);
                    } else {
                        btnConfirm.setSelected(true);
                        btnConfirm.setEnabled(true);
                    }
                }
            });

            etPasswordAgain.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String pwdAgain = s.toString();
                    String name = etName.getText().toString();
                    String pwd = etPassword.getText().toString();
                    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(name)|| TextUtils.isEmpty(pwdAgain)){
                        btnConfirm.setSelected(false);
                        btnConfirm.setEnabled(false);
                    } else {
                        btnConfirm.setSelected(true);
                        btnConfirm.setEnabled(true);
                    }
                }
            });
        }

        /**
         * Unlike the login dialog, a tap outside also cancels this one. Size and gravity are set
         * only when a window exists.
         */
        public MusicRegisterDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
            return mDialog;
        }

        private void requestRegister(String name, String password, String passwordAgain){
            if (onRegisterListener != null){
                onRegisterListener.onRegister(name,password,passwordAgain);
            }
        }

        /**
         * Creates and shows a new login dialog wired to the stored login listener, without
         * dismissing this dialog.
         */
        private void showLoginDialog(){
            new MusicLoginDialog.Builder(mContext)
                    .setOnLoginListener(onLoginListener)
                    .create()
                    .show();
        }
    }

    /**
     * onRegister receives the name, password and repeated password; showLoginDialog is asked to
     * switch to login.
     */
    public interface OnRegisterListener{

        void onRegister(String name, String password, String passwordAgain);
        void showLoginDialog();

    }

}
