/*
 * Shows the root screen of one online music source. It reads a label and tag from the fragment
 * arguments and asks the presenter for the account. From the reply it either shows a login form or
 * builds a tabbed pager with one child fragment per content entry. Each request is stored in
 * mRequestKeyMap under its URL with a key naming the call, so onForbidden can replay it after 200
 * ms; errorCount caps these retries and is reset by onResume and by becoming visible. Login
 * results return through onLogin, onQobuzLogin or onGetLoginWebUrl, which open a web page or fetch
 * the account again. Secondary screens are stacked over fl_content by switchFragment.
 */
package com.selnolia.control.phone.online.fragment;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.zalnorel.mylibrary.baserx.RxManager;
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.adapter.OnlineTabAdapter2;
import com.selnolia.control.phone.online.api.OnlineConstant;
import com.selnolia.control.phone.online.contract.OnlineContract;
import com.selnolia.control.phone.online.model.OnlineLoginVM;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;
import com.selnolia.control.phone.online.utils.StringUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class OnlineRootFragment2 extends OnlineBaseFragment<OnlinePresenter, OnlineModel> implements OnlineContract.OnlineIView, View.OnClickListener, TextWatcher {
    private final String TAG = "OnlineRootFragment2--";
    private RelativeLayout mAccountButton;
    private LinearLayout mSearchButton;
    private String mUserName;
    /**
     * Images from the last account reply, handed to the account screen and used for its logo.
     */
    private List<OnlineRootBean.ImagesBean> mImageUrl;
    private String mLogoutUrl;
    private String mStatus;
    /**
     * First id of the last account reply; used to request stream quality and passed to the account
     * screen.
     */
    private String id_2;
    private ImageView logo;
    private ImageView home_logo;
    private TabLayout tab;
    private OnlineRootBean.SearchBean mSearchBean;
    private ViewPager2 pager;
    private String label;
    private String tag;
    /**
     * Tab pages in display order; replaced with a new list on every account reply and emptied by
     * clear().
     */
    private List<OnlineBaseFragment> fragments;

    private ImageButton clear;
    private TextView error;
    private LinearLayout no_data;
    /**
     * True while the password is shown as plain text; flipped by the visibility toggle.
     */
    private boolean isDisplay;
    private ImageView error_icon;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * fragment; retries in onForbidden run there.
     */
    private Handler mHandler = new Handler();
    /**
     * Sign-up page for the sign button. A subscribe link from the account reply overrides it;
     * initData only fills a per-tag default when it is still empty.
     */
    private String signUrl = "";
    /**
     * Number of forbidden replies since the last resume or reveal; onForbidden stops retrying once
     * it passes 10.
     */
    private int errorCount = 0;

    public OnlineRootFragment2() {
    }

    private EditText userName, password;
    private ImageView visible;
    private TabLayoutMediator tabLayoutMediator;
    private OnlineLoginVM loginVM;

    @Override
    protected void initData() {
        // Reads tag, which initView sets from the arguments, so initView must have run first or
        // the tag checks below throw.
        userName = mView.findViewById(R.id.userName);
        password = mView.findViewById(R.id.password);
        visible = mView.findViewById(R.id.visible);
        clear = mView.findViewById(R.id.clear);
        error = mView.findViewById(R.id.error);
        no_data = mView.findViewById(R.id.no_data);
        error_icon = mView.findViewById(R.id.error_icon);

        // Password input types can switch the field to a monospace face; resetting the typeface
        // keeps it matching the user name field.
        password.setTypeface(Typeface.DEFAULT);

        clear.setOnClickListener(this);
        // afterTextChanged uses this watcher to show the clear button only while the user name has
        // text.
        userName.addTextChangedListener(this);
        mView.findViewById(R.id.visible).setOnClickListener(this);
        mView.findViewById(R.id.refresh).setOnClickListener(this);
        mView.findViewById(R.id.qobuz_login).setOnClickListener(this);
        mView.findViewById(R.id.qobuz_signup).setOnClickListener(this);
        mView.findViewById(R.id.qobuz_login_layout).findViewById(R.id.title_back).setOnClickListener(this);
        mAccountButton = mView.findViewById(R.id.account_layout);
        mSearchButton = mView.findViewById(R.id.search);
        logo = mView.findViewById(R.id.logo);
        home_logo = mView.findViewById(R.id.home_logo);

        // The bundle carries whatever the last logged-in account reply stored; before such a reply
        // these fields are null, and the button stays hidden until then.
        mAccountButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("user", mUserName);
            bundle.putString("status", mStatus);
            // The cast only succeeds if the list object returned by getImages implements
            // Serializable.
            bundle.putSerializable("logo", (Serializable) mImageUrl);
            bundle.putSerializable("logoutUrl", mLogoutUrl);
            bundle.putString("id", id_2);
            switchFragment(OnlineAccountFragment.newInstance(bundle));

        });
        // Only the first matching substring counts, so a tag containing two of these words takes
        // the earlier branch. A tag matching none keeps signUrl and the sign label unchanged.
        if (tag.contains("highresaudio")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://highresaudio.com/";
            }
            ((TextView) mView.findViewById(R.id.sign)).setText(R.string.tidal_sign);
        } else if (tag.contains("qobuz")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=selnolia&qbzs=partner&qbzc=selnolia";
            }
            ((TextView) mView.findViewById(R.id.sign)).setText("FREE TRIAL");
        } else if (tag.contains("amazon")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://music.amazon.com";
            }
            ((TextView) mView.findViewById(R.id.sign)).setText(R.string.tidal_sign);
        } else if (tag.contains("tidal")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://tidal.com/";
            }
            ((TextView) mView.findViewById(R.id.sign)).setText(R.string.tidal_sign);
        } else if (tag.contains("deezer")) {
            if (TextUtils.isEmpty(signUrl)) {
                signUrl = "https://dzr.fm/airable";
            }
            ((TextView) mView.findViewById(R.id.sign)).setText(R.string.tidal_sign);
        }
        // With no sign-up URL known, the sign button is hidden instead of opening an empty page.
        if (TextUtils.isEmpty(signUrl)) {
            mView.findViewById(R.id.sign).setVisibility(View.GONE);
        } else {
            mView.findViewById(R.id.sign).setVisibility(View.VISIBLE);
            // signUrl is read when the button is clicked, so a subscribe link stored later by
            // onGetAccount is the one opened.
            mView.findViewById(R.id.sign).setOnClickListener(view -> {
                switchFragment(OnlineLoginWebFragment.newInstance(signUrl));
            });
        }


        // mSearchBean is set only in the logged-in branch of onGetAccount, which is also the only
        // place this button is made visible.
        mSearchButton.setOnClickListener(view -> switchFragment(OnlineSearchFragment.newInstance(mSearchBean.getUrl())));

        // Login and getAccount record under the same URL key (base URL plus label), so onForbidden
        // replays whichever of the two was requested last.
        mView.findViewById(R.id.login).setOnClickListener(view -> {
            mPresenter.login(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "login");
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_root;
    }

    @Override
    public void initPresenter() {
        // Binds the presenter to this view and model; every presenter callback below is reached
        // through this link.
        mPresenter.setVM(this, mModel);
        mRxManager = new RxManager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh visit gets a full retry budget again.
        errorCount = 0;
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void initView() {
        // Without arguments, label and tag stay null and no account request is made.
        if (isAdded() && getArguments() != null) {
            label = getArguments().getString("label");
            tag = getArguments().getString("tag");
            Log.i("dbg", "initData: label = " + label);
            Log.i("dbg", "initData: tag = " + tag);
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
            // The view model is scoped to the activity, so any fragment of the same activity that
            // posts true to the shared flag makes this screen fetch the account again.
            loginVM = new ViewModelProvider(requireActivity()).get(OnlineLoginVM.class);
            loginVM.getSharedData().observe(getViewLifecycleOwner(), isLogin -> {
                if (isLogin) {
                    mPresenter.getAccount(label);
                    mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
                }
            });
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Shows the server error panel; the refresh button hides it and requests the account
        // again.
        error_icon.setImageResource(R.drawable.empty_server);
        error.setText(msg);
        no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetAccount(OnlineRootBean data) {
        Log.d(TAG, "onGetAccount: ");
        // A successful reply hides any earlier error panel.
        no_data.setVisibility(View.GONE);
        boolean isLogin = false;
        showMessage(data);
        // A non-empty subscribe link from the service replaces the default sign-up URL.
        String subscribe = data.getWww().getSubscribe();
        if (!TextUtils.isEmpty(subscribe)) {
            signUrl = subscribe;
        }
        // Logged-in state is inferred only from a logout action being present. The getter chain
        // assumes actions and authentication are present and throws otherwise.
        ActionsBean.LogoutBean logout = data.getActions().getAuthentication().getActions().getLogout();
        if (logout != null) {
            isLogin = true;
        }
        // Assumes at least one id; an empty list throws IndexOutOfBoundsException.
        id_2 = data.getId().get(0);
        MusicManager.getAsync().getAirAbleStreamQuality(id_2);
        OnlineRootBean.AccountBean account = data.getAccount();
        pager = mView.findViewById(R.id.online_music_pager);
        tab = mView.findViewById(R.id.online_music_tab);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A new list each reply, so tabs from an older reply are not kept in it.
        fragments = new ArrayList<>();
        if (isLogin) {
            mView.findViewById(R.id.login_layout).setVisibility(View.GONE);
            mView.findViewById(R.id.qobuz_login_layout).setVisibility(View.GONE);
            mAccountButton.setVisibility(View.VISIBLE);
            mSearchButton.setVisibility(View.VISIBLE);
            // Missing account parts are only logged. For example, with a null account the first
            // getter throws, user, status, images and logout URL keep their old values, and search
            // and tabs are still built below.
            try {
                if (account.getUser() != null) {
                    mUserName = account.getUser().getTitle();
                } else {
                    // Placeholder shown when the account has no user object.
                    mUserName = "********";
                }
                mStatus = account.getTitle() + " " + account.getStatus();
                mImageUrl = data.getImages();
                mLogoutUrl = data.getActions().getAuthentication().getActions().getLogout().getUrl();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSearchBean = data.getSearch();
            // Titles are added in the same branch as each fragment, so list and fragments stay in
            // the same order for the adapter and the tabs.
            List<OnlineRootBean.ContentBean.EntriesBean> entries = data.getContent().getEntries();
            List<String> list = new ArrayList();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).getUrl();
                // These checks run first and each ends with continue. The explore test reads as
                // (contains explore and id lacks idagio) or (id has idagio and contains
                // user:recently-played), because && binds tighter than ||.
                if (entries.get(i).getContains() != null) {
                    if (entries.get(i).getContains().contains("genres")) {
                        OnlineGenresFragment fragment = OnlineGenresFragment.newInstance("into", entries.get(i).getUrl());
                        fragment.setFragmentManager(getChildFragmentManager());
                        fragments.add(fragment);
                        list.add(entries.get(i).getTitle());
                        continue;
                    } else if (entries.get(i).getContains().contains("explore") && !entries.get(i).getId().contains("idagio") || (entries.get(i).getId().contains("idagio") && entries.get(i).getContains().contains("user:recently-played"))) {
                        OnlineTidalExploreFragment fragment = OnlineTidalExploreFragment.newInstance("into", entries.get(i).getUrl());
                        fragment.setFragmentManager(getChildFragmentManager());
                        fragments.add(fragment);
                        list.add(entries.get(i).getTitle());
                        continue;
                    } else if (entries.get(i).getContains().contains("qobuz:dynamic-tracks")) {
                        OnlineDirectoryFragment fragment = OnlineDirectoryFragment.newInstance("into", entries.get(i).getUrl(), true, entries.get(i).getTitle());
                        fragment.setFragmentManager(getChildFragmentManager());
                        fragments.add(fragment);
                        list.add(entries.get(i).getTitle());
                        continue;
                    }
                }
                // Fallback choices for the remaining entries. Flow entries get the whole entry,
                // idagio ids get a directory page, other entries need a non-empty URL. An entry
                // matching none is skipped and gets no tab.
                if (entries.get(i).getContains() != null && entries.get(i).getContains().contains("deezer:flow")) {
                    OnlineHomeFragment fragment = (OnlineHomeFragment) OnlineHomeFragment.newInstance("into", entries.get(i));
                    fragment.setFragmentManager(getChildFragmentManager());
                    fragments.add(fragment);
                    list.add(entries.get(i).getTitle());
                } else if (entries.get(i).getId().contains("idagio")) {
                    // This page receives the base class fragmentManager as an argument and the
                    // child manager through the setter.
                    OnlineDirectoryFragment fragment = OnlineDirectoryFragment.newInstance("into", entries.get(i).getUrl(), entries.get(i).getTitle(), fragmentManager);
                    fragment.setFragmentManager(getChildFragmentManager());
                    fragments.add(fragment);
                    list.add(entries.get(i).getTitle());
                } else if (!TextUtils.isEmpty(entries.get(i).getUrl())) {
                    OnlineHomeFragment fragment = OnlineHomeFragment.newInstance("into", entries.get(i).getUrl());
                    fragment.setFragmentManager(getChildFragmentManager());
                    fragments.add(fragment);
                    list.add(entries.get(i).getTitle());
                }
            }
            OnlineTabAdapter2 adapter = new OnlineTabAdapter2(requireActivity(), fragments, list, getChildFragmentManager());
            pager.setAdapter(adapter);
            // 关联
            tabLayoutMediator = new TabLayoutMediator(tab, pager, false, false, new OnlineTabAdapter2.CustomTabConfiguration(list, tab));
            tabLayoutMediator.attach();
            // Glide ties the load to this fragment's lifecycle.
            Glide.with(this).load(OnlineUtils.findBestIconImage(data.getImages(), 100, true)).into(home_logo);
        } else {
            Log.d(TAG, "onGetAccount: 未登录");
            // Logged out: the account and search buttons are hidden and the login form is shown
            // with the larger light logo.
            mAccountButton.setVisibility(View.GONE);
            mSearchButton.setVisibility(View.GONE);
            Glide.with(this).load(OnlineUtils.getLightImage(data.getImages(), 1000)).into(logo);
            mView.findViewById(R.id.login_layout).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLogin(TidalLoginBean data) {
        Log.d(TAG, "onLogin: ");
        // Every button of type oauth starts a request, so two such buttons give two web-URL
        // requests. The %return% placeholder is replaced before sending.
        for (TidalLoginBean.OauthBean.ButtonsBean button : data.getOauth().getButtons()) {
            if (button.getType().equals("oauth")) {
                String url = button.getUrl().replace("%return%", "http://vendor.example");
                mPresenter.getLoginWebUrl(url);
                // Keyed by the exact URL, so onForbidden can resend the same request.
                mRequestKeyMap.put(url, "getLoginWebUrl");
            }
        }
    }


    @Override
    public void onQobuzLogin(TidalLoginBean data) {
        Log.d(TAG, "onQobuzLogin: ");
        // A returned form means the credentials were rejected: its message is shown and the
        // password cleared. Otherwise the account is fetched, which switches the screen to the tab
        // view.
        OnlineRootBean.FormBean form = data.getForm();
        if (form != null) {
            showMessage(form.getMessageX());
            password.setText("");
        } else {
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
        }
    }

    /**
     * This and the following empty callbacks are required by the contract; this screen shows no
     * directory, button or music-info results.
     */
    @Override
    public void onGetDirectoryContent(OnlineRootBean data) {

    }

    @Override
    public void onGetDirectoryMoreContent(OnlineRootBean data) {

    }

    @Override
    public void onGetHomeDirectoryContent(int postion, OnlineRootBean data) {

    }

    @Override
    public void onClickButton(OnlineAlbumButtonBean button) {

    }

    @Override
    public void onGetMusicInfo(OnlineRootBean.ContentBean.EntriesBean entriesBean) {

    }

    @Override
    public void onGetLoginWebUrl(OnlineWebLoginUrlBean data) {
        Log.d(TAG, "onGetLoginWebUrl: ");
        // Opens the web login page on top of the root screen.
        switchFragment(OnlineLoginWebFragment.newInstance(data.getUrl()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "onHiddenChanged: ");
        // Becoming visible again gives a full retry budget, like onResume.
        if (!hidden) {
            errorCount = 0;
        }
    }

    /**
     * 输出音质等级
     */
    @MusicView
    public void updateQuality(String id, String quality) {
        // Stores one quality per id, for example id abc under key online_stream_formatabc in the
        // config preferences.
        Log.d(TAG, "updateQuality: ");
        SPUtil.putString(requireContext(), "config", "online_stream_format" + id, quality);
    }

    @Override
    public void onForbidden(long statusCode, String method, String url) {
        super.onForbidden(statusCode, method, url);
        Log.d(TAG, "onForbidden: ");
        // The key is looked up before counting. Replies 1 to 10 each schedule a retry and the 11th
        // returns early. A URL with no recorded key still uses up the budget but replays nothing.
        String requestKey = mRequestKeyMap.get(url);
        errorCount++;
        if (errorCount > 10) return;
        // getAccount and login rebuild their URL from label, while getLoginWebUrl resends the URL
        // that failed. The map entry remains, so a repeated failure finds the same key.
        mHandler.postDelayed(() -> {
            if (!TextUtils.isEmpty(requestKey)) {
                switch (requestKey) {
                    case "getAccount":
                        mPresenter.getAccount(label);
                        Log.d(TAG, "onForbidden: getAccount");
                        break;
                    case "getLoginWebUrl":
                        mPresenter.getLoginWebUrl(url);
                        Log.d(TAG, "onForbidden: getLoginWebUrl");
                        break;
                    case "login":
                        mPresenter.login(label);
                        Log.d(TAG, "onForbidden: login");
                        break;
                }
            }
        }, 200);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            // The back button of the login layout has no action here
        } else if (id == R.id.qobuz_signup) {
            // FREE TRIAL
            switchFragment(OnlineLoginWebFragment.newInstance("https://www.qobuz.com/store-router/music/streaming/offers?utm_source=partner&utm_medium=api-integration&utm_campaign=selnolia&qbzs=partner&qbzc=selnolia"));
        } else if (id == R.id.qobuz_login) {
            // Either field blank only shows a toast and sends nothing.
            String namestr = userName.getText().toString();
            String passStr = password.getText().toString();
            if (StringUtils.isEmpty(namestr) || StringUtils.isEmpty(passStr)) {
                ToastUtil.showToast(requireContext(), R.string.tidal_login_blank);
            } else {
                String url = OnlineConstant.ROOT + "qobuz/authenticate?username=%s&password=%s";
                try {
                    // Encoding keeps characters such as space or & from breaking the query, for
                    // example a b&c becomes a+b%26c.
                    namestr = URLEncoder.encode(namestr, "utf-8");
                    passStr = URLEncoder.encode(passStr, "utf-8");
                    mPresenter.qobuzLogin(String.format(url, namestr, passStr));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.visible) {
            // Changing the input type can move the cursor, so its position is saved here and
            // restored after the switch.
            int index = password.getSelectionStart();
            if (isDisplay) {
                isDisplay = false;
                visible.setImageResource(R.drawable.icon_qobuz_visible);
                password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                isDisplay = true;
                visible.setImageResource(R.drawable.icon_qobuz_invisible);
                password.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // Again resets the typeface, since the new input type may have changed it.
            password.setTypeface(Typeface.DEFAULT);
            password.setSelection(index);
        } else if (id == R.id.clear) {
            // Emptying the text also fires afterTextChanged, which hides the button as well.
            userName.setText("");
            clear.setVisibility(View.GONE);
        } else if (id == R.id.refresh) {
            // Hides the error panel and records the retry key the same way initView does.
            no_data.setVisibility(View.GONE);
            mPresenter.getAccount(label);
            mRequestKeyMap.put(OnlineConstant.getBaseUrl() + label, "getAccount");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty name hides the clear button, any text shows it.
        if (TextUtils.isEmpty(editable.toString())) {
            clear.setVisibility(View.GONE);
        } else {
            clear.setVisibility(View.VISIBLE);
        }
    }

    private void switchFragment(Fragment fragment) {
        // Uses add rather than replace, so the root view stays underneath. The timestamp keeps
        // each tag distinct, and no back-stack entry is recorded.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(com.zalnorel.mylibrary.R.anim.right_in, com.zalnorel.mylibrary.R.anim.left_out)
                .add(R.id.fl_content, fragment, "olFragment-" + System.currentTimeMillis())
                .commit();
    }


    private void restoreChildFragmentsState() {
        FragmentManager fm = getChildFragmentManager();
        // This local list hides the fragments field; it holds every child attached to the child
        // manager, not only the tab pages.
        List<Fragment> fragments = fm.getFragments(); // 获取子Fragment列表
        // 遍历所有子Fragment，先分离再重新附加
        for (int i = 0; i < fragments.size(); i++) {
            Fragment childFragment = fragments.get(i);

            // One transaction per child; detaching and re-attaching rebuilds each child's view
            // while keeping the same instance.
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.detach(childFragment);
            transaction.attach(childFragment);
            transaction.commit();
        }
    }

    /**
     * Needs a prior logged-in onGetAccount, since tabLayoutMediator is only created there. The
     * mediator is detached before the page list is emptied and the adapter notified. initView then
     * requests the account again, and onGetAccount rebuilds pages and tabs.
     */
    public void clear() {
        stopProgress();
        restoreChildFragmentsState();
        tabLayoutMediator.detach();
        fragments.clear();
        pager.getAdapter().notifyDataSetChanged();
        tab.removeAllTabs();
        initView();
    }
}
