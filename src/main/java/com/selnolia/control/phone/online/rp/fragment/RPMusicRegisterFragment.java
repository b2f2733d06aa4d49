/*
 * Shows a registration form with a name, a password and a repeated password, and passes valid
 * input to an OnRegisterListener supplied through setListener. onCreateView inflates the layout,
 * calls initView to attach the handlers, and then stores the context. The handlers read mContext
 * only when tapped, so assigning it after initView is enough. The confirm button is turned on only
 * while all three fields hold text, and each tap checks length and match before the listener is
 * called. The link view sends the user to the login screen through showLoginDialog and then calls
 * remove().
 */
package com.selnolia.control.phone.online.rp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnorel.mylibrary.base.BaseFragment;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.rp.dialog.MusicLoginDialog;

public class RPMusicRegisterFragment extends BaseFragment {

    private View mLayout;
    private EditText etName;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private Button btnConfirm;
    private ImageView ivCancel;
    private TextView tvNoAccount;
    private TextView createAccount;
    private RPMusicRegisterFragment mDialog;

    private OnRegisterListener onRegisterListener;
    private MusicLoginDialog.OnLoginListener onLoginListener;

    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so mLayout is detached and getRootView() below returns
        // mLayout itself.
        mLayout = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_music_register, null);
        initView(mLayout);
        mContext = requireContext();
        return mLayout.getRootView();
    }

    private void initView(View mLayout) {
        etName = mLayout.findViewById(R.id.et_name);
        etPassword = mLayout.findViewById(R.id.et_password);
        etPasswordAgain = mLayout.findViewById(R.id.et_password_again);
        btnConfirm = mLayout.findViewById(R.id.btn_confirm);
        ivCancel = mLayout.findViewById(R.id.title_back);
        tvNoAccount = mLayout.findViewById(R.id.tv_no_account);
        createAccount = mLayout.findViewById(R.id.create_account);

        // The checks run in order and stop at the first failure: password length first, then
        // equality. Example: "12345" fails on length even if the repeat matches; "123456" with
        // "123465" passes length but fails the match; "123456" twice reaches requestRegister.
        // Because the repeat must equal the password, it also has at least six characters. The
        // name is only required to be non-empty, through the watchers.
        btnConfirm.setOnClickListener(view -> {
            String password = etPassword.getText().toString();
            String name = etName.getText().toString();
            String passwordAgain = etPasswordAgain.getText().toString();
            // 密码小于6位，直接返回
            if (password.length() < 6) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.password_small));
                return;
            }
            // 两次的密码不一致，直接不请求
            if (!TextUtils.equals(password, passwordAgain)) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.password_match));
                return;
            }
            // Both password strings are forwarded even though they are equal at this point.
            requestRegister(name, password, passwordAgain);
        });

        ivCancel.setOnClickListener(view -> remove());

        // showLoginDialog is called on onRegisterListener without a null check, so setListener
        // must have been called before this link can be tapped; remove() follows.
        createAccount.setOnClickListener(view -> {
            onRegisterListener.showLoginDialog();
            remove();
        });

        // The three watchers run the same check. After an edit to one field, its value comes from
        // the Editable and the other two come from their EditTexts, and the button is enabled and
        // selected only when none is empty. Example: with name and password filled but the repeat
        // empty, the button stays disabled until one repeat character is typed.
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
                String password = etPassword.getText().toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(name) || TextUtils.isEmpty(passwordAgain)) {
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
                String name = etName.getText().toString();
                String password = s.toString();
                String passwordAgain = etPasswordAgain.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(name) || TextUtils.isEmpty(passwordAgain)) {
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
                String name = etName.getText().toString();
                String password = etPassword.getText().toString();
                String passwordAgain = s.toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(name) || TextUtils.isEmpty(passwordAgain)) {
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
     * 点击注册按钮，请求注册
     */
    private void requestRegister(String name, String password, String passwordAgain) {
        // With no listener set, a valid tap does nothing, and the fragment does not handle the
        // result of registration.
        if (onRegisterListener != null) {
            onRegisterListener.onRegister(name, password, passwordAgain);
        }
    }


    /**
     * Stores both listeners and returns this for chaining; onRegisterListener drives the register
     * and show-login actions above.
     */
    public RPMusicRegisterFragment setListener(OnRegisterListener onRegisterListener, MusicLoginDialog.OnLoginListener onLoginListener) {
        this.onRegisterListener = onRegisterListener;
        this.onLoginListener = onLoginListener;
        return this;
    }

    /**
     * Host callbacks: onRegister gets the name and both password strings after the length and
     * match checks, and showLoginDialog asks the host to switch to the login screen.
     */
    public interface OnRegisterListener {
        /**
         * 注册
         *
         * @param name
         * @param password
         * @param passwordAgain
         */
        void onRegister(String name, String password, String passwordAgain);

        /**
         * 注册，有账号，弹出登陆的dialog
         */
        void showLoginDialog();
    }

}
