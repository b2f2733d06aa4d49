/*
 * Signs the user in to KKBox through an authorization page in a WebView and then opens the main
 * screen. If a login is already saved, onCreate goes straight to the main screen and no layout is
 * inflated. Otherwise the page's redirect is intercepted, the authorization code is cut out of it
 * and exchanged for a token, which is saved before moving on.
 */
package com.selnolia.kkbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.selnolia.kkbox.base.KKBoxBaseActivity;
import com.selnolia.kkbox.databinding.ActivityBoxLoginBinding;
import com.selnolia.kkboxapi.api.KKBoxAuthApi;
import com.selnolia.kkboxapi.bean.BoxToken;
import com.selnolia.kkboxapi.config.KKBoxConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KKBoxLoginActivity extends KKBoxBaseActivity {
    private ActivityBoxLoginBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved login skips the WebView entirely, so mBinding stays null on that path.
        if(KKBoxConfig.isLogin(this)){
            startActivity();
        }else{
            mBinding = ActivityBoxLoginBinding.inflate(getLayoutInflater());
            setContentView(mBinding.getRoot());
            initView();
        }
    }

    private void initView() {
        String authUrl = KKBoxAuthApi.getLoginWebUrl();
        mBinding.webView.loadUrl(authUrl);
        // JavaScript is enabled for the sign-in page, while file access and mixed content are
        // turned off.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setAllowFileAccess(false);
        mBinding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        mBinding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mBinding.webView.getSettings().setBuiltInZoomControls(true);
        mBinding.webView.getSettings().setDisplayZoomControls(false);
        mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        mBinding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.pbLoad.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                mBinding.pbLoad.setVisibility(View.GONE);
                String jumpUrl = request.getUrl().toString();
                int codeStart = jumpUrl.indexOf("code=");
                int codeEnd = jumpUrl.indexOf("&state");
                if(codeStart != -1 && codeEnd != -1){
                    // The code is the text between "code=" and "&state"; e.g. "?code=abc&state=x"
                    // gives "abc".
                    String code = jumpUrl.substring(codeStart + "code=".length(),codeEnd);
                    showLogin(code);
                    return true;
                }
                return false;
            }
        });
    }

    private void showLogin(String code){
        KKBoxAuthApi.getInstance(this).getLoginToken(code).enqueue(new Callback<BoxToken>() {
            @Override
            public void onResponse(Call<BoxToken> call, Response<BoxToken> response) {
                // Only a body with a non-empty access token is saved and leads on; an empty token
                // or a failed request leaves the user on the sign-in page.
                BoxToken data = response.body();
                if(data != null && !TextUtils.isEmpty(data.getAccessToken())){
                    KKBoxConfig.saveLoginToken(KKBoxLoginActivity.this,data);
                    startActivity();
                }
            }
            @Override
            public void onFailure(Call<BoxToken> call, Throwable t) {

            }
        });
    }

    /**
     * Finishing removes the login screen, so going back from the main screen does not return to
     * it.
     */
    private void startActivity(){
        startActivity(new Intent(this, KKBoxMainActivity.class));
        finish();
    }
}
