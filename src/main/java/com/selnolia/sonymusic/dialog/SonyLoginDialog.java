/*
 * Runs an OAuth sign-in inside a WebView dialog and stores the tokens it yields. The constructor
 * inflates the layout and calls initView, which starts loadUrl. loadUrl configures the WebView,
 * wipes cookies and cached data, and opens the authorization URL from SonyApi. When a page starts
 * loading with "?code=" in its URL, onPageStarted extracts the code and getToken exchanges it for
 * tokens. A parsed token is pushed to the device API, saved to preferences and installed on the
 * SonyApi singleton; the listener is then told true and the dialog closes. The back icon closes
 * the dialog without signing in.
 */
package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnorel.mylibrary.tool.OrientationUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.databinding.DialogSonyLoginBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.api.SonyDeviceApi;
import com.selnolia.sonymusiclibrary.bean.SonyOauthTokenBean;
import com.selnolia.sonymusiclibrary.devicebean.SonyDeviceBase;
import com.zalnorel.mylibrary.tool.NetworkExecutor;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import okhttp3.Call;
import okhttp3.Response;

public class SonyLoginDialog extends Dialog implements View.OnClickListener {

    private DialogSonyLoginBinding binding;
    private Context context;
    private OnDialogClickListener mListener;

    public SonyLoginDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public SonyLoginDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.binding = DialogSonyLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // When getOrientation() returns true the dialog fills the window in both directions;
            // otherwise it wraps its content.
            if (OrientationUtil.getOrientation()) {
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                attributes.gravity = Gravity.CENTER;
                attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(attributes);
            setCanceledOnTouchOutside(false);
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        // Loading begins at construction, so the sign-in page is already being fetched before
        // show() is called.
        loadUrl();
    }

    public SonyLoginDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public void loadUrl() {
        String url = SonyApi.getAuthUrl();
        WebSettings webSettings = binding.webView.getSettings();
        // JavaScript, DOM storage and script-opened windows are enabled for the hosted sign-in
        // page, and LOAD_NO_CACHE sends every request to the network.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);// 支持内容重新布局
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染的优先级
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDomStorageEnabled(true); // 开启DOM storage API 功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The OAuth redirect carries the authorization code as a query parameter
                if (url.contains("?code=")) {
                    int indexStart = url.indexOf("?code=");
                    String params = url.substring(indexStart);
                    String code = params.replace("?code=", "");
                    // The exchange is asynchronous; the dialog stays open until a token arrives.
                    getToken(code);
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible while a page loads, hides at 100, and shows again when the
                // next page reports lower progress.
                if (newProgress >= 100) {
                    binding.pbLoad.setVisibility(View.GONE);
                } else {
                    binding.pbLoad.setVisibility(View.VISIBLE);
                }
                binding.pbLoad.setProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts from the page get the default WebChromeClient handling.
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Cookies and caches are cleared before loading, so the sign-in page does not see a
        // session left from an earlier login.
        clearCache(url);
        binding.webView.loadUrl(url);
    }

    private void getNumber() {
        NetworkExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
    }

    private void getToken(String authCode) {
        SonyApi.getInstance(getContext()).getToken(this, authCode, new AbsCallback<SonyOauthTokenBean>() {
            @Override
            public void onSuccess(SonyOauthTokenBean tokenBean, Call call, Response response) {
                // A null token changes nothing and leaves the dialog open with no message.
                if (tokenBean != null) {
                    // Order: the device sync is started but not awaited. The token is then
                    // persisted and set on the shared SonyApi instance so later API calls carry
                    // it. Only after that is the listener told true and the dialog closed.
                    syncToken(tokenBean);
                    SPUtil.saveSonyToken(getContext(), tokenBean);
                    SonyApi.getInstance(getContext()).setAccessToken(tokenBean.getAccess_token());
                    SonyApi.getInstance(getContext()).setRefreshToken(tokenBean.getRefresh_token());
                    if (mListener != null) mListener.onClick(true);
                    dismiss();
                }
            }

            @Override
            public SonyOauthTokenBean convertSuccess(Response response) throws Exception {
                Gson gson = new Gson();
                // The body is read once as a string and mapped straight onto SonyOauthTokenBean,
                // whose getters supply the access and refresh tokens.
                SonyOauthTokenBean tokenBean = gson.fromJson(response.body().string(), SonyOauthTokenBean.class);
                return tokenBean;
            }
        });
    }

    private void clearCache(String url) {
        // removeAllCookies and flush exist only from API 21, so older devices keep their cookies;
        // flush writes the removal to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        // Passing true also deletes the WebView's disk cache, not just its memory cache.
        binding.webView.clearCache(true); //清除缓存
        binding.webView.clearHistory(); //清除历史记录
        binding.webView.clearFormData(); //清除表单数据
    }

    private String getDomain(String url) {
        String format;
        if (url.contains("?")) {
            format = url.substring(0, url.indexOf('?'));
        } else {
            format = url;
        }
        return format;
    }

    private void syncToken(SonyOauthTokenBean tokenBean) {
        Gson gson = new Gson();
        // The whole token bean is serialised to JSON and sent as the request payload.
        String params = gson.toJson(tokenBean);
        SonyDeviceApi.getInstance(context).syncTokenInfo(params, new AbsCallback<SonyDeviceBase>() {
            @Override
            public void onSuccess(SonyDeviceBase deviceBase, Call call, Response response) {
                // The device reply is parsed, but its status does not affect the login flow.
                deviceBase.getStatus();
            }

            @Override
            public SonyDeviceBase convertSuccess(Response response) throws Exception {
                Gson gson = new Gson();
                SonyDeviceBase deviceBase = gson.fromJson(response.body().string(), SonyDeviceBase.class);
                return deviceBase;
            }
        });
    }
}
