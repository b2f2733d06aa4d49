package com.selnolia.control.phone.online.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import com.zalnorel.mylibrary.base.OnlineBaseFragment;
import com.selnolia.control.phone.online.R;
import com.selnolia.control.phone.online.activity.OnlineLoginWebActivity;
import com.selnolia.control.phone.online.model.OnlineLoginVM;

/**
 * The sign-in or sign-up page of a service inside the online screens (the pad layout's
 * counterpart of OnlineLoginWebActivity). When the page returns to the return address, the
 * activity's OnlineLoginVM is told that a login happened and the page closes.
 */
public class OnlineLoginWebFragment extends OnlineBaseFragment {
    private boolean returned = false;

    public static OnlineLoginWebFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        OnlineLoginWebFragment fragment = new OnlineLoginWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_tidal_login;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        WebView webView = mView.findViewById(R.id.webview);
        ProgressBar progressBar = mView.findViewById(R.id.pb);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (OnlineLoginWebActivity.isReturnUrl(url)) {
                    onReturned();
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (OnlineLoginWebActivity.isReturnUrl(url)) {
                    onReturned();
                } else {
                    super.onPageFinished(view, url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        });
        webView.loadUrl(getArguments().getString("url"));
    }

    private void onReturned() {
        if (returned) {
            return;
        }
        returned = true;
        new ViewModelProvider(requireActivity()).get(OnlineLoginVM.class).setSharedData(true);
        remove();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
