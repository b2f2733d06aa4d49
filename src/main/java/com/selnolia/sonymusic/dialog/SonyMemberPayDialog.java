package com.selnolia.sonymusic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.selnolia.sonymusic.R;
import com.selnolia.sonymusic.databinding.DialogSonyMemberPayBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.bean.SonyBaseBean;
import com.selnolia.sonymusiclibrary.bean.SonyUserInfo;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows the order page (a pay QR code) of a membership product. When the page reports the payment
 * done, the membership is read again and its grade stored.
 */
public class SonyMemberPayDialog extends Dialog {

    private final DialogSonyMemberPayBinding binding;
    private int productId;
    private boolean isAlipay;

    public SonyMemberPayDialog(Context context) {
        super(context, R.style.base_dialog);
        binding = DialogSonyMemberPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (binding.back != null) {
            binding.back.setOnClickListener(v -> dismiss());
        }
    }

    public SonyMemberPayDialog setProductId(int productId, boolean isAlipay) {
        this.productId = productId;
        this.isAlipay = isAlipay;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.contains("paySuc") || url.contains("alipayReturn")) {
                    refreshGrade();
                }
                return false;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.pbLoad.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SPUtil.getAccessToken(getContext()));
        binding.webView.loadUrl(SonyApi.getCodeHtml(productId, isAlipay ? "PAY_TYPE_ALIPAY" : "PAY_TYPE_WECHAT"), headers);
    }

    /**
     * Grade 0 is stored when the membership has no grade or has run out.
     */
    private void refreshGrade() {
        SonyApi.getInstance(getContext()).getMembershipUser(this, new AbsCallback<SonyBaseBean<SonyUserInfo>>() {
            @Override
            public SonyBaseBean<SonyUserInfo> convertSuccess(Response response) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<SonyBaseBean<SonyUserInfo>>() {
                }.getType());
            }

            @Override
            public void onSuccess(SonyBaseBean<SonyUserInfo> bean, Call call, Response response) {
                if (bean != null && bean.getBody() != null) {
                    SonyUserInfo user = bean.getBody();
                    SPUtil.saveUserGrade(getContext(), user.getGrade() == null || user.isIsOverdue() ? 0 : user.getGrade());
                }
            }
        });
    }
}
