/*
 * Shows the root screen of one online music service: it asks the presenter for the account
 * document named by the "label" extra, then either builds a tabbed pager of content fragments for
 * a signed-in user or shows the login views. Each request is recorded in mRequestKeyMap under its
 * URL with a method name, so that onForbidden can tell which call failed and repeat it after 200
 * ms. There are two ways to log in. One is a web sign-in page, opened for result with request code
 * 100. The other is a username and password form. Both end by calling getAccount again.
 */
package com.selnolia.control.phone.online.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.zalnorel.mylibrary.bean.OnlineWebLoginUrlBean;
import com.zalnorel.mylibrary.bean.TidalLoginBean;
import com.zalnorel.mylibrary.musicmvp.MusicManager;
import com.zalnorel.mylibrary.musicmvp.MusicView;
import com.zalnorel.mylibrary.utils.OnlineUtils;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineTabAdapter;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.fragment.OnlineDirectoryFragment;
import com.selnolia.control.phone.online.fragment.OnlineGenresFragment;
import com.selnolia.control.phone.online.fragment.OnlineHomeFragment;
import com.selnolia.control.phone.online.fragment.OnlineTidalExploreFragment;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;
import com.selnolia.control.phone.online.utils.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * onlineHome
 *
 */
public class OnlineRootActivity extends OnlineBaseActivity<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView
        , View.OnClickListener, TextWatcher {

    private final String TAG = "OnlineRootActivity";
    private EditText userName;
    private EditText password;
    private ImageView visible;
    private ImageButton clear;
    private boolean isDisplay;
    private RelativeLayout mAccountButton;
    private String label;
    private TextView error;
    private LinearLayout no_data;
    private ImageView error_icon;
    private LinearLayout mSearchButton;
    /**
     * Image list from the account document, passed to the account screen as "logo".
     */
    private List<OnlineRootBean.ImagesBean> mImageUrl;
    private String mUserName;
    private String mStatus;
    private String tag;
    private String mLogoutUrl;
    private ImageView logo;
    private ImageView home_logo;
    private OnlineRootBean.SearchBean mSearchBean;
    /**
     * First id of the account document, used as the service id for stream quality, login state and
     * the account screen.
     */
    private String id_2;
    /**
     * Runs the delayed retries scheduled in onForbidden.
     */
    private Handler mHandler = new Handler();
    /**
     * Starts empty so initView can fill a per-service default; onGetAccount replaces it with the
     * document's subscribe link when that is not empty, and the sign button reads the field at
     * click time, so the latest value wins.
     */
    private String signUrl = "";
    /**
     * Forbidden responses counted since the last onResume; retries stop once it passes 10.
     */
    private int errorCount = 0;

    @Override
    protected void initData() {
        label = getIntent().getStringExtra("label");
        // initView calls tag.contains with no null check, so the starting intent must carry a
        // "tag" extra.
        tag = getIntent().getStringExtra("tag");
        Log.i("zxs", "initData: label = " + label);
        Log.i("zxs", "initData: tag = " + tag);
        mPresenter.getAccount(label);
        // Keyed by base URL plus label so that a forbidden response for that URL maps back to a
        // getAccount retry.
        mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_root;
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
        // Password fields are given the default typeface here and again after every input type
        // change in onClick.
        password.setTypeface(Typeface.DEFAULT);
        clear.setOnClickListener(this);
        userName.addTextChangedListener(this);
        findViewById(R.id.visible).setOnClickListener(this);
        findViewById(R.id.refresh).setOnClickListener(this);
        findViewById(R.id.qobuz_login).setOnClickListener(this);
        findViewById(R.id.qobuz_signup).setOnClickListener(this);
        // The back arrow nested in the login form layout goes through onClick, which also calls
        // onBackPressed.
        findViewById(R.id.qobuz_login_layout).findViewById(R.id.title_back).setOnClickListener(this);
        mAccountButton = findViewById(R.id.account_layout);
        mSearchButton = findViewById(R.id.search);
        logo = findViewById(R.id.logo);
        home_logo = findViewById(R.id.home_logo);
        // These fields are filled only by a signed-in onGetAccount, and the button is visible only
        // in that case.
        mAccountButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("user", mUserName);
            bundle.putString("status", mStatus);
            bundle.putSerializable("logo", (Serializable) mImageUrl);
            bundle.putSerializable("logoutUrl", mLogoutUrl);
            bundle.putString("id", id_2);
            startActivity(OnlineAccountActivity.class, bundle);
        });
        //设置签到按钮url
        if (tag.contains("highresaudio")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://highresaudio.com/";
            }
            ((TextView) findViewById(R.id.sign)).setText(R.string.tidal_sign);
        } else if (tag.contains("qobuz")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=examplevendor&qbzs=partner&qbzc=examplevendor";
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
        //签到按钮
        if (TextUtils.isEmpty(signUrl)) {
            findViewById(R.id.sign).setVisibility(View.GONE);
        } else {
            findViewById(R.id.sign).setVisibility(View.VISIBLE);
            findViewById(R.id.sign).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
                    intent.putExtra("url", signUrl);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });
        }
        //搜索
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OnlineSearchActivity.class);
                intent.putExtra("url", mSearchBean.getUrl());
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(
                        OnlineRootActivity.this, mSearchButton, "search");
                startActivity(intent, activityOptions.toBundle());
            }
        });
        //返回
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //login
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Web login path: the presenter's answer arrives in onLogin.
                mPresenter.login(label);
                mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "login");
            }
        });
    }

    @Override
    public void onGetDirectoryContent(OnlineRootBean bean) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean bean) {

    }

    @Override
    public void onGetHomeDirectoryContent(int position, OnlineRootBean bean) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean onlineAlbumButtonBean) {

    }

    @Override
    public void showErrorTip(String msg) {
        // The error panel stays up until the refresh button hides it and reloads the account.
        error_icon.setImageResource(R.drawable.empty_server);
        error.setText(msg);
        no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean onlineAlbumButtonBean) {

    }

    @Override
    public void onGetAccount(OnlineRootBean rootBean) {
        Log.d(TAG, "onGetAccount: ");
        no_data.setVisibility(View.GONE);
        showMessage(rootBean);
        String subscribe = rootBean.getWww().getSubscribe();
        if (!TextUtils.isEmpty(subscribe)) {
            signUrl = subscribe;
        }
        ActionsBean.LogoutBean logout = rootBean.getActions().getAuthentication().getActions().getLogout();
        // The user counts as signed in only when the document offers a logout action.
        boolean isLogin = logout != null;
        // Throws if the id list is empty; set before the branch so both login states report for
        // the same id.
        id_2 = rootBean.getId().get(0);
        MusicManager.getAsync().getAirAbleStreamQuality(id_2);
        OnlineRootBean.AccountBean rootBeanAccount = rootBean.getAccount();
        ViewPager viewPager = findViewById(R.id.online_music_pager);
        XTabLayout tabLayout = findViewById(R.id.online_music_tab);
        List<Fragment> fragments = new ArrayList<>();
        if (isLogin) {
            MusicManager.getAsync().updateAirAbleLoginState(id_2, true);
            findViewById(R.id.login_layout).setVisibility(View.GONE);
            findViewById(R.id.qobuz_login_layout).setVisibility(View.GONE);
            mAccountButton.setVisibility(View.VISIBLE);
            mSearchButton.setVisibility(View.VISIBLE);
            // The account details are read inside the try, so a missing part leaves these fields
            // partly set instead of stopping the tab building below. A missing user title falls
            // back to a masked string.
            try {
                if (rootBeanAccount.getUser() != null) {
                    mUserName = rootBeanAccount.getUser().getTitle();
                } else {
                    mUserName = "********";
                }
                mStatus = rootBeanAccount.getTitle() + " " + rootBeanAccount.getStatus();
                mImageUrl = rootBean.getImages();
                mLogoutUrl = rootBean.getActions().getAuthentication().getActions().getLogout().getUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSearchBean = rootBean.getSearch();
            List<OnlineRootBean.ContentBean.EntriesBean> entries = rootBean.getContent().getEntries();
            List<String> titles = new ArrayList<>();
            // Each entry adds at most one tab, by the first rule that matches. A contains value
            // with "genres" gives a genres fragment. "explore" on ordinary ids, or
            // "user:recently-played" on ids with the special id marker, gives an explore fragment.
            // A dynamic-tracks type gives a directory fragment with its flag set. A flow type
            // gives a home fragment built from the whole entry. Marked ids whose contains lacks
            // discover and explore give a plain directory fragment. Anything else with a URL gives
            // a home fragment.
            for (int i = 0; i < entries.size(); i++) {
                String url = entries.get(i).getUrl();
                if (entries.get(i).getContains() != null && entries.get(i).getContains().contains("genres")) {
                    fragments.add(OnlineGenresFragment.newInstance("into", entries.get(i).getUrl()));
                    titles.add(entries.get(i).getTitle());
                    continue;
                } else if (entries.get(i).getContains() != null && (entries.get(i).getContains().contains("explore") && !entries.get(i).getId().contains("idagio") || entries.get(i).getId().contains("idagio") && entries.get(i).getContains().contains("user:recently-played"))) {
                    fragments.add(OnlineTidalExploreFragment.newInstance("into", entries.get(i).getUrl()));
                    titles.add(entries.get(i).getTitle());
                    continue;
                } else {
                    if (entries.get(i).getContains() != null && entries.get(i).getContains().contains("qobuz:dynamic-tracks")) {
                        fragments.add(OnlineDirectoryFragment.newInstance("into", entries.get(i).getUrl(), true));
                        titles.add(entries.get(i).getTitle());
                        continue;
                    }
                }
                if (entries.get(i).getContains() != null && entries.get(i).getContains().contains("deezer:flow")) {
                    fragments.add(OnlineHomeFragment.newInstance("into", entries.get(i)));
                    titles.add(entries.get(i).getTitle());
                } else {
                    // getId is dereferenced without a check, so every entry reaching this point
                    // needs an id.
                    if (entries.get(i).getId().contains("idagio") && (entries.get(i).getContains() == null || !entries.get(i).getContains().contains("discover")
                            && !entries.get(i).getContains().contains("explore"))) {
                        fragments.add(OnlineDirectoryFragment.newInstance("into", entries.get(i).getUrl()));
                        titles.add(entries.get(i).getTitle());
                    } else {
                        if (!TextUtils.isEmpty(entries.get(i).getUrl())) {
                            // For example, an entry titled "Purchases" on an account whose status
                            // is "unsubscribed" is skipped and adds no tab; entries with an empty
                            // URL here add none either.
                            if (entries.get(i).getTitle().equals("Purchases")) {
                                if (rootBean.getAccount().getStatus().equals("unsubscribed")) {
                                    continue;
                                }
                            }
                            fragments.add(OnlineHomeFragment.newInstance("into", entries.get(i).getUrl()));
                            titles.add(entries.get(i).getTitle());
                        }
                    }
                }
            }
            // Fragments and titles are always appended together, so tab i shows titles.get(i).
            viewPager.setAdapter(new OnlineTabAdapter(getSupportFragmentManager(), fragments, titles));
            tabLayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
            tabLayout.setupWithViewPager(viewPager);
            Glide.with(this).load(OnlineUtils.findBestIconImage(rootBean.getImages(), 100, true)).into(home_logo);
        } else {
            // Logged-out branch: id_2 is already set, so the login state is reported as false for
            // this service.
            MusicManager.getAsync().updateAirAbleLoginState(id_2, false);
            Log.d(TAG, "onGetAccount: 未登录");
            mAccountButton.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.GONE);
            Glide.with(this).load(OnlineUtils.getLightImage(rootBean.getImages(), 1000)).into(logo);
            findViewById(R.id.login_layout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLogin(TidalLoginBean tidalLoginBean) {
        Log.d(TAG, "onLogin: ");
        List<TidalLoginBean.OauthBean.ButtonsBean> buttons = tidalLoginBean.getOauth().getButtons();
        for (TidalLoginBean.OauthBean.ButtonsBean button : buttons) {
            // Every button of type "oauth" triggers its own request, after the "%return%"
            // placeholder is replaced with a fixed return address.
            if (button.getType().equals("oauth")) {
                String url = button.getUrl().replace("%return%", "http://vendor.example");
                mPresenter.getLoginWebUrl(url);
                // Keyed by that exact URL so that a forbidden retry resends to the same address.
                mRequestKeyMap.put(url, "getLoginWebUrl");
            }
        }
    }

    @Override
    public void onQobuzLogin(TidalLoginBean tidalLoginBean) {
        Log.d(TAG, "onQobuzLogin: ");
        OnlineRootBean.FormBean formBean = tidalLoginBean.getForm();
        // A returned form carries the server's message, meaning the login was refused, so the
        // password is cleared. No form means it was accepted, and the account is reloaded.
        if (formBean != null) {
            showMessage(formBean.getMessageX());
            password.setText("");
        } else {
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
        }
    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean webUrl) {
        Log.d(TAG, "onGetLoginWebUrl: ");
        Intent intent = new Intent(this, OnlineLoginWebActivity.class);
        intent.putExtra("url", webUrl.getUrl());
        // onActivityResult reloads the account only for request code 100 with result code 200.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground restores the full retry budget.
        errorCount = 0;
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onForbidden(long itemId, String folderId, String baseUrl) {
        super.onForbidden(itemId, folderId, baseUrl);
        Log.d(TAG, "onForbidden: ");
        // URLs never recorded, such as the password login request, give null here. The counter
        // still rises, but nothing is retried.
        String mothod = mRequestKeyMap.get(baseUrl);
        errorCount++;
        // For example, the eleventh forbidden response since onResume returns without scheduling
        // anything.
        if (errorCount > 10) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(mothod)) {
                    switch (mothod) {
                        case "getLoginWebUrl":
                            // The recorded key for this method is the login URL itself, so baseUrl
                            // is resent unchanged. The other two methods are repeated with the
                            // label.
                            mPresenter.getLoginWebUrl(baseUrl);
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
    public void updateQuality(String id, String stream_quality) {
        Log.d(TAG, "updateQuality: ");
        // Stored per service under "config" with key "online_stream_format" plus the id; for
        // example, id "a1" gives "online_stream_formata1".
        SPUtil.putString(this, "config", "online_stream_format" + id, stream_quality);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 200) {
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_back) {
            onBackPressed();
        } else if (id == R.id.qobuz_signup) {
            // Opens the same offers page as the sign button's default for that tag, in the in-app
            // web view.
            String url = "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=examplevendor&qbzs=partner&qbzc=examplevendor";
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (id == R.id.qobuz_login) {
            String name = userName.getText().toString();
            String pwd = this.password.getText().toString();
            // Both fields must be non-empty; otherwise only a toast is shown.
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(pwd)) {
                ToastUtil.showToast(OnlineRootActivity.this, R.string.tidal_login_blank);
            } else {
                String url2 = OnlineConstant.ROOT + "qobuz/authenticate?username=%s&password=%s";
                try {
                    // Name and password are UTF-8 URL-encoded into the query string; the result
                    // arrives in onQobuzLogin.
                    mPresenter.qobuzLogin(String.format(url2, URLEncoder.encode(name, "utf-8"), URLEncoder.encode(pwd, "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.visible) {
            // Changing the input type resets the cursor and typeface, so both are restored after
            // the switch; isDisplay true means the password shows as plain text.
            int index = password.getSelectionStart();
            if (isDisplay) {
                isDisplay = false;
                visible.setImageResource(R.drawable.icon_qobuz_visible);
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isDisplay = true;
                visible.setImageResource(R.drawable.icon_qobuz_invisible);
                password.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(index);
        } else if (id == R.id.clear) {
            // Emptying the text also runs afterTextChanged, which hides the button too.
            userName.setText("");
            clear.setVisibility(View.GONE);
        } else if (id == R.id.refresh) {
            // Hides the error panel before asking again; showErrorTip brings it back if the
            // request fails.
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
        // The clear button is visible only while the username field has text.
        if (TextUtils.isEmpty(s.toString())) {
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }
}
