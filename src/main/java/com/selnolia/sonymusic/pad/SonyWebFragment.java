package com.selnolia.sonymusic.pad;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.selnolia.sonymusic.base.SonyBaseFragment;
import com.selnolia.sonymusic.databinding.FragmentSonyWebBinding;
import com.selnolia.sonymusiclibrary.api.SonyApi;
import com.selnolia.sonymusiclibrary.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The pad form of the web page screen: shows the "url" argument, titled by "title" or else by the
 * URL. Pages on the membership host get the bearer token, and "couponRedeem" opens the signed coupon page.
 */
public class SonyWebFragment extends SonyBaseFragment<FragmentSonyWebBinding> {

    @Override
    public FragmentSonyWebBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSonyWebBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        FragmentSonyWebBinding binding = getBinding();
        String url = getArguments() != null ? getArguments().getString("url", "") : "";
        String title = getArguments() != null ? getArguments().getString("title") : null;
        if (!TextUtils.isEmpty(url) && !url.contains("http://") && !url.contains("https://") && !url.contains("couponRedeem")) {
            url = "https://" + url;
        }
        binding.title.setText(TextUtils.isEmpty(title) ? url : title);
        binding.back.setOnClickListener(v -> remove());

        WebSettings settings = binding.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.pb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                binding.pb.setProgress(newProgress);
            }
        });

        if (url.contains("couponRedeem")) {
            long timestamp = System.currentTimeMillis();
            binding.webview.loadUrl(SonyApi.getInstance(requireContext()).getCouponUrl(timestamp),
                    SonyApi.getInstance(requireContext()).getHmacsha256Map("/membership/couponRedeem.html", timestamp));
        } else if (url.contains("membership") && isMembershipHost(url)) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + SPUtil.getAccessToken(requireContext()));
            binding.webview.loadUrl(url, headers);
        } else {
            binding.webview.loadUrl(url);
        }
    }

    /**
     * The token goes only to the host of the membership pages.
     */
    private boolean isMembershipHost(String url) {
        String host = Uri.parse(url).getHost();
        String membershipHost = Uri.parse(SonyApi.getInstance(requireContext()).getCouponUrl(System.currentTimeMillis())).getHost();
        return host != null && host.equalsIgnoreCase(membershipHost);
    }

    @Override
    public FragmentManager getFM() {
        return getFm();
    }
}
