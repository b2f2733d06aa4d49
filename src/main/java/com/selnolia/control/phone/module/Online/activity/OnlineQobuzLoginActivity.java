/*
 * Sign-in screen for a streaming account. The user types a name and password, the login button
 * passes them to the presenter, and the answer comes back through onGetAccount. Another button
 * opens the service's offers page in the in-app web screen, and an eye icon toggles whether the
 * password is shown. Of the OnlineView callbacks, only onGetAccount acts; the rest are empty.
 * After a sign-in it accepts, the screen returns result code 200 to its caller and closes.
 */
package com.selnolia.control.phone.module.Online.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.net.api.config.ApiUrls;
import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.bean.OnlineWebLoginUrlBean;
import com.selnolia.control.phone.module.Online.bean.TidalLoginBean;
import com.selnolia.control.phone.module.Online.contract.OnlineView;
import com.selnolia.control.phone.module.Online.model.OnlineModel;
import com.selnolia.control.phone.module.Online.presenter.OnlinePresenter;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tv.R;

public class OnlineQobuzLoginActivity extends OnlineBaseActivity<OnlinePresenter, OnlineModel> implements OnlineView,
        View.OnClickListener {
    private EditText userName;
    private EditText password;
    private ImageView visible;
    /**
     * Records whether the password is shown as plain text. It starts false, and each tap on the
     * eye icon flips it.
     */
    private boolean isDisplay;

    @Override
    protected void initData() {
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before any presenter call in onClick can be
        // made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showErrorTip(String msgStr) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_qobuzlogin;
    }

    @Override
    public void initView() {
        userName = findViewById(R.id.qobuz_user);
        password = findViewById(R.id.qobuz_password);
        visible = findViewById(R.id.visible);
        // Setting a password input type switches an EditText to a monospace face. This call,
        // repeated after each input-type change below, keeps the default face.
        password.setTypeface(Typeface.DEFAULT);
        findViewById(R.id.visible).setOnClickListener(this);
        findViewById(R.id.tidal_login).setOnClickListener(this);
        findViewById(R.id.qobuz_login).setOnClickListener(this);
        findViewById(R.id.navBack).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.navBack) {
            onBackPressed();
        } else if (id == R.id.tidal_login) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=examplevendor&qbzs=partner&qbzc=examplevendor");
            startActivity(intent);
            // Replaces the default activity transition with a scale-in animation when the web
            // screen opens.
            overridePendingTransition(R.anim.menu_scale_in, R.anim.pop_exit);
        } else if (id == R.id.qobuz_login) {
            String name = userName.getText().toString();
            String password = this.password.getText().toString();
            // Both fields must be non-empty. Otherwise no request is sent and an error toast
            // appears instead.
            if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(password)) {
                // Each value goes through Uri.encode before it is placed in the query. A password
                // such as a&b becomes a%26b, so it cannot split the query parameters.
                String url = ApiUrls.BASE_URL + "qobuz/authenticate?username=%s&password=%s";
                mPresenter.getAccount(String.format(url, Uri.encode(name), Uri.encode(password)));
            } else {
                ToastUtil.showToast(this, R.string.online_error_login);
            }
        } else if (id == R.id.visible) {
            // The cursor position is saved here and restored after the switch, because changing
            // the input type can move the cursor.
            int index = password.getSelectionStart();
            if (isDisplay) {
                isDisplay = false;
                visible.setImageResource(R.drawable.ic_visibility);
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isDisplay = true;
                visible.setImageResource(R.drawable.ic_visibility_off);
                password.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(index);
        }
    }

    @Override
    public void onGetHomeDirectoryContent(int index, OnlineRootBean onlineRootBean) {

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
    public void onLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean data) {

    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean data) {

    }

    @Override
    public void onGetAccount(OnlineRootBean data) {
        // An answer without actions is treated as a refused sign-in. The form's message title and
        // description are shown together in one toast. If there is no form either, nothing is
        // shown.
        if (data.getActions() == null) {
            OnlineRootBean.FormBean formBean = data.getForm();
            if (formBean != null) {
                OnlineAlbumButtonBean.MessageBean messageBean = formBean.getMessageX();
                ToastUtil.showToast(this, messageBean.getTitle() + "\n" + messageBean.getDescription());
            }
        } else {
            // A logout action inside the authentication section is taken as a signed-in account.
            // Only then does the screen return 200 and close; otherwise it stays open and shows
            // nothing.
            boolean logout = data.getActions().getAuthentication().getActions().getLogout() != null;
            if (logout) {
                setResult(200);
                finish();
            }
        }
    }
}
