/*
 * Shows one of two fixed policy pages in a WebView, picked by the intent's "type" extra. All
 * cookies are wiped before the page loads. The back button is made visible once a page finishes
 * loading.
 */
package com.zalnorel.neteasecloud.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnorel.neteaseapi.NeteaseApi;
import com.zalnorel.neteasecloud.base.NeteaseBaseAcitivity;
import com.zalnorel.neteasecloud.databinding.NeteaseActivityWebviewBinding;

public class NeteaseWebAcitivity extends NeteaseBaseAcitivity {

    private NeteaseActivityWebviewBinding mBinding;
    /**
     * 1 selects the terms page; any other value shows the privacy page.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NeteaseActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs before any load, so the page opens without cookies left from an earlier session.
        clearLoginCookie();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0 and so opens the privacy page.
            type = intent.getIntExtra("type", 0);
            String url = NeteaseApi.NETEASE_PRIVACY_URL;
            if (type == 1) {
                url = NeteaseApi.NETEASE_TOS_URL;
            }
            WebSettings setting = mBinding.webView.getSettings();
            //是否允许调用javascript脚本
            setting.setJavaScriptEnabled(true);
            /** 页面加载并缩放至屏幕的大小 **/
            setting.setUseWideViewPort(true);
            setting.setLoadsImagesAutomatically(true);
            //设置可以对存储进行读写
            setting.setDomStorageEnabled(true);
            // Sends a fixed desktop browser user agent instead of the WebView default.
            setting.setUserAgentString("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36");
            //是否支持通过JavaScript开启新的窗口
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            //加载页面适应屏幕
            setting.setLoadWithOverviewMode(true);
            //设置页面基本排版算法，我们采用文本自动缩放的方式
            setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

            setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            setting.setDefaultFontSize(20);
            setting.setMinimumFontSize(12);
            // Every load is fetched from the network and the cache is never used.
            setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

            mBinding.webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    mBinding.back.setVisibility(View.VISIBLE);
                }
            });
            mBinding.webView.loadUrl(url);
            // Returning true consumes the long press, so the WebView's default long-press handling
            // does not run.
            mBinding.webView.setOnLongClickListener(view -> true);
        }

    }

    /**
     * 清除登录后的cookie
     */
    private void clearLoginCookie() {
        CookieManager instance = CookieManager.getInstance();
        // Both removals pass null callbacks, and flush then writes the emptied cookie store to
        // storage.
        instance.removeSessionCookies(null);
        instance.removeAllCookies(null);
        instance.flush();
    }
}
