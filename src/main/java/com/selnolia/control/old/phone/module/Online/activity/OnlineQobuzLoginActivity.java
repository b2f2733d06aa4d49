/*
 * Signs a user in to Qobuz with a username and password, or opens a sign-up page. One click
 * handler covers back, sign-up, login and the password-visibility toggle. Login checks that both
 * fields are filled, URL-encodes them into an authenticate request, and passes it to the
 * presenter, which setVM links to this view and the model. The answer comes back in onGetAccount:
 * without actions it shows the form's message, and with a logout action it sets result 200 and
 * closes.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selnolia.control.old.phone.R;
import com.selnolia.control.old.phone.module.Online.api.OnlineConstant;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineContract;
import com.selnolia.control.old.phone.module.Online.model.OnlineModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.old.phone.tool.ToastUtil;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OnlineQobuzLoginActivity extends OnlineBaseActivity<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, View.OnClickListener {

    private EditText userName;
    private EditText password;
    private ImageView visible;
    /**
     * True while the password shows as plain text. It starts false, matching the masked field.
     */
    private boolean isDisplay;

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_qobuz_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        userName = (EditText) findViewById(R.id.userName);
        password = (EditText) findViewById(R.id.password);
        visible = (ImageView) findViewById(R.id.visible);
        // Password input types switch an EditText to a monospace font, so the default typeface is
        // set again to match the username field.
        password.setTypeface(Typeface.DEFAULT);
        findViewById(R.id.visible).setOnClickListener(this);
        findViewById(R.id.qobuz_signup).setOnClickListener(this);
        findViewById(R.id.qobuz_login).setOnClickListener(this);
        findViewById(R.id.title_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onGetHomeDirectoryContent(int type, OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {

    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean onlineAlbumButtonBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean bean) {

    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {

    }

    /**
     * A response with no actions counts as failure and shows the form message's title and
     * description when a form exists. With actions, the screen closes only when authentication
     * offers a logout action, which marks a signed-in account. Any other response does nothing.
     */
    @Override
    public void onGetAccount(OnlineRootBean rootBean) {
        if (rootBean.getActions() == null) {
            OnlineRootBean.FormBean form = rootBean.getForm();
            if (form != null) {
                OnlineAlbumButtonBean.MessageBean message = form.getMessageX();
                ToastUtil.showToast(this, message.getTitle() + "\n" + message.getDescription());
            }
            return;
        }
        if (rootBean.getActions().getAuthentication() != null
                && rootBean.getActions().getAuthentication().getActions() != null
                && rootBean.getActions().getAuthentication().getActions().getLogout() != null) {
            // Result code 200 tells the calling activity that login succeeded.
            setResult(200);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            onBackPressed();
        } else if (i == R.id.qobuz_signup) {
            Intent signup = new Intent(mContext, OnlineLoginWebActivity.class);
            // Sign-up opens the offers page in the in-app web activity through the "url" extra,
            // then plays the slide-in transition.
            signup.putExtra("url", "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=acmeaudio&qbzs=partner&qbzc=acmeaudio");
            startActivity(signup);
            overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
        } else if (i == R.id.qobuz_login) {
            String string = userName.getText().toString();
            String pass = password.getText().toString();
            // TextUtils.isEmpty only rejects null or zero-length text, so a username or password
            // made only of spaces still passes.
            if (TextUtils.isEmpty(string) || TextUtils.isEmpty(pass)) {
                ToastUtil.showToast(this, R.string.tidal_login_blank);
                return;
            }
            // The two %s slots take the encoded username and password in that order. For example,
            // "a b&c" becomes "a+b%26c", so spaces or & in a password cannot split the query.
            String url = OnlineConstant.ROOT + "qobuz/authenticate?username=%s&password=%s";
            mPresenter.getAccount(String.format(url, encode(string), encode(pass)));

        } else if (i == R.id.visible) {
            // Changing the input type can move the cursor, so its position is saved here and
            // restored after the change.
            int selectionStart = password.getSelectionStart();
            // Flips the state: hiding masks the field and shows the visible icon, and showing
            // switches to plain text with the invisible icon.
            if (isDisplay) {
                isDisplay = false;
                visible.setImageResource(R.drawable.old_app_icon_qobuz_visible);
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isDisplay = true;
                visible.setImageResource(R.drawable.old_app_icon_qobuz_invisible);
                password.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(selectionStart);
        }
    }

    // Escapes a value for use as a URL query parameter.
    private static String encode(String value) {
        // UTF-8 is a charset every Java platform must support, so the catch that returns the raw
        // value is not expected to run.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
