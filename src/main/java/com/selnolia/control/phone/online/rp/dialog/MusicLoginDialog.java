/*
 * Builds a full-screen login dialog with name and password fields, a confirm button, a close
 * button and a link to account creation. The Builder inflates the layout and wires every listener
 * in its constructor; create() then attaches the layout and window settings and returns the one
 * dialog the builder owns. The confirm button is enabled only while both fields are non-empty, and
 * a tap passes the raw texts to the OnLoginListener. The create-account link asks the same
 * listener to show registration and then closes this dialog, calling it without a null check, so
 * setOnLoginListener is needed first.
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

import com.selnolia.control.phone.online.R;

public class MusicLoginDialog extends Dialog {

    public MusicLoginDialog(Context context) {
        super(context);
    }

    public MusicLoginDialog(Context context, int theme) {
        super(context, theme);
    }

    protected MusicLoginDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {
        private Context mContext;
        private MusicLoginDialog mDialog;
        private View mLayout;

        private EditText etName;
        private EditText etPassword;
        private Button btnConfirm;
        private ImageView ivCancel;
        private TextView tvNoAccount;
        private TextView createAccount;
        private OnLoginListener onLoginListener;

        /**
         * The dialog and its view tree are created here, so each builder has exactly one dialog,
         * and calling create() twice returns the same instance.
         */
        public Builder(Context context) {
            mContext = context;
            mDialog = new MusicLoginDialog(mContext, R.style.DefaultDialog);
            mLayout = LayoutInflater.from(context).inflate(R.layout.dialog_music_login, null);
            initView(mLayout);
        }

        private void initView(View root) {
            etName = root.findViewById(R.id.et_name);
            etPassword = root.findViewById(R.id.et_password);
            btnConfirm = root.findViewById(R.id.btn_confirm);
            ivCancel = root.findViewById(R.id.title_back);
            tvNoAccount = root.findViewById(R.id.tv_no_account);
            createAccount = root.findViewById(R.id.create_account);

            // Sends the field texts untrimmed, so a name made only of spaces passes through; only
            // emptiness is checked, by the watchers below.
            btnConfirm.setOnClickListener(v ->
                    requestLogin(etName.getText().toString(), etPassword.getText().toString()));

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // Asks the listener for the register dialog first and only then dismisses this one.
            createAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRegisterDialog();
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
                    String pwd = etPassword.getText().toString();
                    String name = s.toString();
                    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(name)){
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
                    if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(name)){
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
         * Back cancels the dialog but a tap outside does not. The window fills its parent in both
         * directions and is centred; this step is skipped if the dialog has no window.
         */
        public MusicLoginDialog create() {
            mDialog.setContentView(mLayout);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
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

        private void requestLogin(String name, String password){
            if (onLoginListener != null){
                onLoginListener.onLogin(name,password);
            }
        }

        /**
         * Unlike requestLogin, this has no null check on onLoginListener.
         */
        private void showRegisterDialog(){
            onLoginListener.showRegister();
        }

        public Builder setOnLoginListener(OnLoginListener onLoginListener) {
            this.onLoginListener = onLoginListener;
            return this;
        }
    }

    /**
     * Implemented by the host: onLogin receives the credentials and showRegister switches to the
     * register flow.
     */
    public interface OnLoginListener{

        void onLogin(String name,String password);
        void showRegister();

    }

}
