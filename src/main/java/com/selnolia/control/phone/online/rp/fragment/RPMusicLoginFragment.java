/*
 * Shows a name-and-password login form and hands its input to an OnLoginListener that the host
 * supplies through setOnLoginListener. onCreateView inflates the layout and calls initView, which
 * looks up the views and attaches the click and text handlers. The handlers read the field text
 * only when they fire, so the listener can be set before or after the view is created, as long as
 * it is set before the user taps. The confirm button is turned on only while both fields hold
 * text. The create-account link calls showRegister and then remove().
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
import com.selnolia.control.phone.online.R;

public class RPMusicLoginFragment extends BaseFragment {

    private View mLayout;
    private EditText etName;
    private EditText etPassword;
    private Button btnConfirm;
    private ImageView ivCancel;
    private TextView tvNoAccount;
    private TextView createAccount;


    private OnLoginListener onLoginListener;
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContext = requireContext();
        // Inflated with a null parent, so mLayout is detached and getRootView() below returns
        // mLayout itself.
        mLayout = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_music_login, null);

        initView(mLayout);
        return mLayout.getRootView();
    }

    private void initView(View mLayout) {
        etName = mLayout.findViewById(R.id.et_name);
        etPassword = mLayout.findViewById(R.id.et_password);
        btnConfirm = mLayout.findViewById(R.id.btn_confirm);
        ivCancel = mLayout.findViewById(R.id.title_back);
        tvNoAccount = mLayout.findViewById(R.id.tv_no_account);
        createAccount = mLayout.findViewById(R.id.create_account);

        // Reads both fields at tap time and forwards them unchanged, with no trimming or
        // validation; nothing happens if no listener has been set.
        btnConfirm.setOnClickListener(view -> {
            String password = etPassword.getText().toString();
            String name = etName.getText().toString();
            requestLogin(name, password);
        });

        ivCancel.setOnClickListener(view -> remove());

        // Calls showRegister first, then remove(); showRegisterDialog uses onLoginListener
        // directly, so a listener must be set before this link can be tapped.
        createAccount.setOnClickListener(view -> {
            showRegisterDialog();
            remove();
        });

        // Each watcher re-checks both fields after every edit to its own field. It takes its own
        // value from the Editable and the other value from the EditText, so the button state
        // matches the pair whichever field changed.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = etPassword.getText().toString();
                String name = s.toString();
                // Example: name "bob" with an empty password disables the button, and typing one
                // password character enables it; selected and enabled are always set together.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(name)) {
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
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(name)) {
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
     * 点击登录按钮，请求登录
     * @param name
     * @param password
     */
    private void requestLogin(String name, String password) {
        // A missing listener makes the tap a no-op, and the fragment does not observe the login
        // outcome itself.
        if (onLoginListener != null) {
            onLoginListener.onLogin(name, password);
        }
    }

    /**
     * 没有账号，弹出注册dialog
     */
    private void showRegisterDialog() {
        // Unlike requestLogin, this has no null check, so it requires setOnLoginListener to have
        // been called.
        onLoginListener.showRegister();
    }


    /**
     * Returns this so creation and listener setup can be chained.
     */
    public RPMusicLoginFragment setOnLoginListener(OnLoginListener onLoginListener) {
        this.onLoginListener = onLoginListener;
        return this;
    }

    /**
     * Callbacks implemented by the host: onLogin receives the raw field text, and showRegister is
     * asked to open the registration screen.
     */
    public interface OnLoginListener {
        /**
         * 登陆
         * @param name
         * @param password
         */
        void onLogin(String name, String password);

        /**
         * 展示注册的dialog
         */
        void showRegister();
    }

}
