/*
 * Runs the sign-in flow. On creation it closes the other screens registered with
 * SoundCloudActivityManager and resets both API singletons. It then asks the music service
 * platform for a stored login, and a status of 200 with data saves the token and opens
 * SoundHomeActivity. Otherwise it shows a WebView on the OAuth connect page. It catches the
 * redirect that carries "code=" and exchanges the code for a token, which is saved the same way.
 * The content view is set only on that fallback path, so the screen has no layout of its own while
 * the first request is pending.
 */
package com.selnolia.soundcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalnorel.mylibrary.base.BaseActivity;
import com.selnolia.soundcloud.PlaylistImageUtil;
import com.selnolia.soundcloud.R;
import com.selnolia.soundcloud.SoundCloudActivityManager;
import com.selnolia.soundcloud.databinding.ActivitySoundLoginBinding;
import com.selnolia.soundcloudapi.SoundUserManager;
import com.selnolia.soundcloudapi.api.SoundCloudApi;
import com.selnolia.soundcloudapi.api.SoundCloudPlayApi;
import com.selnolia.soundcloudapi.bean.SoundLoginInfo;
import com.selnolia.soundcloudapi.bean.SoundMusicServerLoginInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SoundLoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySoundLoginBinding loginBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the screens still registered, such as a SoundHomeActivity that triggered a
        // logout; this activity never adds itself, so it stays open.
        SoundCloudActivityManager.getInstance().closeAllActivities();
        getLoginInfo();
    }

    private void getLoginInfo() {
        SoundCloudPlayApi.setNull();
        SoundCloudApi.setNull();
        SoundCloudPlayApi.getInstance(this).getMusicServicePlatformLoginInfo(false).enqueue(new retrofit2.Callback<SoundMusicServerLoginInfo>() {
            @Override
            public void onResponse(Call<SoundMusicServerLoginInfo> call, Response<SoundMusicServerLoginInfo> response) {
                SoundMusicServerLoginInfo serverLoginInfo = response.body();
                // All three checks must pass for a direct login; a non-200 status, a null body or
                // missing data, as well as a network failure, falls back to the web login page.
                if (serverLoginInfo != null && serverLoginInfo.getStatus() == 200 && serverLoginInfo.getData() != null) {
                    SoundLoginInfo token = serverLoginInfo.getData();
                    loginSuccess(token);
                } else {
                    defaultLoginView();
                }
            }

            @Override
            public void onFailure(Call<SoundMusicServerLoginInfo> call, Throwable t) {
                defaultLoginView();
            }
        });
    }

    /**
     * The only place loginBinding is created, so it stays null on the direct-success path. The
     * WebView callbacks and showLogin's failure path that use it are reachable only after this
     * runs.
     */
    private void defaultLoginView() {
        loginBinding = ActivitySoundLoginBinding.inflate(getLayoutInflater());
        setContentView(loginBinding.getRoot());
        initView();
    }

    private void initView() {
        loginBinding.ivBack.setOnClickListener(this);
        // The spinner is hidden on the first onPageFinished and never shown again, including when
        // showLogin's failure path reloads the page.
        loginBinding.pbLoad.setVisibility(View.VISIBLE);
        loginBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loginBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Example: for "cb?code=abc123&state=x", splitting on "code=" gives "cb?" and
                // "abc123&state=x", and splitting the second part on & or # leaves "abc123".
                // Returning true stops the WebView from loading the redirect. With no code, or an
                // empty one, it returns false and the page loads normally.
                String url = request.getUrl().toString();
                // The OAuth redirect carries the authorization code after "code="
                if (url.contains("code=")) {
                    String[] values = url.split("code=");
                    String code = values.length > 1 ? values[1].split("[&#]")[0] : "";
                    if (!code.isEmpty()) {
                        showLogin(code);
                        return true;
                    }
                }
                return false;
            }

        });

        // Clearing the cache and turning caching off make the connect page load fresh each time
        // rather than from a stored copy.
        loginBinding.webView.clearCache(true);
        loginBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String loginUrl = SoundCloudApi.getInstance(this).getConnectUrl();
        loginBinding.webView.loadUrl(loginUrl);
        WebSettings webSettings = loginBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /**
     * Exchanges the code for a token. A null body makes loginSuccess do nothing, so the screen
     * stays where it is. saveLoginInfo still runs after loginSuccess, because finish does not stop
     * this method. A network failure shows a toast and reloads the connect page so the user can
     * try again.
     */
    private void showLogin(String code) {
        SoundCloudApi.getInstance(this).loginAndGetToken(code).enqueue(new Callback<SoundLoginInfo>() {
            @Override
            public void onResponse(Call<SoundLoginInfo> call, Response<SoundLoginInfo> response) {
                SoundLoginInfo token = response.body();
                loginSuccess(token);
                PlaylistImageUtil.saveLoginInfo(SoundLoginActivity.this, token);
            }

            @Override
            public void onFailure(Call<SoundLoginInfo> call, Throwable t) {
                Toast.makeText(SoundLoginActivity.this, R.string.login_error, Toast.LENGTH_SHORT).show();
                loginBinding.webView.loadUrl(SoundCloudApi.getInstance(SoundLoginActivity.this).getConnectUrl());
            }
        });
    }

    /**
     * Shared by both login paths; a null token is ignored. Otherwise the token is saved before
     * SoundHomeActivity starts, so the home screen's first requests can use it.
     */
    private void loginSuccess(SoundLoginInfo token) {
        if (token != null) {
            SoundUserManager.getInstance(SoundLoginActivity.this).saveLoginToken(token);
            startActivity(new Intent(this, SoundHomeActivity.class));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) finish();
    }
}
