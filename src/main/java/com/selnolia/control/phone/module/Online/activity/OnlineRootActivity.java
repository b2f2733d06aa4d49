/*
 * Shows the root screen for one online music service, chosen by the "label" and "tag" intent
 * extras, and switches between a login area and tabbed content based on the account the presenter
 * returns. initData asks for the account, and onGetAccount treats a present logout action as
 * signed in. When signed in, it builds one fragment tab per content entry; otherwise it shows the
 * login area. Sign-in runs either as a web flow (login, onLogin, getLoginWebUrl, onGetLoginWebUrl,
 * then a result of 200 for request 100 in onActivityResult refetches the account) or as a username
 * and password form. Every replayable request is recorded in mRequestKeyMap as request URL to
 * method name, so onForbidden knows which presenter call to repeat.
 */
package com.selnolia.control.phone.module.Online.activity;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.network.api.config.ApiUrls;
import com.selnolia.control.phone.online.adapter.OnlineTabAdapter;
import com.selnolia.control.phone.module.Online.base.OnlineBaseActivity;
import com.zalnorel.mylibrary.bean.ActionsBean;
import com.zalnorel.mylibrary.bean.OnlineAlbumButtonBean;
import com.zalnorel.mylibrary.bean.OnlineRootBean;
import com.selnolia.control.phone.module.Online.bean.OnlineWebLoginUrlBean;
import com.selnolia.control.phone.module.Online.bean.TidalLoginBean;
import com.selnolia.control.phone.module.Online.contract.OnlineView;
import com.selnolia.control.phone.module.Online.fragment.OnlineGenresFragment;
import com.selnolia.control.phone.module.Online.fragment.OnlineHomeFragment;
import com.selnolia.control.phone.module.Online.fragment.OnlineTidalExploreFragment;
import com.selnolia.control.phone.module.Online.model.OnlineModel;
import com.selnolia.control.phone.module.Online.presenter.OnlinePresenter;
import com.selnolia.control.phone.module.Online.utils.OnlineImageUtils;
import com.selnolia.control.phone.module.music.mvp.MusicManager;
import com.selnolia.control.phone.module.music.mvp.MusicView;
import com.zalnorel.mylibrary.utils.SPUtil;
import com.zalnorel.mylibrary.utils.ToastUtil;
import com.selnolia.tidalmusic.util.StringUtils;
import com.selnolia.tv.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OnlineRootActivity extends OnlineBaseActivity<OnlinePresenter, OnlineModel> implements OnlineView, View.OnClickListener, TextWatcher {
    private EditText userName;
    private EditText password;
    private ImageView visible;
    private ImageButton clear;
    /**
     * True while the password is shown as plain text; the visible toggle in onClick flips it.
     */
    private boolean isDisplay;
    private TextView error;
    private LinearLayout no_data;
    private ImageView error_icon;
    private String label;
    private RelativeLayout mAccountButton;
    private LinearLayout mSearchButton;
    private OnlineRootBean.SearchBean mSearchBean;
    private String mUserName;
    private String mStatus;
    private List<OnlineRootBean.ImagesBean> mImageUrl;
    private String mLogoutUrl;
    private String id;
    private String tag;
    private ImageView logo;
    private ImageView home_logo;
    /**
     * Created on the main thread, so the delayed retries posted by onForbidden run on the UI
     * thread.
     */
    private Handler mHandler=new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_root;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initData() {
        // label selects the service for every account and login request; tag only decides the
        // sign-up link in initView.
        label = getIntent().getStringExtra("label");
        tag = getIntent().getStringExtra("tag");
        mPresenter.getAccount(label);
        // Records this request under its URL so a later onForbidden for the same URL replays
        // getAccount.
        mRequestKeyMap.put(ApiUrls.getApiUrl()+label,"getAccount");
    }

    @Override
    public void initView() {
        userName = findViewById(R.id.user);
        password = findViewById(R.id.password);
        visible = findViewById(R.id.visible);
        clear = findViewById(R.id.clear);
        error = findViewById(R.id.error);
        no_data = findViewById(R.id.no_data);
        error_icon = findViewById(R.id.error_icon);
        // Password input types switch the field to a monospace face, so the default typeface is
        // set here and again after each toggle.
        password.setTypeface(Typeface.DEFAULT);
        clear.setOnClickListener(this);
        userName.addTextChangedListener(this);
        findViewById(R.id.visible).setOnClickListener(this);
        findViewById(2131297064).setOnClickListener(this);
        findViewById(2131297040).setOnClickListener(this);
        findViewById(2131297042).setOnClickListener(this);
        findViewById(2131297041).findViewById(R.id.back).setOnClickListener(this);
        mAccountButton = findViewById(2131296312);
        mSearchButton = findViewById(R.id.search);
        logo = findViewById(R.id.logo);
        home_logo = findViewById(R.id.home_logo);
        // The values passed on are filled only by onGetAccount's signed-in branch, which is also
        // where this button is made visible.
        mAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("user",mUserName);
                bundle.putString("status",mStatus);
                bundle.putSerializable("logo",(Serializable)mImageUrl);
                bundle.putSerializable("logoutUrl",mLogoutUrl);
                bundle.putString("id",id);
                startActivity(OnlineAccountActivity.class,bundle);
            }
        });
        // signUrl stays empty for any tag matching neither marker, which hides the sign-up view
        // below.
        if (tag.contains("highresaudio")) {
            signUrl = "https://highresaudio.com/";
            ((TextView) findViewById(R.id.sign_up)).setText("Sign up");
        }
        else if (tag.contains("qobuz")) {
            signUrl = "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=examplevendor&qbzs=partner&qbzc=examplevendor";
            ((TextView) findViewById(R.id.sign_up)).setText("FREE TRIAL");
        }

        if (TextUtils.isEmpty(signUrl)) {
            findViewById(R.id.sign_up).setVisibility(View.GONE);

        }
        else {
            findViewById(R.id.sign_up).setVisibility(View.VISIBLE);
            findViewById(R.id.sign_up).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
                    intent.putExtra("url", signUrl);
                    startActivity(intent);
                    overridePendingTransition(R.anim.show, R.anim.hide);
                }
            });
        }
        // The search URL comes from onGetAccount's signed-in branch, the same branch that shows
        // this button. The shared element name "search" matches the transition name
        // OnlineSearchActivity gives its search bar.
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,OnlineSearchActivity.class);
                intent.putExtra("url",mSearchBean.getUrl());
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(OnlineRootActivity.this, mSearchButton ,"search");
                startActivity(intent,options.toBundle());
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts the web login flow that continues in onLogin; the key is stored under the same
        // URL as getAccount, replacing that entry.
        findViewById(2131296824).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.login(label);
                mRequestKeyMap.put(ApiUrls.getApiUrl()+label,"login");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.visible) {
            // setInputType moves the cursor, so its position is saved here and restored after the
            // switch.
            int index = password.getSelectionStart();
            if (isDisplay) {
                isDisplay = false;
                visible.setImageResource(2131231223);
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                isDisplay = true;
                visible.setImageResource(2131231221);
                password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            }
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(index);
        } else if (viewId == R.id.clear) {
            // Clearing the text also fires afterTextChanged, which hides the button as well.
            userName.setText("");
            clear.setVisibility(View.GONE);
        } else if (viewId == 2131297064) {
            // Hides the error panel shown by showErrorTip and asks for the account again.
            no_data.setVisibility(View.GONE);
            mPresenter.getAccount(label);
            mRequestKeyMap.put(ApiUrls.getApiUrl()+label,"getAccount");
        } else if (viewId == 2131297040) {
            String account = userName.getText().toString();
            String pwd = password.getText().toString();
            // Both fields must be non-empty; otherwise only a toast is shown and no request is
            // made.
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(pwd)) {
                ToastUtil.showToast(this, R.string.account_tip);
            } else {
                // Credentials are URL-encoded before formatting, so for example "a b&c" becomes
                // "a+b%26c" and cannot split the query string.
                final String qobuz = ApiUrls.baseUrl + "qobuz/authenticate?username=%s&password=%s";
                try {
                    mPresenter.qobuzLogin(String.format(qobuz, URLEncoder.encode(account, "utf-8"), URLEncoder.encode(pwd, "utf-8")));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (viewId == 2131297042) {
            Intent intent = new Intent(mContext, OnlineLoginWebActivity.class);
            String tidal = "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=examplevendor&qbzs=partner&qbzc=examplevendor";
            intent.putExtra("url", tidal);
            startActivity(intent);
            overridePendingTransition(R.anim.show, R.anim.hide);
        } else if (viewId == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by onGetLoginWebUrl; a result code of 200 from that web
        // screen makes the account load again.
        if (requestCode == 100 && resultCode == 200) {
            mPresenter.getAccount(label);
            mRequestKeyMap.put(ApiUrls.getApiUrl()+label,"getAccount");
        }
    }

    @Override
    public void onGetAccount(OnlineRootBean bean) {
        no_data.setVisibility(View.GONE);

        showMessage(bean);
        // A present logout action is the only signal used for signed-in state; the account fields
        // are not checked for it.
        ActionsBean.LogoutBean logout = bean.getActions().getAuthentication().getActions().getLogout();
        boolean isLogin=logout != null;
        // Only the first id is kept; it drives the stream quality lookup and is passed to the
        // account screen.
        id = bean.getId().get(0);
        MusicManager.getAsync().getAirAbleStreamQuality(id);
        OnlineRootBean.AccountBean account = bean.getAccount();
        ViewPager viewPager = findViewById(2131296964);
        XTabLayout tabLayout = findViewById(2131296965);
        List<Fragment> fm = new ArrayList<>();
        if (isLogin) {
            findViewById(2131296825).setVisibility(View.GONE);
            findViewById(2131297041).setVisibility(View.GONE);
            mAccountButton.setVisibility(View.VISIBLE);
            mSearchButton.setVisibility(View.VISIBLE);
            // If any account detail is missing, the exception is caught, so the tabs and search
            // below are still set up.
            try{
                mUserName = account.getUser().getTitle();
                // Joins the account title and status with a space, for example "Premium" and
                // "active" give "Premium active".
                mStatus = account.getTitle()+" " + account.getStatus();
                mImageUrl = bean.getImages();
                mLogoutUrl = bean.getActions().getAuthentication().getActions().getLogout().getUrl();
            }catch (Exception e){
                e.printStackTrace();
            }
            mSearchBean = bean.getSearch();
            List<OnlineRootBean.ContentBean.EntriesBean> entries = bean.getContent().getEntries();
            List<String> strings = new ArrayList<>();
            // Builds the fragments and titles as parallel lists, so tab i shows entry i. A
            // "genres" entry gets a genres fragment, an "explore" entry gets an explore fragment,
            // and any other entry, including one with null contains, gets a home fragment.
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).getContains() != null) {
                    if (entries.get(i).getContains().contains("genres")) {
                        fm.add(OnlineGenresFragment.newInstance("into", entries.get(i).getUrl()));
                        strings.add(entries.get(i).getTitle());
                    } else if (entries.get(i).getContains().contains("explore")) {
                        fm.add(OnlineTidalExploreFragment.newInstance("into", entries.get(i).getUrl()));
                        strings.add(entries.get(i).getTitle());
                    } else {
                        fm.add(OnlineHomeFragment.newInstance("into", entries.get(i).getUrl()));
                        strings.add(entries.get(i).getTitle());
                    }
                } else {
                    fm.add(OnlineHomeFragment.newInstance("into", entries.get(i).getUrl()));
                    strings.add(entries.get(i).getTitle());
                }
            }
            OnlineTabAdapter<Fragment> onlineTabAdapter = new OnlineTabAdapter<>(getSupportFragmentManager(), fm, strings);
            viewPager.setAdapter(onlineTabAdapter);
            tabLayout.setTabGravity(1);
            tabLayout.setupWithViewPager(viewPager);
            Glide.with(this).load(OnlineImageUtils.getImageUrl(bean.getImages(),100,true)).into(home_logo);
        } else {
            mAccountButton.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.GONE);
            // The signed-out view loads a larger sized image into the other logo view instead of
            // building tabs.
            Glide.with(this).load(OnlineImageUtils.getSizedImageUrl(bean.getImages(),1000)).into(logo);
            findViewById(2131296825).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLogin(TidalLoginBean bean) {
        List<TidalLoginBean.OauthBean.ButtonsBean> buttons = bean.getOauth().getButtons();
        // Each button of type "oauth" triggers its own web login URL request; buttons of other
        // types are skipped.
        for (TidalLoginBean.OauthBean.ButtonsBean buttonsBean : buttons) {
            if (buttonsBean.getType().equals("oauth")) {
                String url = buttonsBean.getUrl();
                // The %return% placeholder is replaced before both the request and the map key, so
                // the key equals the requested URL.
                mPresenter.getLoginWebUrl(url.replace("%return%", "http://vendor.example"));
                mRequestKeyMap.put(url.replace("%return%", "http://vendor.example"),"getLoginWebUrl");
            }
        }

    }

    @Override
    public void onQobuzLogin(TidalLoginBean bean) {
        TidalLoginBean.FormBean form = bean.getForm();
        // A returned form carries a message back to the user, and the password is cleared for
        // another try. With no form, the login is taken as done and the account is loaded again.
        if (form != null) {
            showMessage(form.getMessage());
            password.setText("");
        } else {
            mPresenter.getAccount(label);
            mRequestKeyMap.put(ApiUrls.getApiUrl()+label,"getAccount");
        }

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean bean) {
        Intent intent = new Intent(this, OnlineLoginWebActivity.class);
        intent.putExtra("url", bean.getUrl());
        // Started for result with request code 100, which onActivityResult checks before
        // refetching the account.
        startActivityForResult(intent, 100);
    }

    @Override
    public void showErrorTip(String error) {
        // Only errors whose text starts with "500" show the error panel; all others leave the
        // screen unchanged.
        if(error.startsWith("500")){
            error_icon.setImageResource(2131230954);
            this.error.setText(error);
            no_data.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Counts onForbidden calls since the last onResume.
     */
    private int errorCount=0;

    // Retries the request that failed after a short delay, at most 10 times until the next resume.
    @Override
    public void onForbidden(long requestId, String msg, String request) {
        super.onForbidden(requestId, msg, request);
        // Null when the request URL was never recorded, in which case the scheduled runnable does
        // nothing but the call still counts.
        final String method = mRequestKeyMap.get(request);
        // The count rises before the check, so calls one to ten schedule a retry and the eleventh
        // and later return early.
        errorCount++;
        if(errorCount>10){
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(method)){
                    switch (method) {
                        case "getAccount":
                            mPresenter.getAccount(label);
                            break;
                        case "login":
                            mPresenter.login(label);
                            break;
                        case "getLoginWebUrl":
                            // Replays the failed request string as the URL, which works because
                            // onLogin stored the requested URL itself as the key.
                            mPresenter.getLoginWebUrl(request);
                            break;
                    }
                }
            }
        },200);
    }

    /**
     * Field initializers run at construction, so this empty default is in place before initView
     * tests it.
     */
    private String signUrl = "";

    @MusicView
    public void updateQuality(String streamId,String formatString){
        // The key embeds the stream id, so each stream keeps its own format; for example id "42"
        // is stored as "online_stream_format42" in the "config" preferences.
        SPUtil.putString(this,"config","online_stream_format"+streamId,formatString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the retry budget so each return to the screen allows ten more replays.
        errorCount=0;
    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean bean) {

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
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean bean) {

    }
}
