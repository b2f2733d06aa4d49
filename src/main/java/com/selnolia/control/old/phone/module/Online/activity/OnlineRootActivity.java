/*
 * Shows an online music provider's root screen, which is either a login form or a set of tabbed
 * content pages, depending on the account response. initData asks the presenter for the account
 * named by the label extra, and onGetAccount treats the account as logged in only when its
 * authentication actions include a logout action. When logged in, each content entry becomes a
 * fragment in a ViewPager linked to an XTabLayout; otherwise the caption, logo and login layout
 * are shown. Login goes either through OAuth (onLogin, then onGetLoginWebUrl, then a web activity
 * returning to onActivityResult) or through the username and password form. getAccount, login and
 * getLoginWebUrl requests record a method name in mRequestKeyMap so that onForbidden can reissue
 * them after a delay.
 */
package com.selnolia.control.old.phone.module.Online.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.selnolia.control.old.phone.R;
import com.selnolia.control.phone.online.adapter.OnlineTabAdapter;
import com.selnolia.control.old.phone.module.Online.api.OnlineConstant;
import com.selnolia.control.old.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.selnolia.control.old.phone.module.Online.contract.OnlineContract;
import com.selnolia.control.old.phone.module.Online.fragment.OnlineDirectoryFragment;
import com.selnolia.control.old.phone.module.Online.fragment.OnlineGenresFragment;
import com.selnolia.control.old.phone.module.Online.fragment.OnlineHomeFragment;
import com.selnolia.control.old.phone.module.Online.fragment.OnlineTidalExploreFragment;
import com.selnolia.control.old.phone.module.Online.model.OnlineModel;
import com.selnolia.control.old.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.old.phone.module.Online.utils.OnlineUtils;
import com.selnolia.control.old.phone.module.music.mvp.MusicManager;
import com.selnolia.control.old.phone.module.music.mvp.MusicView;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.selnolia.control.old.phone.tool.ToastUtil;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OnlineRootActivity extends OnlineBaseActivity<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, View.OnClickListener, TextWatcher {
    private EditText userName;
    private EditText password;
    private ImageView visible;
    /**
     * True while the password is shown as plain text; flipped by the visible button in onClick.
     */
    private boolean isDisplay;
    private ImageButton clear;
    private TextView error;
    private LinearLayout no_data;
    private ImageView error_icon;
    private RelativeLayout mAccountButton;
    private LinearLayout mSearchButton;
    /**
     * Filled from a logged-in account response and handed to the account screen; these stay null
     * until such a response arrives.
     */
    private String mUserName;
    private String mStatus;
    private List<OnlineRootBean.ImagesBean> mImageUrl;
    private String mLogoutUrl;
    private ImageView logo;
    private ImageView home_logo;
    private OnlineRootBean.SearchBean mSearchBean;
    /**
     * The first id of the account response, used for the stream quality request and passed to the
     * account screen.
     */
    private String accountId;
    /**
     * Read only when the sign button is clicked, so a subscribe URL set later by onGetAccount
     * replaces the default chosen from the tag.
     */
    private String signUrl = "";
    private String label;
    private String tag;

    @Override
    protected void initData() {
        // The label is appended to the base URL to form the account and login request keys; the
        // tag only picks the sign-up defaults in initView.
        label = getIntent().getStringExtra("label");
        tag = getIntent().getStringExtra("tag");
        mPresenter.getAccount(label);
        // getAccount and login both use the key base URL + label, so the map keeps whichever of
        // the two was recorded last for that key.
        mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
    }

    @Override
    public int getLayoutId() {
        return R.layout.old_app_activity_online_root;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        userName = findViewById(R.id.userName);
        password = findViewById(R.id.password);
        visible = findViewById(R.id.visible);
        clear = findViewById(R.id.clear);
        error = findViewById(R.id.error);
        no_data = findViewById(R.id.no_data);
        error_icon = findViewById(R.id.error_icon);
        password.setTypeface(Typeface.DEFAULT);
        clear.setOnClickListener(this);
        userName.addTextChangedListener(this);
        findViewById(R.id.visible).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.qobuz_login).setOnClickListener(this);
        findViewById(R.id.qobuz_signup).setOnClickListener(this);
        findViewById(R.id.qobuz_login_layout).findViewById(R.id.title_back).setOnClickListener(this);
        mAccountButton = findViewById(R.id.account_layout);
        mSearchButton = findViewById(R.id.search);
        logo = findViewById(R.id.logo);
        home_logo = findViewById(R.id.home_logo);
        mAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("user", mUserName);
                bundle.putString("status", mStatus);
                bundle.putSerializable("logo", (Serializable) mImageUrl);
                bundle.putSerializable("logoutUrl", mLogoutUrl);
                bundle.putString("id", accountId);
                startActivity(OnlineAccountActivity.class, bundle);
            }
        });
        // The tag is matched by substring in this order, and the first match wins. If nothing
        // matches, signUrl stays empty unless the account response supplies one. Each branch fills
        // signUrl only when it is still empty, so an existing value is kept.
        if (tag.contains("highresaudio")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://highresaudio.com/";
            }
            ((TextView) findViewById(R.id.sign)).setText(R.string.tidal_sign);
        } else if (tag.contains("qobuz")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=example_partner&qbzs=partner&qbzc=example_partner";
            }
            ((TextView) findViewById(R.id.sign)).setText("FREE TRIAL");
        } else if (tag.contains("amazon")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://music.amazon.com";
            }
            ((TextView) findViewById(R.id.sign)).setText(R.string.tidal_sign);
        } else if (tag.contains("tidal")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://tidal.com/";
            }
            ((TextView) findViewById(R.id.sign)).setText(R.string.tidal_sign);
        } else if (tag.contains("deezer")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://dzr.fm/airable";
            }
            ((TextView) findViewById(R.id.sign)).setText(R.string.tidal_sign);
        }
        // The sign button is shown for every tag, even one that matched no branch.
        findViewById(R.id.sign).setVisibility(View.VISIBLE);
        findViewById(R.id.sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
                intent.putExtra("url", signUrl);
                startActivity(intent);
                overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
            }
        });
        // The transition name "search" must equal the one the search screen gives its ll_edit view
        // for the shared-element animation. mSearchBean is set only by a logged-in account
        // response, which is also the only case that shows this button.
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OnlineSearchActivity.class);
                intent.putExtra("url", mSearchBean.getUrl());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OnlineRootActivity.this, mSearchButton, "search");
                startActivity(intent, options.toBundle());
            }
        });
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the login options; the result comes back in onLogin.
                mPresenter.login(label);
                mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "login");
            }
        });
    }

    @Override
    public void showErrorTip(String message) {
        // Only messages beginning with "500" show the empty-server panel; any other error leaves
        // the screen as it is here.
        if (message.startsWith("500")) {
            error_icon.setImageResource(R.drawable.old_app_empty_server);
            error.setText(message);
            no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean onlineRootBean) {

    }

    @Override
    public void onGetAccount(OnlineRootBean onlineRootBean) {
        // Hides any earlier error panel, since a response did arrive.
        no_data.setVisibility(View.GONE);
        showMessage(onlineRootBean);
        // Logged-in state depends only on the logout action being present. For example, a response
        // without one shows the login form, whatever the account data says.
        ActionsBean.LogoutBean logout = onlineRootBean.getActions().getAuthentication().getActions().getLogout();
        boolean isLogin = true;
        if (logout == null) {
            isLogin = false;
        }
        accountId = onlineRootBean.getId().get(0);
        String subscribe = onlineRootBean.getWww().getSubscribe();
        if (!TextUtils.isEmpty(subscribe)) {
            signUrl = subscribe;
        }
        // Stream quality is requested for every account response, whether the user is logged in or
        // not.
        MusicManager.getAsync().getAirAbleStreamQuality(accountId);
        OnlineRootBean.AccountBean account = onlineRootBean.getAccount();
        ViewPager pager = findViewById(R.id.online_music_pager);
        XTabLayout tabLayout = findViewById(R.id.online_music_tab);
        List<Fragment> fragments = new ArrayList<>();
        if (isLogin) {
            findViewById(R.id.login_layout).setVisibility(View.GONE);
            findViewById(R.id.qobuz_login_layout).setVisibility(View.GONE);
            mAccountButton.setVisibility(View.VISIBLE);
            mSearchButton.setVisibility(View.VISIBLE);
            // If any nested value is missing, the fields after it stay unassigned, but building
            // the tabs still goes ahead.
            try {
                mUserName = account.getUser().getTitle();
                mStatus = account.getTitle() + " " + account.getStatus();
                mImageUrl = onlineRootBean.getImages();
                mLogoutUrl = onlineRootBean.getActions().getAuthentication().getActions().getLogout().getUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSearchBean = onlineRootBean.getSearch();
            // Checks run in order and the first match decides the fragment. A "genres" entry gets
            // a genres fragment. An "explore" entry (outside the id marker) or a recently-played
            // entry with the marker gets an explore fragment. "dynamic-tracks", and marker ids
            // that are not "discover", get a directory fragment. A "flow" entry gets a home
            // fragment built from the entry itself. Anything else gets a home fragment built from
            // its URL.
            List<OnlineRootBean.ContentBean.EntriesBean> entries = onlineRootBean.getContent().getEntries();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < entries.size(); i++) {
                // Each entry has its own try, so an entry whose fields are null is skipped instead
                // of stopping the loop. A fragment and its title are always added together,
                // keeping both lists the same length for the adapter.
                try {
                    if (entries.get(i).getContains() != null && (entries.get(i).getContains()).contains("genres")) {
                        fragments.add(OnlineGenresFragment.newInstance("into", entries.get(i).getUrl()));
                        titles.add(entries.get(i).getTitle());
                    } else if ((entries.get(i).getContains() != null && entries.get(i).getContains().contains("explore") && !entries.get(i).getId().contains("idagio")) || (entries.get(i).getId().contains("idagio") && entries.get(i).getContains().contains("user:recently-played"))) {
                        fragments.add(OnlineTidalExploreFragment.newInstance("into", entries.get(i).getUrl()));
                        titles.add(entries.get(i).getTitle());
                    } else if ((entries.get(i).getContains() != null && entries.get(i).getContains().contains("qobuz:dynamic-tracks"))) {
                        fragments.add(OnlineDirectoryFragment.newInstance("into", entries.get(i).getUrl()));
                        titles.add(entries.get(i).getTitle());
                    } else if (entries.get(i).getContains() != null && (entries.get(i).getContains()).contains("deezer:flow")) {
                        fragments.add(OnlineHomeFragment.newInstance("into", entries.get(i)));
                        titles.add(entries.get(i).getTitle());
                    } else if (entries.get(i).getId().contains("idagio") && !entries.get(i).getContains().contains("discover")) {
                        fragments.add(OnlineDirectoryFragment.newInstance("into", entries.get(i).getUrl()));
                        titles.add(entries.get(i).getTitle());
                    } else {
                        String title = entries.get(i).getTitle();
                        // For an unsubscribed account, the "Purchases", "Virtual Vault" and "My
                        // Music" pages are dropped. For example, status "unsubscribed" with title
                        // "My Music" is skipped, while the same title under any other status is
                        // kept.
                        if (!onlineRootBean.getAccount().getStatus().equals("unsubscribed") || (!title.equals("Purchases") && !title.equals("Virtual Vault") && !title.equals("My Music"))) {
                            fragments.add(OnlineHomeFragment.newInstance("into", entries.get(i).getUrl()));
                            titles.add(entries.get(i).getTitle());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            OnlineTabAdapter adapter = new OnlineTabAdapter(getSupportFragmentManager(), fragments, titles);
            // Keeps up to three pages on each side of the current one alive, so their loaded
            // content survives swiping.
            pager.setOffscreenPageLimit(3);
            pager.setAdapter(adapter);
            tabLayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
            tabLayout.setupWithViewPager(pager);
            // The icon at a size of 100 goes in the small header logo; the logged-out branch loads
            // a light image at 1000 into the large logo instead.
            Glide.with(this).load(OnlineUtils.findBestIconImage(onlineRootBean.getImages(), 100, true)).into(home_logo);
        } else {
            ((TextView) findViewById(R.id.caption)).setText(onlineRootBean.getCaption());
            mAccountButton.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.GONE);
            Glide.with(this).load(OnlineUtils.getLightImage(onlineRootBean.getImages(), 1000)).into(logo);
            findViewById(R.id.login_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        // Each button of type "oauth" triggers a web-login URL request after its "%return%"
        // placeholder is filled in; buttons of other types are ignored.
        List<TidalLoginBean.OauthBean.ButtonsBean> buttons = tidalLoginBean.getOauth().getButtons();
        for (TidalLoginBean.OauthBean.ButtonsBean buttonsBean : buttons) {
            if (buttonsBean.getType().equals("oauth")) {
                String url = buttonsBean.getUrl().replace("%return%", "http://vendor.example");
                mPresenter.getLoginWebUrl(url);
                // The key is the URL itself, so a retry in onForbidden resends the identical URL.
                mRequestKeyMap.put(url, "getLoginWebUrl");
            }
        }
    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {
        // A form in the response means the credentials were rejected: its message is shown and the
        // password is cleared. Without a form, the account is reloaded, and that reload switches
        // to the tabs if a logout action now appears.
        TidalLoginBean.FormBean form = tidalLoginBean.getForm();
        if (form != null) {
            showMessage(form.getMessage());
            password.setText("");
        } else {
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
        }
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean loginWebUrlBean) {
        Intent intent = new Intent(this, OnlineLoginWebActivity.class);
        intent.putExtra("url", loginWebUrlBean.getUrl());
        // Request code 100 is matched in onActivityResult, which reloads the account only on
        // result code 200.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {

    }

    /**
     * Counts forbidden callbacks since the last onResume; after more than 10 of them, retries stop
     * until the screen resumes again.
     */
    private int errorCount = 0;
    private Handler mHandler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        errorCount = 0;
    }

    // Retries the failed request after a short delay, at most 10 times per resume
    @Override
    public void onForbidden(long timeout, String lastIp, String url) {
        super.onForbidden(timeout, lastIp, url);
        // A URL that is not in the map gives null, and the posted runnable then does nothing.
        String mothod = mRequestKeyMap.get(url);
        errorCount++;
        if (errorCount > 10) {
            return;
        }
        // Retries go through the handler 200 ms later rather than immediately.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mothod)) {
                    switch (mothod) {
                        case "getLoginWebUrl":
                            mPresenter.getLoginWebUrl(url);
                            break;
                        case "login":
                            mPresenter.login(label);
                            break;
                        case "getAccount":
                            mPresenter.getAccount(label);
                            break;
                    }
                }
            }
        }, 200);
    }

    @MusicView
    public void updateQuality(String id, String quality) {
        // Stored in the "config" preferences under "online_stream_format" plus the id. For
        // example, id "a1" gives the key "online_stream_formata1".
        SPUtil.putString(this, "config", "online_stream_format" + id, quality);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so cancelling the web login does not reload the account.
        if (requestCode == 100 && resultCode == 200) {
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
        }
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean onlineAlbumButtonBean) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clear) {
            userName.setText("");
            clear.setVisibility(View.GONE);
        } else if (id == R.id.visible) {
            // Changing the input type can move the cursor, so its position is saved here and
            // restored afterwards.
            int index = password.getSelectionStart();
            if (isDisplay) {
                isDisplay = false;
                visible.setImageResource(R.drawable.old_app_icon_qobuz_visible);
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isDisplay = true;
                visible.setImageResource(R.drawable.old_app_icon_qobuz_invisible);
                password.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // A password input type switches the field to a monospace font, so the default
            // typeface is set again after each toggle.
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(index);
        } else if (id == R.id.qobuz_login) {
            String name = userName.getText().toString();
            String pass = password.getText().toString();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pass)) {
                ToastUtil.showToast(this, R.string.tidal_login_blank);
            } else {
                // Both values are URL-encoded into the query string. This request is not recorded
                // in mRequestKeyMap, so onForbidden has no retry case for it.
                String url = OnlineConstant.ROOT + "qobuz/authenticate?username=%s&password=%s";
                try {
                    mPresenter.qobuzLogin(String.format(url, URLEncoder.encode(name, "utf-8"), URLEncoder.encode(pass, "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.qobuz_signup) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=example_partner&qbzs=partner&qbzc=example_partner");
            startActivity(intent);
            overridePendingTransition(R.anim.old_app_right_in, R.anim.old_app_left_out);
        } else if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.refresh) {
            // Hides the error panel before reloading, so it reappears only if the new request also
            // fails with a 500 message.
            no_data.setVisibility(View.GONE);
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the username field holds text.
        if (TextUtils.isEmpty(s.toString())) {
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }
}
