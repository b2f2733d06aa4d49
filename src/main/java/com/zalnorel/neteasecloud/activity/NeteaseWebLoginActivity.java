/*
 * Looks up a NeteaseCloud login already stored on the connected device, and falls back to a web
 * OAuth login when none is found. onCreate asks the device endpoint first. A status of 200 with
 * token data saves both tokens to NeteaseCloudConfig, calls initToken and opens
 * NeteaseCloudActivity. Any other status, or a failed request, calls initView. initView clears
 * cookies and loads the auth page in the WebView. A "?code=" redirect is traded for tokens through
 * the login API model. The tokens are saved locally, then pushed to the device's save endpoint,
 * and the next screen opens only after the device replies successfully.
 */
package com.zalnorel.neteasecloud.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnorel.mylibrary.tool.Utils;
import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteaseapi.bean.AccessToken;
import com.zalnorel.neteaseapi.callback.NeteaseCloudApiCallback;
import com.zalnorel.neteaseapi.config.NeteaseCloudConfig;
import com.zalnorel.neteaseapi.response.ApiResult;
import com.zalnorel.neteasecloud.R;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityWebLoginBinding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.garrotec.tool.net.UriParams;

public class NeteaseWebLoginActivity extends NeteaseBaseAcitivity implements View.OnClickListener {

    private NeteaseActivityWebLoginBinding mBinding;


    /**
     * With status 200 but a null token, the progress bar hides and nothing else happens, so the
     * screen stays empty. A JSON parse error is only printed and leaves the screen in the same
     * state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityWebLoginBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.titleLayout.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

       String appId = "YOUR_NETEASE_APP_TOKEN";
        NeteaseCloudConfig.setNeteaseAccessToken(NeteaseWebLoginActivity.this,appId);

        // The progress bar stays visible until the device replies or the request fails; both
        // hide it first.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        String url = Utils.toUrl(getDevice(), "/ZidooMusicControl/v2/getNeteaseCloudLoginInfo");
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    mBinding.progressBar.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        Gson mGson = new Gson();
                        AccessToken token = mGson.fromJson(object.toString(), AccessToken.class);
                        if (token != null) {
                            // Both tokens are written before initToken runs.
                            // setNeteaseAccessTokenData uses the same order, so keep the two in
                            // step when changing either.
                            NeteaseCloudConfig.setNeteaseAccessToken(NeteaseWebLoginActivity.this,token.getAccessToken());
                            NeteaseCloudConfig.setNeteaseRefreshToken(NeteaseWebLoginActivity.this,token.getRefreshToken());
                            NeteaseApi.getInstance(NeteaseWebLoginActivity.this).initToken();
                            Intent intent = new Intent(NeteaseWebLoginActivity.this, NeteaseCloudActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Posting to the main looper queues initView on the UI thread, so it runs
                        // after this callback returns. The WebView and other view calls inside
                        // initView need that thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                            }
                        });

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mBinding.progressBar.setVisibility(View.GONE);
                // A network failure takes the same path as a non-200 status: the user is sent to
                // the web login.
                initView();
            }
        });

    }

    @Override
    public void initView() {
        // The web layout only becomes visible here, so it appears only after the device lookup has
        // failed.
        mBinding.webLayout.setVisibility(View.VISIBLE);
        mBinding.titleLayout.title.setText("网易云音乐登录");
        // Cookies are cleared before the auth page loads, so the page starts without a session
        // from an earlier account.
        clearLoginCookie();
        String neteaseAuthLoginUrl = NeteaseApi.getInstance(NeteaseWebLoginActivity.this).getNeteaseAuthLoginUrl();
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设定支持viewport ：内容将被缩放以适应可用的屏幕
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDomStorageEnabled(true);
        // This sends a desktop Chrome user agent, so the auth page is served as it would be to a
        // desktop browser.
        webSettings.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//支持提高网页的渲染等级
        webSettings.setDefaultFontSize(20);
        webSettings.setMinimumFontSize(12);//设置 WebView 支持的最小字体大小
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This matches only when code is the first query parameter. For example,
                // "…/cb?code=abc&state=1" yields "abc", but "…/cb?state=1&code=abc" is never
                // matched. An empty code value is ignored below.
                if (url.contains("?code=")) {
                    UriParams params = new UriParams(url);
                    String authCode = params.getString("code");
                    if (!TextUtils.isEmpty(authCode)) {
                        getAccessTokenByAuthCode(authCode);
                    }
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mBinding.webView.loadUrl(neteaseAuthLoginUrl);
        // Returning true consumes the long press, which stops the WebView's default long-press
        // handling such as text selection.
        mBinding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * A null token does nothing. The tokens are URI-encoded before going into the query, so
     * characters such as & or = cannot split the parameters. No error handler is overridden, so if
     * the device save fails the activity stays on the web page.
     */
    private void setNeteaseAccessTokenData(AccessToken accessToken) {
        if (accessToken != null) {
            String accessTokenValue = accessToken.getAccessToken();
            String refreshToken = accessToken.getRefreshToken();
            NeteaseCloudConfig.setNeteaseAccessToken(NeteaseWebLoginActivity.this,accessTokenValue);
            NeteaseCloudConfig.setNeteaseRefreshToken(NeteaseWebLoginActivity.this,refreshToken);
            NeteaseApi.getInstance(NeteaseWebLoginActivity.this).initToken();
            String url = Utils.toUrl(getDevice(), String.format("/SelnoliaMusicControl/v2/saveNeteaseCloudLoginInfo?accessToken=%s&refreshToken=%s", Uri.encode(accessTokenValue), Uri.encode(refreshToken)));
            OkGo.<String>get(url).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    showToast(R.string.netease_login_success);
                    Intent intent = new Intent(NeteaseWebLoginActivity.this, NeteaseCloudActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * Exchanges the authorization code from the redirect for tokens. A null result is ignored in
     * onNext, and a result whose data is null is dropped by setNeteaseAccessTokenData.
     */
    public void getAccessTokenByAuthCode(String authCode) {
        NeteaseCloudApiCallback callback = new NeteaseCloudApiCallback<ApiResult<AccessToken>>() {

            @Override
            public void onNext(ApiResult<AccessToken> accessTokenApiResult) {
                if (accessTokenApiResult != null) {
                    setNeteaseAccessTokenData(accessTokenApiResult.getData());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

        };
        NeteaseApi.getInstance(NeteaseWebLoginActivity.this).getLoginApiModel().getAccessToken(callback, authCode);
    }

    @Override
    public void onClick(View v) {
        // The extra "type" is 1 for the terms of service page and 2 for the privacy agreement
        // page, and both open in NeteaseWebAcitivity.
        int i = v.getId();
        //服务条款
        if (i == R.id.termsService) {
            Intent Intent = new Intent(NeteaseWebLoginActivity.this, NeteaseWebAcitivity.class);
            Intent.putExtra("type", 1);
            startActivity(Intent);

        }
        //隐私协议
        else if (i == R.id.privacyAgreement) {
            Intent Intent = new Intent(NeteaseWebLoginActivity.this, NeteaseWebAcitivity.class);
            Intent.putExtra("type", 2);
            startActivity(Intent);
        }
    }

    private void clearLoginCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // The null callbacks mean nothing is notified when removal finishes. flush then writes the
        // emptied cookie store to persistent storage.
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

}
