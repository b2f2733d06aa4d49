/*
 * Shows the page named by the url extra in a WebView with JavaScript enabled. The screen closes
 * itself as soon as a page starts or finishes loading at an address that isReturnUrl accepts.
 * Result code 200 is set in initData, before anything loads, so the caller receives it whether the
 * screen closes by redirect or by the back button. A progress bar follows each page load.
 */
package com.selnolia.control.phone.online.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalnorel.mylibrary.base.OnlineBaseActivity;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.model.OnlineModel;
import com.selnolia.control.phone.online.presenter.OnlinePresenter;

public class OnlineLoginWebActivity extends OnlineBaseActivity<OnlinePresenter, OnlineModel> {
    private String url;
    private WebView webView;

    /**
     * True once the login page redirects to one of the return addresses that replace "%return%"
     * in the sign-in links.
     */
    public static boolean isReturnUrl(String url) {
        return url.startsWith("http://vendor.example") || url.startsWith("http://return.example");
    }

    @Override
    protected void initData() {
        setResult(200);
        url = getIntent().getStringExtra("url");

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msgStr) {


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_login_web;
    }

    @Override
    public void initView() {
        findViewById(R.id.navBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web);

        ProgressBar progressBar = findViewById(R.id.progress);
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);  //设置javaScript处于启用状态
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // The address is checked both when a page starts and when it finishes, so the screen
        // closes as soon as a return address begins loading. The super methods run only for other
        // addresses.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (isReturnUrl(url)) {
                    finish();
                } else {
                    super.onPageFinished(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (isReturnUrl(url)) {
                    finish();
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides once progress reaches 100 and shows again whenever a new load
                // reports less, so it reappears for each page in the flow.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        // Loading starts only after both clients are installed, so the first page already goes
        // through the address check and the progress updates.
        webView.loadUrl(url);
    }
}
