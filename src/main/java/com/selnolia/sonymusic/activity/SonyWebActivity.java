/*
 * Shows a web page in a WebView taken from the "url" and "title" intent extras, and closes at once
 * when no URL is given. onCreate normalises the URL, sets the title bar and configures the
 * settings and clients. It then wipes cache, history, form data and cookies through clearCache
 * before loading the page. The load takes one of three forms: membership pages on the expected
 * host get a bearer token header, coupon pages get a signed URL with signature headers, and
 * anything else loads plainly. Each navigation passes through openAppDoUrl, which sends
 * payment-app schemes to an external activity and, on payment-result URLs, refreshes the member
 * grade and then syncs the stored token.
 */
package com.selnolia.sonymusic.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.base.SonyBaseActivity;
import com.selnolia.sonymusic.databinding.ActivitySonyWebBinding;
import com.selnolia.sonymusic.dialog.OnDialogClickListener;
import com.selnolia.sonymusic.dialog.SonyQuestionDialog;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean;
import com.selnolia.sonymusiclibrary.bean.SonyUserInfo;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SonyWebActivity extends SonyBaseActivity {

    private ActivitySonyWebBinding binding;
    private WebView webView;

    /**
     * Final URL after the scheme check; it is set only in onCreate and also used by the back
     * handler.
     */
    private String url;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySonyWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        webView = binding.webview;
        ProgressBar pb = binding.pb;
        String extraUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(extraUrl)) {
            if (!extraUrl.contains("http://") && !extraUrl.contains("https://")) {
                url = "https://" + extraUrl;
            } else {
                url = extraUrl;
            }
        }
        // Covers both a missing and an empty extra; nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        // Falls back to showing the URL when no title was passed.
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        } else {
            binding.title.setText(url);
        }
        binding.back.setOnClickListener(view -> {
            clearCache(url);
            finish();
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // URLs containing this marker turn off the wide viewport and overview mode that were just
        // enabled.
        if (url.contains("ALIPAY")) {
            webSettings.setLoadWithOverviewMode(false);
            webSettings.setUseWideViewPort(false);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);//支持内容重新布局
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // openAppDoUrl runs for its side effects only. Returning false lets the WebView load
            // every URL itself, whatever openAppDoUrl returns.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                openAppDoUrl(url);
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // The bar is shown below 100 and hidden once loading completes.
                pb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                pb.setProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        clearCache(url);
        // The bearer token is attached only when the URL both contains "membership" and has the
        // same host as the coupon URL.
        if (!TextUtils.isEmpty(url) && url.contains("membership") && isMembershipHost(url)) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Authorization", "Bearer " + SPUtil.getAccessToken(this));
            webView.loadUrl(url, extraHeaders);
        } else if (!TextUtils.isEmpty(url) && url.contains("couponRedeem")) {
            // One timestamp feeds both the coupon URL and its signature headers, so the two are
            // built from the same value.
            long timestamp = System.currentTimeMillis();
            String couponUrl = SonyApi.getInstance(this).getCouponUrl(timestamp);
            Map<String, String> couponMap = SonyApi.getInstance(this).getHmacsha256Map("/membership/couponRedeem.html", timestamp);
            Log.i("2333", "SonyWebActivity couponUrl: " + couponUrl);
            webView.loadUrl(couponUrl, couponMap);
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Derives the expected host from a coupon URL built now. A URL without a host gives false, and
     * hosts are compared without regard to case.
     */
    private boolean isMembershipHost(String url) {
        String host = Uri.parse(url).getHost();
        String membershipHost = Uri.parse(SonyApi.getInstance(this).getCouponUrl(System.currentTimeMillis())).getHost();
        return host != null && host.equalsIgnoreCase(membershipHost);
    }

    /**
     * Sets the cookie for the query-stripped URL to an empty value. The change is then written out
     * with flush on API 21 and above, or with CookieSyncManager on older versions.
     */
    private void clearCache(String url) {
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();

        CookieManager instance = CookieManager.getInstance();
        instance.getCookie(getDomain(url));

        instance.setCookie(getDomain(url), "", new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {

            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            instance.flush();
        } else {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        }

        instance.getCookie(getDomain(url));
    }

    /**
     * Returns the text before the first "?", or the whole URL if there is none. Example:
     * "…/page?x=1" becomes "…/page".
     */
    private String getDomain(String url) {
        String newUrl = url;
        if (url.contains("?")) {
            newUrl = url.substring(0, url.indexOf("?"));
        }
        return newUrl;
    }

    /**
     * URLs with the payment-app prefixes are opened by an external activity. If that fails, a
     * dialog offers to open a download page, and true is returned either way. Other URLs
     * containing "paySuc" or "alipayReturn" trigger getUserInfo. The result is true for any URL
     * not starting with "http".
     */
    public boolean openAppDoUrl(String url) {
        //支付宝支付
        try {
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    SonyQuestionDialog dialog = new SonyQuestionDialog(this);
                    dialog.setTitleRes(R.string.sony_tip)
                            .setContentRes(R.string.sony_no_alipay)
                            .setConfirmRes(R.string.sony_install)
                            .setOnDialogClickListener(new OnDialogClickListener() {
                                @Override
                                public void onClick(boolean confirm, String... values) {
                                    if (confirm) {
                                        Uri alipayQrcodeUri = Uri.parse("https://d.alipay.com");
                                        startActivity(new Intent("android.intent.action.VIEW", alipayQrcodeUri));
                                    }
                                }
                            }).show();
                }
                return true;
            }
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("paySuc")) {
                    getUserInfo();
                } else if (url.contains("alipayReturn")) {
                    getUserInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !(url.startsWith("http") || url.startsWith("https"));
    }

    /**
     * Caches the member grade. A null grade or an overdue membership is stored as 0. The token
     * sync runs after every successful reply, even one with a null body.
     */
    private void getUserInfo() {
        SonyApi.getInstance(this).getMembershipUser(this, new AbsCallback<SonyBaseBean<SonyUserInfo>>() {

            @Override
            public SonyBaseBean<SonyUserInfo> convertSuccess(Response response) throws Exception {
                TypeToken<SonyBaseBean<SonyUserInfo>> typeToken = new TypeToken<SonyBaseBean<SonyUserInfo>>() {
                };
                String s = response.body().string();
                return new Gson().fromJson(s, typeToken.getType());
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyUserInfo> sonyUserInfoSonyBaseBean, Call call, Response response) {
                if (sonyUserInfoSonyBaseBean != null && sonyUserInfoSonyBaseBean.getBody() != null) {
                    //缓存会员等级
                    if (sonyUserInfoSonyBaseBean.getBody().getGrade() == null || sonyUserInfoSonyBaseBean.getBody().isIsOverdue()) {
                        SPUtil.saveUserGrade(SonyWebActivity.this, 0);
                    } else {
                        SPUtil.saveUserGrade(SonyWebActivity.this, sonyUserInfoSonyBaseBean.getBody().getGrade());
                    }
                }
                SonyOauthTokenBean bean = SPUtil.getSonyToken(SonyWebActivity.this);
                syncToken(bean);
            }
        });
    }

    /**
     * Serialises the stored token bean with Gson and sends the JSON to the device API.
     */
    private void syncToken(SonyOauthTokenBean bean) {
        String data = new Gson().toJson(bean);
        SonyDeviceApi.getInstance(this).syncTokenInfo(data, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase response, Call call, Response response2) {
                response.getStatus();
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                String s = response.body().string();
                return new Gson().fromJson(s, SonyDeviceBase.class);
            }
        });
    }
}
