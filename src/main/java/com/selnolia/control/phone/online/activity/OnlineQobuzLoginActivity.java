/*
 * Login screen for one streaming service. It reads a username and password and sends them through
 * the presenter as an authenticate request built on OnlineConstant.ROOT, and the reply arrives in
 * onGetAccount. A reply with no actions shows its form message as a toast. A reply whose actions
 * contain a logout action counts as signed in, so the screen sets result 200 and finishes. A
 * sign-up page opens in a web screen, and an eye icon toggles whether the password is visible. Of
 * the OnlineIView callbacks, only onGetAccount does anything.
 */
package com.selnolia.control.phone.online.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;

public class OnlineQobuzLoginActivity extends OnlineBaseActivity<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, View.OnClickListener {

    private EditText userName;
    private EditText password;
    private ImageView visible;
    /**
     * true while the password shows as plain text; it starts false, so the first tap on the eye
     * icon reveals it.
     */
    private boolean isDisplay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qobuz_login;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and model; mPresenter.getAccount in onClick relies on
        // this binding.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        userName = findViewById(R.id.userName);
        password = findViewById(R.id.password);
        visible = findViewById(R.id.visible);
        // Android switches a field to a monospace face when a password input type is applied, so
        // DEFAULT is set here and again after each toggle.
        password.setTypeface(Typeface.DEFAULT);
        findViewById(R.id.visible).setOnClickListener(this);
        findViewById(R.id.qobuz_signup).setOnClickListener(this);
        findViewById(R.id.qobuz_login).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.qobuz_signup) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=selnolia&qbzs=partner&qbzc=selnolia");
            startActivity(intent);
            // Slides the web screen in from the right while this one leaves to the left.
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (id == R.id.qobuz_login) {
            String userNameText = userName.getText().toString();
            String passwordText = password.getText().toString();
            if (!TextUtils.isEmpty(userNameText) && !TextUtils.isEmpty(passwordText)) {
                // Both values are Uri.encode'd so that spaces or symbols don't break the query;
                // for example "a&b" is sent as "a%26b".
                String format = String.format(OnlineConstant.ROOT + "qobuz/authenticate?username=%s&password=%s", Uri.encode(userNameText), Uri.encode(passwordText));
                mPresenter.getAccount(format);
            } else {
                // If either field is empty, a toast is shown and no request is made.
                ToastUtil.showToast(this, R.string.tidal_login_blank);
            }
        } else if (id == R.id.visible) {
            // The cursor position is saved before the input type changes and restored afterwards,
            // so the cursor stays where the user left it.
            int selectionStart = password.getSelectionStart();
            if (isDisplay) {
                isDisplay = false;
                //加密
                visible.setImageResource(R.drawable.icon_qobuz_visible);
                password.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isDisplay = true;
                //显示
                visible.setImageResource(R.drawable.icon_qobuz_invisible);
                password.setInputType(EditorInfo.TYPE_CLASS_TEXT);
            }
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(selectionStart);
        }
    }

    @Override
    public void onGetAccount(OnlineRootBean combinedBean) {
        // No actions in the reply means a failed login; the form, if present, holds the message to
        // show.
        if (combinedBean.getActions() == null) {
            OnlineRootBean.FormBean formBean = combinedBean.getForm();
            if (formBean == null) {
                return;
            }
            OnlineAlbumButtonBean.MessageBean messageBean = formBean.getMessageX();
            ToastUtil.showToast(this, messageBean.getTitle() + "\n" + messageBean.getDescription());
        } else {
            // Each level of the authentication/actions/logout chain is null-checked, so a partial
            // reply counts as not logged in and the screen stays open.
            boolean isLogout = combinedBean.getActions().getAuthentication() != null
                    && combinedBean.getActions().getAuthentication().getActions() != null
                    && combinedBean.getActions().getAuthentication().getActions().getLogout() != null;
            if (isLogout) {
                // 200 is the only result code this screen sets; leaving by back keeps the default
                // cancelled result.
                setResult(200);
                finish();
            }
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The remaining OnlineIView callbacks are no-ops because this screen only handles the account
     * reply.
     */
    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean result) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean result) {

    }

    @Override
    public void onLogin(TidalLoginBean result) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean content) {

    }

    @Override
    public void onGetHomeDirectoryContent(int id, OnlineRootBean content) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {

    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean albumButtonBean) {

    }

    @Override
    public void onQobuzLogin(TidalLoginBean result) {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
